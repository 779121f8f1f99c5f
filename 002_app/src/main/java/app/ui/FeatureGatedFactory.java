/*
 * Creates a new OneShotTask only when the lazy typing debug value equals 0; any other value makes
 * it return null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeatureGatedFactory extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      if (((Number) TypingDebugConfig.typingDebugCache.getValue()).intValue() == 0) {
         return new OneShotTask();
      }
      return null;
   }

   public FeatureGatedFactory() {
      super(0);
   }
}
