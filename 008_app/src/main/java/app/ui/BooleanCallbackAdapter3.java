/*
 * Adapts a callback that takes a boxed Boolean: the argument is unboxed, the primitive value is
 * passed to the wrapped callback, and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter3 extends LambdaBase implements Function1<Boolean, Unit> {
   public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter3(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

   @Override public final Unit invoke(Boolean o) {
      // Unboxing a null argument throws NullPointerException before the wrapped callback is
      // reached.
      boolean value = ((Boolean)o).booleanValue();
      this.callback.invoke(value);
      return Unit.INSTANCE;
   }
}
