/*
 * Computes the first save strong guide experiment flag. It reads
 * favorite_first_save_strong_guide_exp only when FirstSaveGuideGate reports the guide as not
 * disabled; otherwise it yields false without touching that setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstSaveStrongGuideExpProvider extends LambdaBase implements Function0 {
   public FirstSaveStrongGuideExpProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      boolean enabled;
      if (!FirstSaveGuideGate.isFirstSaveGuideDisabled()) {
         enabled = SettingsManager.getInstance().getBoolean(31744, "favorite_first_save_strong_guide_exp", false, false);
      } else {
         enabled = false;
      }

      return enabled;
   }
}
