/*
 * Creates a separate DefaultStateStore each time it is invoked, so callers never share one
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewRegistryFactoryTwo extends AbstractLambda implements Function0 {
   public NewRegistryFactoryTwo() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DefaultStateStore<>();
   }
}
