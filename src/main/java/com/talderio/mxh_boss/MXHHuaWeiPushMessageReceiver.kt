/*
 * Handles Rong push callbacks. When the push type is HUAWEI and the result code matches, state
 * changes are logged and an HMS Core update is requested. A notification tap opens MainActivity in
 * a new task and passes the message as the "mxh_push_message" extra. MainActivity later forwards
 * that extra to Flutter over a message channel.
 */
package com.talderio.mxh_boss

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MXHHuaWeiPushMessageReceiver : PushMessageReceiver() {

    var needUpdate: Boolean = false

    /**
     * The super call runs first. Then all three values are logged under the MXH_APP tag.
     */
    override fun onThirdPartyPushState(pushType: PushType, action: String?, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)

        Log.v("MXH_APP","pushType:${pushType}")
        Log.v("MXH_APP","action:${action}")
        Log.v("MXH_APP","resultCode:${resultCode}")

        if (pushType == PushType.HUAWEI) {
            // 需要升级 HMS 服务
            if (resultCode == 907135003L) {
                // MainActivity.current is null when no activity is alive, and the update request
                // is then skipped with no other effect.
                MainActivity.current?.let { RongPushClient.resolveHMSCoreUpdate(it) }
            }
        }
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        // Returning false means this receiver does not mark the arrival as handled.
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        try {
            // A null context throws here. The catch below swallows it, so nothing is started but
            // the tap still returns true.
            val packageName = context!!.packageName
            val topActivityClassName = "com.talderio.mxh_boss.MainActivity"
            val activityClassName = ComponentName(
                packageName,
                topActivityClassName
            ) // 设置启动的跳转activity
            val intent = Intent()
            // NEW_TASK is required because the start comes from a receiver's context, not from an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = activityClassName
            if (notificationMessage != null) {
                val b = Bundle()
                // The payload is the message's toString() text, not separate fields. MainActivity
                // reads this same key.
                b.putString("mxh_push_message", notificationMessage.toString()) // 通知 flutter 接收到推送信息
                intent.putExtras(b)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True is returned whether or not the activity was started.
        return true
    }
}
