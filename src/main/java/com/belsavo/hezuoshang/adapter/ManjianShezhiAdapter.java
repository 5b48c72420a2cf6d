/*
 * Binds editable rows that each hold a "man" and a "jian" value, each shown both as plain text and
 * in an EditText. On every bind, convert wires the edit and confirm buttons to listeners that hold
 * this row's views and map. It then fills every field from the map while the text watchers are
 * detached, and attaches fresh TextSyncWatchers afterwards (index 0 for et_man, 1 for et_jian).
 * validate is public and checks a pair of entered strings.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.input.MultiModeInputFilter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ManjianShezhiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ManjianShezhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns true only when both strings are non-empty, both parse as doubles and the second does
     * not exceed the first. For example, "100","20" gives true, "50","50" true, "100","150" false,
     * and "100","abc" false through the caught NumberFormatException.
     */
    public boolean validate(String mStr,String jStr) {
        if (mStr != null && !mStr.isEmpty() && jStr != null && !jStr.isEmpty()) {
            try {
                double mVal = Double.parseDouble(mStr);
                double jVal = Double.parseDouble(jStr);
                return !(jVal > mVal);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.iv_shanchu);
        // 从ViewHolder中获取视图
        ImageView iv_bianji = helper.getView(R.id.iv_bianji);
        ImageView iv_shanchu = helper.getView(R.id.iv_shanchu);
        TextView tv_man = helper.getView(R.id.tv_man);
        TextView tv_jian = helper.getView(R.id.tv_jian);
        TextView tv_queding = helper.getView(R.id.tv_queding);
        EditText et_man = helper.getView(R.id.et_man);
        EditText et_jian = helper.getView(R.id.et_jian);

        // 为“编辑”按钮设置点击监听器
        iv_bianji.setOnClickListener(new EditModeClickListener(et_man, et_jian, tv_man, tv_jian, tv_queding, iv_bianji,item));

        // 为“确定”按钮设置点击监听器
        tv_queding.setOnClickListener(new SaveClickListener(this,et_man, et_jian, helper, tv_man, tv_jian, tv_queding, iv_bianji,item));

        // 初始状态下，将数据设置为默认文本
        AdapterHelpers.detachWatcher(et_man);
        AdapterHelpers.detachWatcher(et_jian);
        et_jian.setText(item.get("jian"));
        et_man.setText(item.get("man"));
        tv_jian.setText(item.get("jian"));
        tv_man.setText(item.get("man"));

        // 使用自定义输入过滤器
        et_jian.setFilters(new InputFilter[]{new MultiModeInputFilter(0)});
        AdapterHelpers.attachWatcher(et_man, new TextSyncWatcher(item,et_man,0));
        AdapterHelpers.attachWatcher(et_jian, new TextSyncWatcher(item,et_jian,1));
    }
}
