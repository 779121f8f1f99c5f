/*
 * Reads the boolean setting organic_lynx_card_prerender_enable from SettingsManager each time
 * invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OrganicLynxPrerenderEnableProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getBooleanValue(31744, "organic_lynx_card_prerender_enable", true, true);
   }

   public OrganicLynxPrerenderEnableProvider() {
      super(0);
   }
}
