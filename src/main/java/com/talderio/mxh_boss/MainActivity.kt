/*
 * Hosts the Flutter UI. On creation it sets up Rong push for Huawei, Xiaomi, Vivo and Oppo, and
 * publishes itself in a static field so receivers can request HMS updates. Push payloads come in
 * as the "mxh_push_message" extra, either in the launch intent or through onNewIntent. Both paths
 * schedule a send to Dart over the "Mxh_Push_Channel" string channel after a delay.
 */
package com.talderio.mxh_boss

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StringCodec
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig

class MainActivity: FlutterActivity() {

    /**
     * A new channel is created on each delayed send and replaces the previous one. sendMessage
     * expects it to be set already.
     */
    private var messageChannel: BasicMessageChannel<String>? = null

    companion object {
        // For the HMS Core update prompt.
        var current: MainActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = this

        val pushConfig =
            PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_APP_ID","YOUR_MI_APP_KEY")
                .enableVivoPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET")

                .build()


        RongPushClient.setPushConfig(pushConfig)

        // A tap that starts the app is handed on too.
        if (intent.extras != null) onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only cleared if it still points at this instance, so a newer activity's reference is
        // kept.
        if (current == this) current = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Because of setIntent, the delayed task reads this intent through getIntent(). If several
        // taps arrive within 1500 ms, each task sends the extras of the latest intent.
        setIntent(intent)

        val handler = Handler()

        // The channel is created after 1500 ms, if the engine is still there.
        handler.postDelayed({
            // If the engine is gone, the task returns early and nothing is sent.
            messageChannel = BasicMessageChannel((flutterEngine ?: return@postDelayed).dartExecutor.binaryMessenger, "Mxh_Push_Channel",  StringCodec.INSTANCE)
            val b = getIntent().extras
            if (b != null) {
                sendMessage(b)
            }
        },1500)

    }

    private fun sendMessage(b: Bundle?) {
        if (b != null) {
            // This is null when the key is absent, for example on a launch with other extras. That
            // null is passed to send.
            var message = b.getString("mxh_push_message")
            messageChannel!!.send(message)
        }
    }
}
