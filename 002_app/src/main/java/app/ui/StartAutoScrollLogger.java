/*
 * Builds the log text "[startAutoScroll] " plus the captured flag; for example, true gives
 * "[startAutoScroll] true".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartAutoScrollLogger extends LambdaBase implements Function0 {
   public final boolean enabled;

   public StartAutoScrollLogger(boolean enabled) {
      super(0);
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("[startAutoScroll] ").append(enabled));
   }
}
