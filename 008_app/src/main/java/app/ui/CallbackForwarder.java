/*
 * Forwards each EffectIconResult unchanged to the wrapped single-argument callback and returns
 * Unit. The wildcard-typed callback is cast to the exact Function1 type when stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackForwarder extends LambdaBase implements Function1<EffectIconResult, Unit> {
   public final Function1<EffectIconResult, Unit> callback;

   @Override
   public final Object invoke(Object arg) {
      ((Function1)this.callback).invoke(arg);
      return Unit.INSTANCE;
   }

   public CallbackForwarder(Function1<? super EffectIconResult, Unit> callback) {
      super(1);
      this.callback = (Function1<EffectIconResult, Unit>)callback;
   }
}
