/*
 * Builds a new top-guest state from the given one, with a holder of false as its third value and
 * null for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DismissState extends LambdaBase implements Function1 {
    public DismissState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TopGuestStateUpdater it = (TopGuestStateUpdater) obj;
        return TopGuestStateUpdater.update(it, null, null, new ValueHolder<>(Boolean.FALSE), 3);
    }
}
