// Stand-in for the RongCloud push SDK: turns push broadcasts into callbacks.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ARRIVED = "ARRIVED", CLICKED = "CLICKED", STATE = "STATE";
    private static int notificationId;

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        PushType pushType = (PushType) intent.getSerializableExtra("pushType");
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        if (STATE.equals(intent.getAction())) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        } else if (CLICKED.equals(intent.getAction())) {
            // The result is dropped here; in the RongCloud SDK, a false return lets the SDK handle
            // the tap itself.
            onNotificationMessageClicked(context, pushType, message);
        } else if (ARRIVED.equals(intent.getAction()) && !onNotificationMessageArrived(context, pushType, message)) {
            context.getSystemService(NotificationManager.class).notify(++notificationId, new Notification.Builder(context, "push")
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(message.pushTitle)
                    .setContentText(message.pushContent)
                    .setContentIntent(PendingIntent.getBroadcast(context, notificationId,
                            new Intent(intent).setAction(CLICKED).setClass(context, getClass()), PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
    }
}
