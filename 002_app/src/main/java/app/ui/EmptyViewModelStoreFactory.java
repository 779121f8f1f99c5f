/*
 * Each invoke builds a separate DefaultStateStore, so two calls never return the same store
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyViewModelStoreFactory extends LambdaBase implements Function0 {
   public EmptyViewModelStoreFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
