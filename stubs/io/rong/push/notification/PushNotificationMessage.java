// Stand-in for the RongCloud push SDK.
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    final String pushTitle;
    final String pushContent;

    public PushNotificationMessage(String pushTitle, String pushContent) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    @Override
    public String toString() { return pushTitle + ": " + pushContent; }
}
