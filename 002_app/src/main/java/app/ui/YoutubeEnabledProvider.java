/*
 * Reads the enable_add_youtube boolean through SettingsManager2, passing true as the third
 * argument, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class YoutubeEnabledProvider extends LambdaBase implements Function0 {
   public YoutubeEnabledProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return SettingsManager2.getInstance().getBoolean(31744, "enable_add_youtube", true, false);
   }
}
