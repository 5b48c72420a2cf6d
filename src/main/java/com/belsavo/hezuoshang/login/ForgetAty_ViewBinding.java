/*
 * Binds ForgetAty's five views and connects iv_guanbi, tv_get and tv_forget to ForgetClickListener
 * in modes 0, 1 and 2. unbind nulls the fields and detaches those three listeners.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ForgetAty_ViewBinding implements Unbinder {
    public ForgetAty target;

    /**
     * The clickable views are also kept here, so unbind can still remove their listeners after the
     * target's fields have been cleared.
     */
    public View ivGuanbiView;
    public View tvGetView;
    public View tvForgetView;

    public ForgetAty_ViewBinding(ForgetAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets one View be stored and also given a listener;
        // views without clicks use findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
        target.ivGuanbi = Utils.castView(view, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
        ivGuanbiView = view;
        view.setOnClickListener(new ForgetClickListener(target, 0));
        target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
        target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
        target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
        tvGetView = view;
        view.setOnClickListener(new ForgetClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new ForgetClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        ForgetAty target = this.target;
        // A second call throws, because target is set to null first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuanbi = null;
        target.etZhanghao = null;
        target.etYanzhengma = null;
        target.tvGet = null;
        target.tvForget = null;

        // Each ForgetClickListener holds the activity, so clearing the listeners leaves the views
        // no longer referencing it.
        ivGuanbiView.setOnClickListener(null);
        ivGuanbiView = null;

        tvGetView.setOnClickListener(null);
        tvGetView = null;

        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
    }
}
