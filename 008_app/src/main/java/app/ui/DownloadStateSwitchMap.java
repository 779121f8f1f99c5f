/*
 * Translates BundleDownloadState ordinals into case numbers at class load: READY 1,
 * FINISHED_NO_BUNDLE 2, DOWNLOAD_FAILED 3, IDLE 4, WAITING_FOR_DOWNLOAD 5.
 */
package app.ui;

// Ordinal lookup table used by switches over BundleDownloadState.
public final class DownloadStateSwitchMap {
   public static final int[] $SwitchMap$app$ui$BundleDownloadState;

   static {
      int[] states = new int[BundleDownloadState.values().length];
      // Case numbers come from this listing and not from each constant's ordinal, so reordering
      // the enum does not change which case a state selects.
      try {
         states[BundleDownloadState.READY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         states[BundleDownloadState.FINISHED_NO_BUNDLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         states[BundleDownloadState.DOWNLOAD_FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         states[BundleDownloadState.IDLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         states[BundleDownloadState.WAITING_FOR_DOWNLOAD.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$BundleDownloadState = states;
   }
}
