/*
 * Drives pushes through the app's Huawei, Xiaomi and Vivo receivers under Robolectric and follows
 * them to what reaches Dart. Start lazily launches the app's launcher activity and broadcasts to
 * the stub push receiver. It taps the notifications that result and hands each started intent to
 * that one activity through newIntent, idling the main looper after each step. The start test
 * replays pushes and state codes read from system properties. PushTest uses the same harness to
 * check notifications, started intents and log lines.
 */
package com.talderio.mxh_boss

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class Start {
    val app = RuntimeEnvironment.getApplication()!!
    /**
     * First use takes the launcher activity through create, start and resume; later pushes reuse
     * that same instance.
     */
    val activity by lazy {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /**
     * OPPO has no entry, so send throws for it, as for any other name not listed.
     */
    private val receivers = mapOf("HUAWEI" to MXHHuaWeiPushMessageReceiver::class.java, "XIAOMI" to MXHXiaoMiPushMessageReceiver::class.java,
        "VIVO" to MXHVIVOPushMessageReceiver::class.java)

    fun send(action: String, type: String, intent: Intent) {
        // The stub receiver reads the pushType extra back as a Serializable; idling the looper
        // runs onReceive before send returns.
        app.sendBroadcast(intent.setAction(action).setClass(app, receivers.getValue(type)).putExtra("pushType", PushType.valueOf(type)))
        idleMainLooper()
    }

    fun push(type: String, title: String, content: String): Int {
        send(PushMessageReceiver.ARRIVED, type, Intent().putExtra("message", PushNotificationMessage(title, content)))
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val shown = shadowOf(notifications).allNotifications
        for (notification in shown) {
            println("tap ${notification.extras.getString("android.title")}")
            // Each content intent rebroadcasts the push as CLICKED to the same receiver class.
            notification.contentIntent.send()
        }
        // Clearing keeps the next push from counting or tapping these notifications again.
        notifications.cancelAll()
        idleMainLooper()
        // Robolectric only records started activities, so the queue is drained until it yields
        // null, and each intent goes to the running activity.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach {
            println("deliver ${it.extras} to ${it.component!!.className}")
            activity.newIntent(it)
        }
        // The activity sends to Dart 1500 ms after an intent, so this lets that send log before
        // the next push.
        idleMainLooper(1500, MILLISECONDS)
        return shown.size
    }

    fun state(type: String, action: String, code: String) =
        send(PushMessageReceiver.STATE, type, Intent().putExtra("action", action).putExtra("resultCode", code.toLong()))

    @Test
    fun start() {
        ShadowLog.stream = System.out
        activity
        // push=HUAWEI|Hi|See you;VIVO|A|B gives two records; an unset or blank property gives
        // none, and a record with fewer than three fields throws.
        val each = { property: String -> System.getProperty(property, "").split(';').filter { it.isNotBlank() }.map { it.split('|') } }
        for ((type, title, content) in each("push")) push(type, title, content)
        for ((type, action, code) in each("state")) state(type, action, code)
    }
}

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Launching here puts the app's startup logs, such as setPushConfig, ahead of each test.
     */
    private val host = Start().apply { activity }
    private val message = PushNotificationMessage("Hi", "See you")

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun huaweiAndXiaomiTapsReachFlutterAndVivoShowsAndOpensNothing() {
        // Vivo's receiver shows no notification, so only the Huawei and Xiaomi taps reach Dart.
        assertEquals(listOf(1, 1, 0), listOf("HUAWEI", "XIAOMI", "VIVO").map { host.push(it, "Hi", "See you") })
        host.send(PushMessageReceiver.CLICKED, "VIVO", Intent().putExtra("message", message))
        assertNull(shadowOf(host.app).nextStartedActivity)
        assertEquals(List(2) { "Mxh_Push_Channel: $message" }, logs("Dart"))
    }

    @Test
    fun tapWithoutMessageGivesNoExtraAndWithoutContextStartsNothing() {
        for (receiver in listOf(MXHHuaWeiPushMessageReceiver(), MXHXiaoMiPushMessageReceiver())) {
            assertTrue(receiver.onNotificationMessageClicked(host.app, PushType.HUAWEI, null))
            // This pops the intent started for the null message, so the next check sees only what
            // the null-context call started.
            assertNull(shadowOf(host.app).nextStartedActivity.extras)
            assertTrue(receiver.onNotificationMessageClicked(null, PushType.HUAWEI, message))
            assertNull(shadowOf(host.app).nextStartedActivity)
        }
    }

    @Test
    fun flutterGetsTheMessage1500msAfterTheStartOrTheIntentAndNothingWithoutExtras() {
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("mxh_push_message", "Hi")).setup()
        host.activity.newIntent(Intent())
        idleMainLooper(1500, MILLISECONDS)
        host.activity.newIntent(Intent().putExtra("mxh_push_message", "Hi"))
        // At 1499 ms only the message from the separate launch has arrived; one more millisecond
        // delivers the second.
        idleMainLooper(1499, MILLISECONDS)
        assertEquals(listOf("Mxh_Push_Channel: Hi"), logs("Dart"))
        idleMainLooper(1, MILLISECONDS)
        assertEquals(List(2) { "Mxh_Push_Channel: Hi" }, logs("Dart"))
    }

    @Test
    fun launchSetsThePushConfig() = assertEquals(listOf("setPushConfig PushConfig{HUAWEI=true, XIAOMI=[YOUR_MI_APP_ID, YOUR_MI_APP_KEY], " +
        "VIVO=true, OPPO=[YOUR_OPPO_APP_KEY, YOUR_OPPO_APP_SECRET]}"), logs("RongPushClient"))

    @Test
    fun onlyHuaweiState907135003AsksForAnHmsCoreUpdate() {
        MXHHuaWeiPushMessageReceiver().onThirdPartyPushState(PushType.XIAOMI, null, 907135003)
        host.state("HUAWEI", "connect", "1")
        host.state("HUAWEI", "connect", "907135003")
        assertEquals(listOf("pushType:HUAWEI", "action:connect", "resultCode:907135003"), logs("MXH_APP").takeLast(3))
        // drop(1) skips the launch's setPushConfig; single() shows that the XIAOMI and code-1
        // calls asked for no update.
        assertEquals("resolveHMSCoreUpdate MainActivity", logs("RongPushClient").drop(1).single())
    }
}
