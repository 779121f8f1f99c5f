/*
 * Returns a newly constructed DefaultStateStore per invocation, so no instance is cached or reused
 * across calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewRegistryFactoryThree extends AbstractLambda implements Function0 {
   public NewRegistryFactoryThree() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore<>();
   }
}
