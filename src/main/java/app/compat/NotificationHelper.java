/*
 * Static one-call wrappers around Android notification, channel, broadcast receiver and network
 * request APIs. Channel helpers create or look up channels by fixed ids, while builder helpers
 * each set a single option. Several return the builder so calls can be chained. Both receiver
 * helpers register with RECEIVER_EXPORTED, so broadcasts from other apps can reach them.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;

import com.luck.picture.lib.service.ForegroundService;
import com.tencent.tmsqmsp.oaid2.d0_2;

public abstract class NotificationHelper {

    public static Notification.Builder disableBadge(Notification.Builder builder) {
        // Badge icon type 0 is BADGE_ICON_NONE, so no badge icon is shown.
        return builder.setBadgeIconType(0);
    }

    public static Notification.Builder createNotificationBuilder(
            ForegroundService context,
            String channelId
    ) {
        // The channelId should name a channel already created on the NotificationManager before
        // the notification is posted.
        return new Notification.Builder(context, channelId);
    }

    public static void setGroupAlertAll(Notification.Builder builder) {
        // 0 is GROUP_ALERT_ALL, so both the group summary and its children may alert.
        builder.setGroupAlertBehavior(0);
    }

    public static Notification.Builder clearSettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    // 通知 channel 相关
    public static NotificationChannel createJPushChannel() {
        // Id and display name are the same string. getJPushChannel and setJPushChannelId use that
        // id too, so all three must change together.
        return new NotificationChannel(
                "JPush_Notification",
                "JPush_Notification",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    /**
     * Returns null if the channel has not been created yet.
     */
    public static NotificationChannel getJPushChannel(NotificationManager manager) {
        return manager.getNotificationChannel("JPush_Notification");
    }

    // Intentionally empty
    public static void noOp() {}

    public static NotificationChannel createAsusChannel() {
        // The user-visible name is the Chinese word for default.
        return new NotificationChannel("asus_default_channel_id", "默认", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getAsusChannel(NotificationManager manager) {
        return manager.getNotificationChannel("asus_default_channel_id");
    }

    public static void setJiguangChannelGroup(NotificationChannel channel) {
        channel.setGroup("JIGUANG_CHANNEL_GROUP");
    }

    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        // Only the sound uri is set, with no audio attributes. This must run before the channel is
        // registered, since later changes to sound are ignored.
        channel.setSound(sound, null);
    }

    public static Notification.Builder disableTimeout(Notification.Builder builder) {
        // A timeout of 0 leaves the notification without automatic cancellation.
        return builder.setTimeoutAfter(0L);
    }

    public static Notification.Builder disableShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static void registerExportedReceiver(
            Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler
    ) {
        // A non-null permission limits senders to apps holding it. The handler picks the thread
        // for onReceive, and null means the main thread.
        context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
    }

    public static void registerOpenIdReceiver(Context context, d0_2 receiver, IntentFilter filter) {
        // A null handler runs onReceive on the main thread.
        context.registerReceiver(receiver, filter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null, Context.RECEIVER_EXPORTED);
    }

    public static void requestNetworkWithTimeout(ConnectivityManager cm, NetworkRequest request,
                                                  ConnectivityManager.NetworkCallback callback) {
        // Timeout is 15 * 1000 = 15000 ms. If no matching network appears by then, the callback
        // receives onUnavailable.
        cm.requestNetwork(request, callback, 15 * 1000);
    }

    public static void setJPushChannelId(Notification.Builder builder) {
        builder.setChannelId("JPush_Notification");
    }
}
