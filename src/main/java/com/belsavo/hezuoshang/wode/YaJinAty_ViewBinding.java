/*
 * Binds the deposit screen's layout to YaJinAty. The constructor assigns the back icon, title,
 * amount text, list and refresh layout to the activity's fields. Only the back icon gets a click
 * listener, a MultiActivityClickListener built with 23 and the target, so it is the only view kept
 * here for unbind(). unbind() nulls all five activity fields, then detaches that one listener. It
 * throws if called again.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * YaJinAty_ViewBinding.
 * 物资押金布局绑定类。
 */

public class YaJinAty_ViewBinding implements Unbinder {

    /**
     * Cleared at the start of unbind(); a null value means the bindings are already gone.
     */
    public YaJinAty target;
    /**
     * The only view this object keeps, because it is the only one whose listener unbind() has to
     * remove.
     */
    public View v_back;

    public YaJinAty_ViewBinding(YaJinAty target, View source) {
        this.target = target;
        View view;
        // Throws if iv_back is missing; the description names both the field and the onClick
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        //返回键
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        v_back = view;
        //返回添加点击事件
        view.setOnClickListener(new MultiActivityClickListener(23, target));
        //标题文字
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        //金额
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        //列表明细
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        //列表刷新
        target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        YaJinAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind() throw at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvJine=null;
        target.recy=null;
        target.sma=null;

        // The other views had no listener set by this class, so only the back icon is detached
        // here.
        v_back.setOnClickListener(null);
        v_back = null;


    }
}
