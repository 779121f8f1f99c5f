/*
 * Wraps each incoming string in a new StringEvent and forwards that event to the stored intent
 * callback, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringEventForwarder extends LambdaBase implements Function1<String, Unit> {
   public final Function1<CreateIntent, Unit> callback;

    public StringEventForwarder(Function1<? super CreateIntent, Unit> callback) {
        super(1);
        this.callback = (Function1<CreateIntent, Unit>) callback;
    }

    @Override
   public final Unit invoke(String text) {
      // No check is made on text, so null is wrapped as received.
      callback.invoke(new StringEvent(text));
      return Unit.INSTANCE;
   }
}
