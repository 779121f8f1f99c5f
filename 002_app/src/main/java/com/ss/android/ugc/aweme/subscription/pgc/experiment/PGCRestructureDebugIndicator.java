/*
 * Singleton that reads the boolean setting "pgc_restructure_debug_indicator" and returns DEFAULT
 * (false) when no value is configured.
 */
package com.ss.android.ugc.aweme.subscription.pgc.experiment;

import com.bytedance.ies.abmock.SettingsManager;

public final class PGCRestructureDebugIndicator {

    public static final PGCRestructureDebugIndicator INSTANCE = new PGCRestructureDebugIndicator();

    public static final boolean DEFAULT = false;

    private PGCRestructureDebugIndicator() {
    }

    /**
     * 是否开启 PGC 重构调试指示器，默认关闭；
     */
    public final boolean isEnabled() {
        // The setting is looked up again on each call rather than cached in this class.
        return SettingsManager.getInstance().getBooleanValue("pgc_restructure_debug_indicator", DEFAULT);
    }
}
