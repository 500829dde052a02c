/*
 * Handles notifications the same way as the Huawei receiver, without the push-state handling.
 * Arrivals return false. A tap starts MainActivity in a new task, with the message's toString()
 * text in "mxh_push_message" for Flutter.
 */
package com.talderio.mxh_boss

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MXHXiaoMiPushMessageReceiver : PushMessageReceiver() {

     override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        try {
            // A null context throws here and is caught below, so no activity starts and true is
            // still returned.
            val packageName = context!!.packageName
            val topActivityClassName = "com.talderio.mxh_boss.MainActivity"
            val activityClassName = ComponentName(
                packageName,
                topActivityClassName
            ) // 设置启动的跳转activity
            val intent = Intent()
            // Required because the start comes from a receiver, which has no activity task of its
            // own.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = activityClassName
            if (notificationMessage != null) {
                val b = Bundle()
                b.putString("mxh_push_message", notificationMessage.toString()) // 通知 flutter 接收到推送信息
                intent.putExtras(b)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
