package com.talderio.mxh_boss

import android.content.Context
import android.content.Intent

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MXHVIVOPushMessageReceiver : PushMessageReceiver() {
        override fun onNotificationMessageArrived(
        p0: Context?,
        p1: PushType?,
        p2: PushNotificationMessage?
    ): Boolean {
        // The intent built here is never used; arrival is acknowledged with no further action.
        var intent: Intent? = Intent()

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
