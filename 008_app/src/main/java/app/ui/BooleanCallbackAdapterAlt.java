/*
 * Unboxes each Boolean argument and forwards the primitive value to the stored callback, returning
 * Unit once it finishes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapterAlt extends LambdaBase implements Function1<Boolean, Unit> {
   public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapterAlt(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

   @Override public final Unit invoke(Boolean o) {
      // A null argument fails here with NullPointerException, so the callback never sees null.
      boolean b = ((Boolean)o).booleanValue();
      this.callback.invoke(b);
      return Unit.INSTANCE;
   }
}
