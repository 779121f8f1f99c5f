/*
 * Each run forwards the shared SaveDraftEvent.INSTANCE to the stored intent callback and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmitSecondStateAction extends LambdaBase implements Function0<Unit> {
   public final Function1<CreateIntent, Unit> callback;

    public EmitSecondStateAction(Function1<? super CreateIntent, Unit> callback) {
        super(0);
        this.callback = (Function1<CreateIntent, Unit>) callback;
    }

    @Override
   public final Unit invoke() {
      // The same singleton is sent on every run, so receivers cannot tell repeated runs apart by
      // event identity.
      callback.invoke(SaveDraftEvent.INSTANCE);
      return Unit.INSTANCE;
   }
}
