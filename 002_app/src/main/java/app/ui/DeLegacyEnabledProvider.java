/*
 * Kotlin no-argument function that reads the search_number_format_de_legacy_enabled setting on
 * each invoke and returns whether the value equals 1, boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeLegacyEnabledProvider extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager2.getInstance().getFlag(31744, 1, "search_number_format_de_legacy_enabled", true) == 1;
   }

   public DeLegacyEnabledProvider() {
      super(0);
   }
}
