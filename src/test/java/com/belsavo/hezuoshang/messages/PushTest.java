/*
 * Sends the push SDK's broadcasts through the application and checks what the receivers declared
 * in the manifest do with them. A custom message's text and JSON extras, and a connection change,
 * show up in the log under the tag JIGUANG-Example. A mobile number operation reported with an
 * error is retried a minute later, which the test checks by advancing the main looper's clock on
 * either side of 60 seconds.
 */
package com.belsavo.hezuoshang.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** The push SDK's broadcasts, as the stand-in delivers them, reach the receivers the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void customMessageIsReadWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intent.putExtra("cn.jpush.android.MESSAGE", "新订单");
        intent.putExtra("cn.jpush.android.EXTRA", "{\"order_id\":\"8\"}");
        // The receiver runs on the main looper, so the log is read only after idling it.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        String log = ShadowLog.getLogsForTag("JIGUANG-Example").toString();
        // Extras are logged as key - value pairs: {"order_id":"8"} becomes "order_id - 8".
        assertTrue(log, log.contains("value: [order_id - 8]"));
        assertTrue(log, log.contains("接收到推送下来的自定义消息: 新订单"));

        // the connection change reaches the receiver as well
        Intent connection = new Intent("cn.jpush.android.intent.CONNECTION");
        connection.putExtra("cn.jpush.android.CONNECTION_CHANGE", true);
        app.sendBroadcast(connection);
        shadowOf(Looper.getMainLooper()).idle();
        log = ShadowLog.getLogsForTag("JIGUANG-Example").toString();
        assertTrue(log, log.contains("connected state change to true"));
    }

    @Test
    public void timedOutMobileNumberIsSetAgainAfterAMinute() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.putExtra("cn.jpush.android.OPERATION", "mobile_number");
        intent.putExtra("cn.jpush.android.SEQUENCE", 7);
        intent.putExtra("cn.jpush.android.ERROR_CODE", 6002);
        intent.putExtra("cn.jpush.android.MOBILE_NUMBER", "13800000000");
        app.sendBroadcast(intent);
        // The retry is scheduled on the main looper. After 59 seconds nothing is stored yet; after
        // 61 seconds in total the number from the broadcast has been set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(JPushInterface.getMobileNumber(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("13800000000", JPushInterface.getMobileNumber(1));
    }
}
