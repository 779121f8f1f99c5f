/*
 * Reads the fix_ad_land_page_fragment boolean setting, which defaults to true; any Throwable
 * raised during the read is logged and also yields true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AdLandPageFixSetting {
    public static boolean isAdLandPageFixEnabled() {
        try {
            SettingsManager.getInstance().getClass();
            return SettingsManager.getBooleanValue("fix_ad_land_page_fragment", true);
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            return true;
        }
    }
}
