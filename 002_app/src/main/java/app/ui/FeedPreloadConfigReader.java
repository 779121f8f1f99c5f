/*
 * Reads the "tt_shared_feed_reddot_preload" boolean setting, which ReddotPreloadCombined joins
 * with the reddot switch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedPreloadConfigReader extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager2.getInstance().getBoolean(31744, "tt_shared_feed_reddot_preload", true, false);
   }

   public FeedPreloadConfigReader() {
      super(0);
   }
}
