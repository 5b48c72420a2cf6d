/*
 * A main-thread handler that retries setting the push mobile number through JPush whenever a retry
 * message carrying a String arrives.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import app.traffic.MultiTask;

/**
 * 推送操作的重试：极光回调超时（6002/6024）且网络可用时，接收器延时 60 秒发来 what=2 的消息，
 * obj 是手机号，这里重新设置手机号。
 */
public class HomeHandler extends Handler {
    /** 重试设置手机号。 */
    public static final int RETRY_MOBILE_NUMBER = 2;

    public final MultiTask task;
    /** 重试用的序号，每次加一。 */
    public int sequence = 1;

    public HomeHandler(MultiTask task) {
        // Binding to the main looper means messages are handled on the UI thread, whichever thread
        // creates the handler.
        super(Looper.getMainLooper());
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages of any other type, with a non-String obj, or arriving while the task has no
        // context are dropped silently.
        if (msg.what == RETRY_MOBILE_NUMBER && msg.obj instanceof String && task.context != null) {
            // sequence++ passes the current value and then increments it, so successive retries
            // use 1, 2, 3 and so on.
            JPushInterface.setMobileNumber((Context) task.context, sequence++, (String) msg.obj);
        }
    }
}
