/*
 * When the splash animation ends, posts LoginDialogRunnable with code 2 to a new Handler on the
 * current thread's looper. The zero delay makes it run on a later pass of the loop, after this
 * callback returns. The repeat and start hooks do nothing.
 */
package com.belsavo.hezuoshang.login;

import android.os.Handler;
import android.view.animation.Animation;

public final class SplashAnimationListener implements Animation.AnimationListener {

    public final StartActivity activity;
    public final String target;

    public SplashAnimationListener(StartActivity startActivity, String str) {
        this.activity = startActivity;
        this.target = str;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        LoginDialogRunnable bottomDialog = new LoginDialogRunnable(2, this);
        int i = StartActivity.DEFAULT_VALUE;
        handler.postDelayed(bottomDialog, 0L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
