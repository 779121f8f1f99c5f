/*
 * Decides whether the sticker feature is delivered as a dynamic feature for the current app id. It
 * reports readiness and shows the sticker only when that install is ready.
 */
package app.ui;

import android.app.Activity;

public final class DynamicFeatureGate {
   /**
    * Dynamic only when the current app id is in DynamicFeatureAppIds; every other id counts as
    * built-in.
    */
   public static boolean isDynamic() {
      return (DynamicFeatureAppIds.appIds.contains(Integer.valueOf(AppContextHolder.INSTANCE.getAppId())) ? DynamicFeatureType.DYNAMIC_FEATURE : DynamicFeatureType.BUILT_IN)
            == DynamicFeatureType.DYNAMIC_FEATURE;
   }

   /**
    * When dynamic, a setting value of 1 for "im_sticker_df_mock" forces not-ready; otherwise
    * DeviceInfoHolder decides.
    */
   public static boolean isStickerReady(boolean download) {
      // Built-in installs are always ready
      return !isDynamic()
            || SettingsManager.getInstance().getInt(31744, 0, "im_sticker_df_mock", true) != 1 && DeviceInfoHolder.instance.isReady(download, false);
   }

   public static void showStickerIfReady(Activity activity) {
      // Does nothing for built-in installs, when the feature is not ready, or when activity is
      // null.
      if (isDynamic() && isStickerReady(false) && activity != null) {
         DeviceInfoHolder.instance.showSticker(activity);
      }
   }
}
