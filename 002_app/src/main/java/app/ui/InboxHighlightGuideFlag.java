/*
 * Reads the boolean setting "is_hit_inbox_highlight_guide" from SettingsManager each time invoke
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxHighlightGuideFlag extends Lambda implements Function0 {
   public InboxHighlightGuideFlag() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getInstance().getBoolean(31744, "is_hit_inbox_highlight_guide", true, false);
   }
}
