/*
 * Handles RegisterAty's HTTP replies. Each path parses the body into a map, toasts the server
 * "message" or a fallback and treats code "1" as success. On success, id 0 starts the activity's
 * countdownHelper, and any other id opens LoginAty and finishes the activity.
 */
package com.belsavo.hezuoshang.login;

import android.widget.Toast;

import app.util.AppUtils;
import app.input.ComponentHolder;
import app.http.HttpCallback;

import java.util.HashMap;

public final class RegisterResponseCallback extends HttpCallback {
  public final int id;
  public final RegisterAty activity;

  public RegisterResponseCallback(RegisterAty activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response, Exception exception) {
    switch (id) {
      case 0:
        // When the request failed (exception set), nothing happens: no toast and no countdown.
        if (exception == null) {
          HashMap data = AppUtils.parseJsonMap(response);
          if (data == null) {
            Toast.makeText(activity.context, "数据解析失败，请重试", Toast.LENGTH_SHORT).show();
          } else {
            String message=(String)data.get("message");
            if(message==null){
              message="验证码发送响应";
            }
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
            // Only code "1" starts the countdown; any other code just leaves the server message on
            // screen.
            if("1".equals((String)data.get("code"))) {
              String result = (String)data.get("data");
              activity.countDownHelper.start();
            }
          }
        }
        break;
      default:
        if (exception == null) {
          HashMap data = AppUtils.parseJsonMap(response);
          if (data == null) {
            Toast.makeText(activity.context, "数据解析失败，请重试", Toast.LENGTH_SHORT).show();
          } else {
            // The login cache is cleared on any parsed reply, before the code is checked, so even
            // a failed registration drops it.
            ComponentHolder.getInstance().clearLoginCache();
            String message=(String)data.get("message");
            if(message==null){
              message="注册响应";
            }
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
            if("1".equals((String)data.get("code"))) {
              String result = (String)data.get("data");
              activity.openActivity(LoginAty.class);
              activity.finish();
            }
          }
        }
        break;
    }
  }
}
