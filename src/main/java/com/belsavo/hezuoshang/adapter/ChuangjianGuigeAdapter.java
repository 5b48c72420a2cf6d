/*
 * Shows one priced line per map and reports taps on its iv_shanchu icon through the adapter's
 * child-click listener.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ChuangjianGuigeAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {


    private int type;

    public ChuangjianGuigeAdapter(int layoutResId) {
        super(layoutResId);
        type=0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.iv_shanchu);
        int position = helper.getPosition();
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Example: price "12", num "500" and name "g" give the prefix "￥12/500g/", which is passed
        // with name1 to AdapterHelpers.appendAndSet for tv_name; a missing key appends the text
        // null.
        AdapterHelpers.appendAndSet(new StringBuilder().append("￥").append(item.get("price")).append("/").append(item.get("num")).append(item.get("name")).append("/"), item.get("name1"), tv_name);


    }
}
