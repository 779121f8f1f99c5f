/*
 * Reads the "bulletin_technical_optimization_setting" boolean from SettingsManager anew on each
 * call.
 */
package app.ui;

public final class BulletinTechOptimizationFlag {
   public static final boolean isEnabled() {
      return SettingsManager.getInstance().getBool(31744, "bulletin_technical_optimization_setting", true, true);
   }
}
