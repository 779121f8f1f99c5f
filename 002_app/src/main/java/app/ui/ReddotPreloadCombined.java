/*
 * True only when the feed preload setting and the reddot switch are both on; the switch is skipped
 * when the setting is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReddotPreloadCombined extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return (Boolean) FeatureFlags22.feedPreloadConfig.getValue() && ReddotPreloadSwitch.isEnabled();
   }

   public ReddotPreloadCombined() {
      super(0);
   }
}
