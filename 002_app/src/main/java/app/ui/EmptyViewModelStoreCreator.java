/*
 * Creates a new DefaultStateStore per invoke; callers that need one shared store must keep the
 * first result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyViewModelStoreCreator extends LambdaBase implements Function0 {
   public EmptyViewModelStoreCreator() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore();
   }
}
