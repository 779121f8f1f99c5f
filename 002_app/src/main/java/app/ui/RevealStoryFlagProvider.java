/*
 * Reads the integer setting "reveal_story" from SettingsManager each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RevealStoryFlagProvider extends Lambda implements Function0 {
   public RevealStoryFlagProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getInt(31744, 0, "reveal_story", true);
   }
}
