/*
 * Decides whether live photo is enabled. It returns true when the studio_album_enable_live_photo
 * setting is on or LaunchParams.isFromLaunch() is true; otherwise it asks the live photo
 * experiment service found for the application context.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LivePhotoByteBenchExperiment;

public final class LivePhotoFeature {
   public static final LivePhotoFeature instance = new LivePhotoFeature();

   public static boolean isLivePhotoEnabled() {
      if (!SettingsManager.getInstance().getBoolean(31744, "studio_album_enable_live_photo", true, false)) {
         // Outside launch, a missing registry, container or experiment service yields false.
         if (!LaunchParams.isFromLaunch()) {
            ServiceRegistry registry = ServiceRegistry.current();
            if (registry != null) {
               ServiceContainer container = registry.get(AppContextProvider.applicationContext);
               if (container != null) {
                  LivePhotoByteBenchExperiment experiment = (LivePhotoByteBenchExperiment) container.getService(LivePhotoByteBenchExperiment.class);
                  return experiment != null && experiment.isLivePhotoEnabled();
               }
               return false;
            }
            return false;
         }
      }
      return true;
   }
}
