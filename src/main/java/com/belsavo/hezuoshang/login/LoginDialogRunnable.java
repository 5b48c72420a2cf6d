/*
 * Runnable whose id picks the job: ids 0 and 1 run initMap on a DizhiAty, and any other id drives
 * startup for a SplashAnimationListener. There a null target string means first launch and brings
 * up a non-cancelable dialog. Its controls and title spans share one RuzhuActionHandler built
 * around this runnable. A string containing "111" instead initializes the SDK and opens the next
 * screen.
 */
package com.belsavo.hezuoshang.login;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.ClickActionListener;
import com.belsavo.hezuoshang.view.AgreementSpan;
import com.belsavo.hezuoshang.view.DialogButtonClickListener;
import com.belsavo.hezuoshang.view.IndexedClickListener;

public final class LoginDialogRunnable implements Runnable {
  public final int id;
  public final Object target;

  public LoginDialogRunnable(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.id) {
      case 0:
        ((DizhiAty) this.target).initMap();
        break;
      case 1:
        ((DizhiAty) this.target).initMap();
        break;
      default:
        final SplashAnimationListener firstLogin = (SplashAnimationListener) this.target;
        // The branch returns after showing the dialog, so the SDK setup below never runs on first
        // launch.
        if (firstLogin.target==null) {
          final RuzhuActionHandler runnable = new RuzhuActionHandler(6, this);
          //第一次启动
          final View inflate = LayoutInflater.from(firstLogin.activity).inflate(R.layout.dialog_first_login, null);
          final TextView tvFou = inflate.findViewById(R.id.tv_fou);
          final TextView tvShi = inflate.findViewById(R.id.tv_shi);
          final LinearLayout llShi = inflate.findViewById(R.id.ll_shi);
          final ImageView cbShi = inflate.findViewById(R.id.cb_shi);
          final TextView titleTv = inflate.findViewById(R.id.title_tv);
          final RelativeLayout reMian = inflate.findViewById(R.id.guan);
          final Dialog dialog = new Dialog(firstLogin.activity, R.style.custom_dialog2);
          dialog.setContentView(inflate);
          // Not cancelable, so a back press cannot dismiss it.
          dialog.setCancelable(false);
          // Show is skipped when no activity is set or the dialog is already showing.
          if (firstLogin.activity != null && !dialog.isShowing()) {
            dialog.show();
          }
          reMian.setOnClickListener(new IndexedClickListener(3));
          tvFou.setOnClickListener(new DialogButtonClickListener(runnable, dialog, 2));
          llShi.setOnClickListener(new ClickActionListener(cbShi, dialog, runnable, 4));
          final SpannableStringBuilder ssb = new SpannableStringBuilder(titleTv.getText().toString());
          final AgreementSpan clickableSpan = new AgreementSpan(runnable, 0);
          final AgreementSpan clickableSpan2 = new AgreementSpan(runnable, 1);
          // Offsets are fixed, so the title text needs at least 41 characters or setSpan throws;
          // characters 28 to 33 and 35 to 40 become links.
          ssb.setSpan(clickableSpan, 28, 34, 33);
          ssb.setSpan(clickableSpan2, 35, 41, 33);
          ssb.setSpan(new ForegroundColorSpan(firstLogin.activity.getResources().getColor(R.color.hongse)), 28, 34, 33);
          ssb.setSpan(new ForegroundColorSpan(firstLogin.activity.getResources().getColor(R.color.hongse)), 35, 41, 33);
          // Without LinkMovementMethod, taps on the spans would not reach their onClick.
          titleTv.setMovementMethod(LinkMovementMethod.getInstance());
          titleTv.setText((CharSequence)ssb);
          final Window window = dialog.getWindow();
          if (window != null) {
            window.setGravity(Gravity.CENTER);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Wrap-content size and centering let the dialog fit its layout rather than the window
            // default.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
          }
          return;
        }
        // A non-null string without "111" ends here with no further action.
        if (firstLogin.target.contains("111")) {
          StartActivity.initSdk(firstLogin.activity);
          StartActivity.jumpNext(firstLogin.activity);
        }
        break;
    }
  }
}
