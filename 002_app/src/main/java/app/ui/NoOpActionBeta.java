/*
 * Takes no arguments, touches no state, and its invoke simply yields Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用途：no-op 块。
 */
public final class NoOpActionBeta extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionBeta() {
        super(0);
    }
}
