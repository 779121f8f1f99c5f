/*
 * Singleton that reads the boolean setting "pgc_purchase_panel_migration", which defaults to true
 * when unset.
 */
package com.ss.android.ugc.aweme.subscription.pgc.experiment;

import com.bytedance.ies.abmock.SettingsManager;

public final class PurchasePanelMigrationSettings {

    public static final PurchasePanelMigrationSettings INSTANCE = new PurchasePanelMigrationSettings();

    public static final boolean DEFAULT = true;

    private PurchasePanelMigrationSettings() {
    }

    /**
     * Queries the settings on every call, so the result is not cached in this class.
     */
    public final boolean isEnabled() {
        return SettingsManager.getInstance().getBooleanValue("pgc_purchase_panel_migration", DEFAULT);
    }
}
