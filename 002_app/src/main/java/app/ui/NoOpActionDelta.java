/*
 * Stateless zero-argument function; each invoke returns Unit.INSTANCE and changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用途：no-op 块。
 */
public final class NoOpActionDelta extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionDelta() {
        super(0);
    }
}
