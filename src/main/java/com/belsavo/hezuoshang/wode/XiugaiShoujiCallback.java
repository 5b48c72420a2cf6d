/*
 * Handles HTTP replies for XiugaiShoujiAty, with index telling which request answered. On code
 * "1", index 0 starts codeCountdown and shows a send-success toast; on any other code it shows a
 * send-failed toast. On code "1", any other index opens XiugaiShoujiAtyQuren and closes this
 * screen; on any other code it toasts the server's message. Nothing happens when e is non-null.
 */
package com.belsavo.hezuoshang.wode;

import android.widget.Toast;

import app.http.HttpCallback;
import app.util.AppUtils;

import java.util.HashMap;

public final class XiugaiShoujiCallback extends HttpCallback {
  public final int index;

  public final XiugaiShoujiAty target;

  public XiugaiShoujiCallback(XiugaiShoujiAty target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onResponse(final String str, final Exception e) {
    switch (index) {
      case 0:
        do {
          if (e == null) {
            HashMap<String,String> json1 = AppUtils.parseJsonMap(str);
            if (json1.get("code").equals("1")) {
              HashMap<String, String> hashMap1 = AppUtils.parseJsonMap(json1.get("data"));
              target.codeCountdown.start();
              Toast.makeText(target.context, "发送成功", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(target.context, "发送失败", Toast.LENGTH_SHORT).show();
            }
          }
        } while(false);
        break;
      default:
        do {
          if (e == null) {
            HashMap<String, String> json2 = AppUtils.parseJsonMap(str);
            if (json2.get("code").equals("1")) {
              HashMap<String, String> hashMap2 = AppUtils.parseJsonMap(json2.get("data"));
              target.openActivity(XiugaiShoujiAtyQuren.class);
              // Finishing after starting the next screen keeps this one off the back stack.
              target.finish();
            } else {
              Toast.makeText(target.context, json2.get("message"), Toast.LENGTH_SHORT).show();
            }
          }
        } while(false);
        break;
    }
  }
}
