/*
 * Reads the experiment setting stored under KEY and tells callers whether the V1 group is active.
 */
package com.bytedance.ies.im.core.exp;

import X.SettingsManager2;

public final class IMSDKFakeMessageAggregateGatingExp {
    public static final int DISABLED = 0;
    public static final int V1 = 1;

    public static final IMSDKFakeMessageAggregateGatingExp INSTANCE = new IMSDKFakeMessageAggregateGatingExp();
    public static final String KEY = "imsdk_fake_message_aggregate_gating";

    /**
     * 大盘关闭
     */
    public final int getDISABLED() {
        return 0;
    }

    /**
     * 实验组：假消息开启聚合门控
     */
    public final int getV1() {
        return 1;
    }

    /**
     * 判断是否命中实验组
     */
    public final boolean isEnabled() {
        // Supplies 0 from getDISABLED() with KEY. It returns true only for an exact match with 1,
        // so a value of 0, or something unexpected like 3, reports disabled.
        return SettingsManager2.getInstance().getIntValue(31744, getDISABLED(), KEY, true) == getV1();
    }
}
