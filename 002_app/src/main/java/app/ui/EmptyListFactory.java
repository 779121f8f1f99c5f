/*
 * A Kotlin function that returns a fresh, empty, mutable ArrayList each time it is invoked.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EmptyListFactory extends LambdaBase implements Function0 {
   public EmptyListFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ArrayList();
   }
}
