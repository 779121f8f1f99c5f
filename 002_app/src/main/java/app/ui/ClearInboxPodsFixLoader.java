/*
 * Reads a boolean setting about clearing inbox pods on switch through SettingsManager2; it is the
 * loader behind ClearInboxPodsFixHolder's lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClearInboxPodsFixLoader extends LambdaBase implements Function0 {
   public ClearInboxPodsFixLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.get().getBooleanValue(31744, "fix_7362009065_clear_inbox_pods_on_switch", true, true);
   }
}
