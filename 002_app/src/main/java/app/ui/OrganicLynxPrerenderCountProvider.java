/*
 * Reads the integer setting organic_lynx_card_prerender_count from SettingsManager each time
 * invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OrganicLynxPrerenderCountProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getIntValue(31744, 4, "organic_lynx_card_prerender_count", true);
   }

   public OrganicLynxPrerenderCountProvider() {
      super(0);
   }
}
