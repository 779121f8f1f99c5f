/*
 * Builds a new DefaultStateStore on every call, so no two calls ever return the same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewRegistryFactoryOne extends AbstractLambda implements Function0 {
   public NewRegistryFactoryOne() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore<>();
   }
}
