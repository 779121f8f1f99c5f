/*
 * Picks a gravity from a feature flag each time it is invoked: start-aligned when the flag is set,
 * centered otherwise, returned boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GravityGetter extends LambdaBase implements Function0 {
   public GravityGetter() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Gravity.START or Gravity.CENTER
      int gravity;
      if(FeatureFlags25.isStartAligned()) {
         gravity = 8388611;
      } else {
         gravity = 17;
      }

      return gravity;
   }
}
