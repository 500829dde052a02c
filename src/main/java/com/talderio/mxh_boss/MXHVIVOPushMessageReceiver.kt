/*
 * This Vivo-named receiver returns true from both the arrival and tap callbacks and does nothing
 * else, so no screen opens and no payload reaches Flutter.
 */
package com.talderio.mxh_boss

import android.content.Context

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MXHVIVOPushMessageReceiver : PushMessageReceiver() {
        override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        return true
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        notificationMessage: PushNotificationMessage?
    ): Boolean {
        // Unlike the Huawei and Xiaomi receivers, a tap here starts no activity.
        return true
    }
}
