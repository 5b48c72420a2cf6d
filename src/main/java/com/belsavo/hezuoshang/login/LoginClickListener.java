/*
 * One instance per control passes a debounced click on any login-screen control to
 * LoginAty.onClick, which tells the controls apart by the view itself.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 登录页各个可点控件的点击：每个控件一个 index，都交给 LoginAty.onClick，由点到的控件区分。
 * 去抖的基类会丢掉过快的重复点击。
 */
public final class LoginClickListener extends DebouncingOnClickListener {
    public final LoginAty target;
    public final int index;

    public LoginClickListener(LoginAty target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        target.onClick(view);
    }
}
