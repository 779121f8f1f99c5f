/*
 * Reads the "enter_inbox_preload_light_interaction_gecko_toggle" integer setting, returning 0 when
 * the read throws or yields null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LightInteractionToggleReader extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      int defaultValue = 0;
      Object value;
      try {
         value = SettingsManager2.getInstance().getValue(31744, 0, "enter_inbox_preload_light_interaction_gecko_toggle", true);
         Result.constructor_impl(value);
      } catch (Throwable e) {
         value = new ResultFailure(e);
         Result.constructor_impl(value);
      }

      // A failed read falls back to the default
      Integer toggle = (Integer) (Result.isFailure_impl(value) ? null : value);
      // A null read also returns the default of 0.
      return toggle != null ? toggle.intValue() : defaultValue;
   }

   public LightInteractionToggleReader() {
      super(0);
   }
}
