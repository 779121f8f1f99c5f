/*
 * Singleton that reads the boolean setting "pgc_restructure_precheck_enabled" and falls back to
 * DEFAULT (true) when no value is configured.
 */
package com.ss.android.ugc.aweme.subscription.pgc.experiment;

import com.bytedance.ies.abmock.SettingsManager;

public final class PGCRestructurePreCheckSettings {

    public static final PGCRestructurePreCheckSettings INSTANCE = new PGCRestructurePreCheckSettings();

    public static final boolean DEFAULT = true;

    private PGCRestructurePreCheckSettings() {
    }

    /**
     * PGC 重构前置检查开关，默认开启；
     */
    public final boolean isEnabled() {
        // The setting is looked up again on each call, not cached here.
        return SettingsManager.getInstance().getBooleanValue("pgc_restructure_precheck_enabled", DEFAULT);
    }
}
