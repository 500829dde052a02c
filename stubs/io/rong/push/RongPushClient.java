// Stand-in for the RongCloud push SDK: no vendor service or HMS Core is here, so each call logs.
package io.rong.push;

import android.app.Activity;
import android.util.Log;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) { Log.i("RongPushClient", "setPushConfig " + config); }

    public static void resolveHMSCoreUpdate(Activity activity) { Log.i("RongPushClient", "resolveHMSCoreUpdate " + activity.getLocalClassName()); }
}
