/*
 * Builds a new top-guest state from the given one, with a holder of true as its first value and
 * null for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResumeState extends LambdaBase implements Function1 {
    public ResumeState() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TopGuestStateUpdater it = (TopGuestStateUpdater) obj;
        return TopGuestStateUpdater.update(it, new ValueHolder<>(Boolean.TRUE), null, null, 6);
    }
}
