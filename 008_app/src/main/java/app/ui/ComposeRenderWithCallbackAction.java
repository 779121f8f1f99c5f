/*
 * Captures an owner, an integer callback, a state object and two flag words, and replays them into
 * ComposeRenderer3.renderWithCallback each time it is invoked with a composer. The boxed overload
 * unboxes its Integer and defers to the primitive overload.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderWithCallbackAction extends LambdaBase implements Function2<Composer, Integer, Unit> {
   public final int changed;
   public final Function1<Integer, Unit> callback;
   public final Modifier2 state;
   public final int flags;
   public final CreateStore owner;

    public ComposeRenderWithCallbackAction(CreateStore owner, Function1<? super Integer, Unit> callback, Modifier2 state, int flags, int changed) {
        super(2);
        this.owner = owner;
        // The unchecked cast only narrows the wildcard type, and the same callback reference is
        // stored.
        this.callback = (Function1<Integer, Unit>) callback;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
   public final Unit invoke(Composer composer, Integer ignored) {
      this.invoke((Composer)composer, ((Number)ignored).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int ignored) {
      // As in the plain render path, bit 0 is set on flags before ChangedFlags.update, so 6
      // becomes 7. The int argument plays no part.
      ComposeRenderer3.renderWithCallback(owner, callback, state, composer, ChangedFlags.update(flags | 1), changed);
   }
}
