/*
 * Reads the "enable_skylight_api_use_lite_author" integer setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SkylightLiteAuthorModeProvider extends Lambda implements Function0 {
   public SkylightLiteAuthorModeProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Falls back to 0 when the setting cannot be read.
      int defaultMode = 0;
      Object result;
      try {
         result = SettingsManager.getInstance().getInt(31744, 0, "enable_skylight_api_use_lite_author", true);
         Result.constructor_impl(result);
      } catch (Throwable e) {
         // Any Throwable, not only an Exception, is caught and wrapped as a failure.
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }

      // A failure becomes null here, so the result is the stored setting when the read succeeds
      // and 0 otherwise.
      Integer mode = (Integer)(Result.isFailure_impl(result) ? null : result);
      return mode != null ? mode.intValue() : defaultMode;
   }
}
