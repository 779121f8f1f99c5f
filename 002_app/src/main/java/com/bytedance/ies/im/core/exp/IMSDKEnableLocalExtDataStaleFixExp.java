/*
 * Reads one experiment setting stored under KEY and reports whether it selects the V1 group.
 */
package com.bytedance.ies.im.core.exp;

import X.SettingsManager2;

public final class IMSDKEnableLocalExtDataStaleFixExp {
    public static final int ONLINE = 0;
    public static final int V1 = 1;

    public static final IMSDKEnableLocalExtDataStaleFixExp INSTANCE = new IMSDKEnableLocalExtDataStaleFixExp();
    public static final String KEY = "imsdk_enable_local_ext_data_stale_fix";

    /**
     * 大盘
     */
    public final int getONLINE() {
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
        // Passes 0 from getONLINE() together with KEY. The result is true only when the returned
        // int equals 1 from getV1(), so 0, 2 or any other value gives false.
        return SettingsManager2.getInstance().getIntValue(31744, getONLINE(), KEY, true) == getV1();
    }
}
