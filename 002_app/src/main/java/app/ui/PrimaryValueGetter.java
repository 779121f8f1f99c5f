/*
 * Returns ValueProvider.getPrimary() on every invoke, so the value is fetched lazily and never
 * cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryValueGetter extends LambdaBase implements Function0 {
   public PrimaryValueGetter() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ValueProvider.getPrimary();
   }
}
