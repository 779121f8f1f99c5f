/*
 * Reads the cta_radius_settings boolean from SettingsManager, with true passed as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CtaRadiusSettings {
  public static boolean isCtaRadiusEnabled(){

    SettingsManager.getInstance();

    Boolean isCtaRadiusEnabled = SettingsManager.getBooleanValue("cta_radius_settings", true);
    return isCtaRadiusEnabled;
  }
}
