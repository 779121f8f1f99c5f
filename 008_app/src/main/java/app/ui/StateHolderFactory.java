/*
 * Creates a new StateHolder18 on each call; no instance is cached or shared here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory extends LambdaBase implements Function0<StateHolder18> {
   @Override
   public final StateHolder18 invoke() {
      return new StateHolder18();
   }

   public StateHolderFactory() {
      super(0);
   }
}
