/*
 * Combines the two strings it receives into a new PairEvent and forwards that event to the stored
 * intent callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairEventForwarder extends LambdaBase implements Function2<String, String, Unit> {
   public final Function1<CreateIntent, Unit> callback;

    public PairEventForwarder(Function1<? super CreateIntent, Unit> callback) {
        super(2);
        this.callback = (Function1<CreateIntent, Unit>) callback;
    }

    @Override
   public final Unit invoke(String first, String second) {
      // A new PairEvent is created for each call, and null strings are passed through unchecked.
      callback.invoke(new PairEvent(first, second));
      return Unit.INSTANCE;
   }
}
