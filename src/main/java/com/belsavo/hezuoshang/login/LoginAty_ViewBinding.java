/*
 * Binds the views of a LoginAty layout into the activity's fields and attaches a
 * LoginClickListener to eight of them, with indices 0 to 7 in the order they are bound. That order
 * differs from the id list in LoginAty's @OnClick, where iv_xuanze comes before ll_weixin. Each
 * view with a listener is also kept here so unbind() can remove the listener after the activity's
 * fields are nulled. unbind() nulls target first, so a second call throws IllegalStateException.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * 登录页 - 视图/事件绑定
 */
public class LoginAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses that null as its "already cleared" signal.
     */
    public LoginAty target;
    /**
     * These handles exist only for views that received a listener; unbind() uses them to detach
     * it.
     */
    public View viewIvGuanbi;
    public View viewIvYincang;
    public View viewTvZhuce;
    public View viewTvWangji;
    public View viewTvLogin;
    public View viewLlWeixin;
    public View viewIvXuanze;
    public View viewLlCode;

    public LoginAty_ViewBinding(LoginAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_guanbi, "field 'ivGuanbi' and method 'onClick'");
        target.ivGuanbi = Utils.castView(view, R.id.iv_guanbi, "field 'ivGuanbi'", ImageView.class);
        viewIvGuanbi = view;
        // The index is the only thing that tells one listener from another: iv_guanbi gets 0 and
        // ll_code gets 7.
        view.setOnClickListener(new LoginClickListener(target, 0));
        // The two input fields are bound without a listener, so no handle is kept for them.
        target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
        target.etMima = Utils.findRequiredViewAsType(source, R.id.et_mima, "field 'etMima'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_yincang, "field 'ivYincang' and method 'onClick'");
        target.ivYincang = Utils.castView(view, R.id.iv_yincang, "field 'ivYincang'", ImageView.class);
        viewIvYincang = view;
        view.setOnClickListener(new LoginClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onClick'");
        target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
        viewTvZhuce = view;
        view.setOnClickListener(new LoginClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.tv_wangji, "field 'tvWangji' and method 'onClick'");
        target.tvWangji = Utils.castView(view, R.id.tv_wangji, "field 'tvWangji'", TextView.class);
        viewTvWangji = view;
        view.setOnClickListener(new LoginClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new LoginClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        viewLlWeixin = view;
        view.setOnClickListener(new LoginClickListener(target, 5));
        view = Utils.findRequiredView(source, R.id.iv_xuanze, "field 'ivXuanze' and method 'onClick'");
        target.ivXuanze = Utils.castView(view, R.id.iv_xuanze, "field 'ivXuanze'", ImageView.class);
        viewIvXuanze = view;
        view.setOnClickListener(new LoginClickListener(target, 6));
        // tvXieyi gets no listener here; its taps reach the spans through the movement method set
        // in LoginAty.initView().
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onClick'");
        target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        viewLlCode = view;
        view.setOnClickListener(new LoginClickListener(target, 7));
    }

    @Override
    public final void unbind() {
        LoginAty target = this.target;
        // A repeat call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuanbi = null;
        target.etZhanghao = null;
        target.etMima = null;
        target.ivYincang = null;
        target.tvZhuce = null;
        target.tvWangji = null;
        target.tvLogin = null;
        target.llWeixin = null;
        target.ivXuanze = null;
        target.tvXieyi = null;
        target.llCode = null;

        // The target's fields are already null, so the kept handles are used to remove each
        // listener.
        viewIvGuanbi.setOnClickListener(null);
        viewIvGuanbi = null;
        viewIvYincang.setOnClickListener(null);
        viewIvYincang = null;
        viewTvZhuce.setOnClickListener(null);
        viewTvZhuce = null;
        viewTvWangji.setOnClickListener(null);
        viewTvWangji = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewLlWeixin.setOnClickListener(null);
        viewLlWeixin = null;
        viewIvXuanze.setOnClickListener(null);
        viewIvXuanze = null;
        viewLlCode.setOnClickListener(null);
        viewLlCode = null;
    }
}
