/*
 * Wraps a suggested and a real format string into a FormatSelection exactly as given, without
 * choosing between or checking them; both are logged first only when DebugFlags.enabled is set.
 */
package app.ui;

public final class FormatSelector {
   public final AbrConfig context;

   public FormatSelector(AbrConfig context) {
      this.context = context;
   }

   public FormatSelection selectFormat(String suggestedFormat, String realFormat) {
      if (DebugFlags.enabled) {
         this.context.log(
            StringBuilderUtils.toStringAndRelease(
               StringBuilderUtils.obtain().append("[FormatSelector] suggestFormat=").append(suggestedFormat).append(", realFormat=").append(realFormat)
            )
         );
      }

      return new FormatSelection(suggestedFormat, realFormat);
   }
}
