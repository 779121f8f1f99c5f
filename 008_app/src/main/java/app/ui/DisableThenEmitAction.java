/*
 * When run, disables the holder and then sends StateEvent4.INSTANCE to the target callback,
 * returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisableThenEmitAction extends LambdaBase implements Function0<Unit> {
   public final Holder holder;
   public final Function1<CreateIntent, Unit> target;

    public DisableThenEmitAction(Holder holder, Function1<? super CreateIntent, Unit> target) {
        super(0);
        this.holder = holder;
        this.target = (Function1<CreateIntent, Unit>) target;
    }

    @Override
   public final Unit invoke() {
      // Disabling comes first, so the target already sees the holder disabled when it handles the
      // event.
      holder.setEnabled(false);
      target.invoke(StateEvent4.INSTANCE);
      return Unit.INSTANCE;
   }
}
