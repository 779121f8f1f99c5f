/*
 * Holds the arguments for one render call and replays them into ComposeRenderer3.render whenever
 * it is invoked with a composer; the boxed overload unboxes its Integer and defers to the
 * primitive one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderAction extends LambdaBase implements Function2<Composer, Integer, Unit> {
   public final int changed;
   public final int flags;
   public final Modifier2 modifier;
   public final CreateStore owner;

    public ComposeRenderAction(CreateStore owner, Modifier2 modifier, int flags, int changed) {
        super(2);
        this.owner = owner;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
   public final Unit invoke(Composer composer, Integer ignored) {
      // Unboxing a null Integer here throws NullPointerException.
      this.invoke((Composer)composer, ((Number)ignored).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int ignored) {
      // Bit 0 is ORed into flags before ChangedFlags.update, so flags 4 passes in as 5. The int
      // argument is not used, and changed is passed through unchanged.
      ComposeRenderer3.render(owner, modifier, composer, ChangedFlags.update(flags | 1), changed);
   }
}
