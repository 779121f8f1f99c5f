/*
 * Returns the PreloadTarget class object each time it is invoked, with no other effect.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClassProvider extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return PreloadTarget.class;
   }

   public ClassProvider() {
      super(0);
   }
}
