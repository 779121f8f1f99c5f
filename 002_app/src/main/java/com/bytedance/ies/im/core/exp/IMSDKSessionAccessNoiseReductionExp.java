/*
 * Checks a single experiment setting stored under KEY and reports whether it matches the V1 group.
 */
package com.bytedance.ies.im.core.exp;

import X.SettingsManager2;

public final class IMSDKSessionAccessNoiseReductionExp {
    public static final int DISABLED = 0;
    public static final int V1 = 1;

    public static final IMSDKSessionAccessNoiseReductionExp INSTANCE = new IMSDKSessionAccessNoiseReductionExp();
    public static final String KEY = "imsdk_session_access_noise_reduction";

    /**
     * 大盘关闭
     */
    public final int getDISABLED() {
        return 0;
    }

    /**
     * 实验组
     */
    public final int getV1() {
        return 1;
    }

    /**
     * 判断是否命中实验组
     */
    public final boolean isEnabled() {
        // Hands 0 from getDISABLED() and KEY to the settings lookup. The answer is true only when
        // the returned int is exactly 1; any other value, 0 included, gives false.
        return SettingsManager2.getInstance().getIntValue(31744, getDISABLED(), KEY, true) == getV1();
    }
}
