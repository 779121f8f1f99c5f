/*
 * Supplies the name of the class that ClassNameResolver resolves for the captured AssemClass,
 * computed anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectNameGetter extends LambdaBase implements Function0 {
   public final AssemClass effect;

   public EffectNameGetter(AssemClass effect) {
      super(0);
      this.effect = effect;
   }

   @Override
   public Object invoke() {
      return ClassNameResolver.resolve(effect).getName();
   }
}
