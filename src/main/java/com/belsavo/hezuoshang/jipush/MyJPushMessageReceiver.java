package com.belsavo.hezuoshang.jipush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.util.SparseArray;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.belsavo.hezuoshang.shouye.HomeHandler;

import java.util.Locale;

import app.traffic.MultiTask;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Called when tag operation response received.
     *
     * @param context Context
     * @param data    response data
     */
    @Override
    public final void onTagOperatorResult(Context context, JPushMessage data) {
        MultiTask taskManager = MultiTask.getInstance();
        // The variable name says error code, but it holds the operation's sequence number, which
        // is the key into the payload SparseArray.
        int errorCode = data.getSequence();
        if (context != null) {
            // The application context is stored because it outlives the receiver's context. When
            // context is null, the previously stored value is kept.
            taskManager.context = context.getApplicationContext();
        }
        // On success, the pending entry for this sequence is removed from payload before the
        // superclass callback is reached.
        if (data.getErrorCode() == 0 && ((SparseArray) taskManager.payload).get(errorCode) != null) {
            ((SparseArray) taskManager.payload).remove(errorCode);
        }
        super.onTagOperatorResult(context, data);
    }

    /**
     * Called when check tag operation response received.
     *
     * @param context Context
     * @param data    response data
     */
    @Override
    public final void onCheckTagOperatorResult(Context context, JPushMessage data) {
        MultiTask g = MultiTask.getInstance();
        int errorCode = data.getSequence();
        if (context != null) {
            g.context = context.getApplicationContext();
        }
        if (data.getErrorCode() == 0 && ((SparseArray) g.payload).get(errorCode) != null) {
            ((SparseArray) g.payload).remove(errorCode);
        }
        super.onCheckTagOperatorResult(context, data);
    }

    /**
     * Called when alias operation response received.
     *
     * @param context Context
     * @param data    response data
     */
    @Override
    public final void onAliasOperatorResult(Context context, JPushMessage data) {
        final MultiTask task = MultiTask.getInstance();
        int errorCode = data.getSequence();
        if (context != null) {
            task.context = context.getApplicationContext();
        }
        if (data.getErrorCode() == 0 && ((SparseArray) task.payload).get(errorCode) != null) {
            ((SparseArray) task.payload).remove(errorCode);
        }
        super.onAliasOperatorResult(context, data);
    }

    /**
     * Called when a notification is opened.
     *
     * @param context Context
     * @param msg     NotificationMessage
     */
    @Override
    public final void onNotifyMessageOpened(Context context, NotificationMessage msg) {
    }

    /**
     * Called when mobile number operation response received.
     *
     * @param context Context
     * @param data    response data
     */
    @Override
    public final void onMobileNumberOperatorResult(Context context, JPushMessage data) {
        final MultiTask h = MultiTask.getInstance();
        int errorCode = data.getSequence();
        if (context != null) {
            h.context = context.getApplicationContext();
        }

        // On success, the pending entry for this sequence is removed from payload. Any other code
        // falls into the retry path.
        if (data.getErrorCode() == 0) {
            ((SparseArray) h.payload).remove(errorCode);
        } else {
            data.getErrorCode();
            int sequence = data.getErrorCode();
            String desc = data.getMobileNumber();
            // This uses the stored application context, which is set above only when a non-null
            // context was passed in.
            ConnectivityManager network = (ConnectivityManager) ((Context) h.context).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = network.getActiveNetworkInfo();
            // With no connected network, the failure is dropped without any retry.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
            } else {
                // 网络可用且为超时类错误时，60秒后重试
                if (sequence == 6002 || sequence == 6024) {
                    // The message has what=2 and carries the mobile number in obj. The handler
                    // held in h.holder must recognise code 2.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = desc;
                    ((HomeHandler) h.holder).sendMessageDelayed(msg, 60000);
                    Locale locale = Locale.ENGLISH;
                }
            }
        }

        // Both the success path and the failure path reach the superclass callback.
        super.onMobileNumberOperatorResult(context, data);
    }
}
