/*
 * Each run builds an ImageAttachedEvent carrying null and passes it to the stored intent callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmitNullEventAction extends LambdaBase implements Function0<Unit> {
   public final Function1<CreateIntent, Unit> callback;

    public EmitNullEventAction(Function1<? super CreateIntent, Unit> callback) {
        super(0);
        this.callback = (Function1<CreateIntent, Unit>) callback;
    }

    @Override
   public final Unit invoke() {
      // A new event object is created on every call, unlike the singleton events that the
      // neighbouring emit actions send.
      callback.invoke(new ImageAttachedEvent(null));
      return Unit.INSTANCE;
   }
}
