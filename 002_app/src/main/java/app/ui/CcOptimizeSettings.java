/*
 * Reads the integer setting cc_optimize_strategy through SettingsManager, passing 0 along with the
 * key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CcOptimizeSettings {
    public static final int getOptimizeStrategy() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LJ("cc_optimize_strategy", 0);
    }
}
