/*
 * Reads the search_video_view_ad_opt setting on the first call, caches it in a static field, and
 * reports the ad view optimization as enabled only when the cached value is 0.
 */
package app.ui;

public final class AdViewOptFlags {
   // -1 until the setting has been read once
   public static int adViewOptCache = -1;

   public static final boolean isVideoViewAdOptEnabled() {
      int cached = adViewOptCache;
      boolean enabled = false;
      if (cached < 0) {
         adViewOptCache = SettingsManager2.getInstance().getFlag(31744, 0, "search_video_view_ad_opt", true);
      }

      return adViewOptCache == 0 ? true : enabled;
   }
}
