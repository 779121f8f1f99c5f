/*
 * Reads the "tt_im_streak" integer setting, which StreakEnabledGate caches and compares with zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StreakLevelReader extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager2.getInstance().getValue(31744, 1, "tt_im_streak", true);
   }

   public StreakLevelReader() {
      super(0);
   }
}
