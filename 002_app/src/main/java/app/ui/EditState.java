/*
 * Builds a new top-guest state from the given one. Its second value becomes a holder of the
 * enabled flag paired with the mode, and null is passed for the others.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class EditState extends LambdaBase implements Function1 {
    public final boolean enabled;
    public final int mode;

    public EditState(boolean enabled, int mode) {
        super(1);
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        TopGuestStateUpdater $this$setState = (TopGuestStateUpdater) obj;
        return TopGuestStateUpdater.update($this$setState, null, new ValueHolder<>(new Pair<>(this.enabled, this.mode)), null, 5);
    }
}
