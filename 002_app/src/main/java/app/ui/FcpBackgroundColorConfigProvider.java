/*
 * Reads the string setting fcp_component_background_color_config from SettingsManager to supply
 * FcpBackgroundColorHolder's lazy color value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpBackgroundColorConfigProvider extends LambdaBase implements Function0 {
   public FcpBackgroundColorConfigProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getString(31744, "fcp_component_background_color_config", "", true);
   }
}
