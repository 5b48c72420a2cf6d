/*
 * A clickable text span that opens XieyiAty. Kind 0 passes flag "1" and any other kind passes "2".
 * The activity is reached through the presenter's target, a LoginDialogRunnable, and then that
 * runnable's target, a SplashAnimationListener. That listener's activity both builds the Intent
 * and starts it, so the presenter must be wired through that chain before a click.
 */
package com.belsavo.hezuoshang.view;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belsavo.hezuoshang.login.LoginDialogRunnable;
import com.belsavo.hezuoshang.login.RuzhuActionHandler;
import com.belsavo.hezuoshang.login.SplashAnimationListener;
import com.belsavo.hezuoshang.wode.XieyiAty;

public final class AgreementSpan extends ClickableSpan {
    public final int kind;
    public final RuzhuActionHandler presenter;

    public AgreementSpan(RuzhuActionHandler presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View widget) {
        // Both branches differ only in the flag extra, which XieyiAty receives to choose its
        // content.
        switch (kind) {
            case 0: {
                RuzhuActionHandler presenter = this.presenter;
                LoginDialogRunnable handler = (LoginDialogRunnable) presenter.target;
                SplashAnimationListener listener = (SplashAnimationListener) handler.target;
                Intent intent = new Intent(listener.activity, XieyiAty.class);
                intent.putExtra("flag", "1");
                // Reads the same handler.target again, so it yields the same activity used to
                // build the Intent.
                listener = (SplashAnimationListener) handler.target;
                listener.activity.startActivity(intent);
                return;
            }
            default: {
                RuzhuActionHandler presenter = this.presenter;
                LoginDialogRunnable handler = (LoginDialogRunnable) presenter.target;
                SplashAnimationListener listener = (SplashAnimationListener) handler.target;
                Intent intent = new Intent(listener.activity, XieyiAty.class);
                intent.putExtra("flag", "2");
                listener = (SplashAnimationListener) handler.target;
                listener.activity.startActivity(intent);
            }
        }
    }
}
