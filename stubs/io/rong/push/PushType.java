// Stand-in for the RongCloud push SDK.
package io.rong.push;

public enum PushType { HUAWEI, XIAOMI, VIVO, OPPO }
