/*
 * Wraps each incoming GenerationStatus in a new ContextWindowToggleEvent and forwards that event
 * to the stored intent callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder extends LambdaBase implements Function1<GenerationStatus, Unit> {
   public final Function1<CreateIntent, Unit> callback;

    public EventForwarder(Function1<? super CreateIntent, Unit> callback) {
        super(1);
        this.callback = (Function1<CreateIntent, Unit>) callback;
    }

    @Override
   public final Unit invoke(GenerationStatus status) {
      // The status goes into the event exactly as received, null included, with no filtering at
      // this point.
      callback.invoke(new ContextWindowToggleEvent(status));
      return Unit.INSTANCE;
   }
}
