/*
 * Returns ValueProvider.getSecondary() each time it is invoked, with no caching between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryValueGetter extends LambdaBase implements Function0 {
   public SecondaryValueGetter() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ValueProvider.getSecondary();
   }
}
