/*
 * Kotlin no-argument function that returns the search_number_format_i18n_enabled setting as read
 * on each invoke, without comparing it to anything.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class I18nEnabledProvider extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return SettingsManager2.getInstance().getFlag(31744, 0, "search_number_format_i18n_enabled", true);
   }

   public I18nEnabledProvider() {
      super(0);
   }
}
