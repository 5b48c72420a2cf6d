/*
 * Runs one UI effect on the given target, chosen by action: 0 clears etDanjia on the
 * GaiJiaGeTextWatcher's activity, 1 shows a printer-connected toast, and any other value shows an
 * order-not-found toast.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.Toast;

public final class UiTaskRunnable implements Runnable {
  public final int action;

  public final Object target;

  public UiTaskRunnable(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        ((GaiJiaGeTextWatcher) target).activity.etDanjia.getEditableText().clear();
        break;
      case 1:
        Toast.makeText(((PrinterStatusView) target).printActivity.context, "打印机已连接，状态正常", Toast.LENGTH_SHORT).show();
        break;
      // The target must have the type the action expects, or the cast throws ClassCastException.
      default:
        Toast.makeText(((DingdanInfoCallback) target).activity.context, "订单不存在", Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
