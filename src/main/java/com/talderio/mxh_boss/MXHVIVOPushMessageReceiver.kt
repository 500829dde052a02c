package com.talderio.mxh_boss

import android.content.Context

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MXHVIVOPushMessageReceiver : PushMessageReceiver() {
        override fun onNotificationMessageArrived(
        p0: Context?,
        p1: PushType?,
        p2: PushNotificationMessage?
    ): Boolean {
        return true
    }

    override fun onNotificationMessageClicked(
        p0: Context?,
        p1: PushType?,
        p2: PushNotificationMessage?
    ): Boolean {
        // Returning true marks the tap as handled, and no activity is opened on this channel.
        return true
    }
}
