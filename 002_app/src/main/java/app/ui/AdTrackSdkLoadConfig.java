/*
 * Reads two boolean experiment settings once, at class initialization, and fixes loadDelay at
 * 2000; all three are static final, so they keep those values afterwards.
 */
package app.ui;

public final class AdTrackSdkLoadConfig {
   public static final boolean optimizeEnabled = SettingsManager.getInstance().getBooleanValue(31744, "ad_track_sdk_load_optimize_experiment", true, false);
   public static final int loadDelay;
   public static final boolean backgroundOptimizeEnabled;

   static {
      loadDelay = 2000;
      backgroundOptimizeEnabled = SettingsManager.getInstance().getBooleanValue(31744, "ad_track_sdk_load_background_experiment", true, false);
   }
}
