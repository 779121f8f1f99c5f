/*
 * Returns a new, empty LinkedHashMap on each invocation, serving as a factory for maps that keep
 * insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class NewLinkedHashMapSupplier extends LambdaBase implements Function0 {
   public NewLinkedHashMapSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new LinkedHashMap<>();
   }
}
