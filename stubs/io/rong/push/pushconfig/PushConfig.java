// Stand-in for the RongCloud push SDK.
package io.rong.push.pushconfig;

import java.util.EnumMap;
import java.util.List;
import io.rong.push.PushType;

public class PushConfig {
    private final EnumMap<PushType, Object> channels = new EnumMap<>(PushType.class);

    @Override
    public String toString() { return "PushConfig" + channels; }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean on) { return put(PushType.HUAWEI, on); }
        public Builder enableMiPush(String appId, String appKey) { return put(PushType.XIAOMI, List.of(appId, appKey)); }
        public Builder enableVivoPush(boolean on) { return put(PushType.VIVO, on); }
        public Builder enableOppoPush(String appKey, String appSecret) { return put(PushType.OPPO, List.of(appKey, appSecret)); }
        public PushConfig build() { return config; }

        private Builder put(PushType pushType, Object setting) {
            config.channels.put(pushType, setting);
            return this;
        }
    }
}
