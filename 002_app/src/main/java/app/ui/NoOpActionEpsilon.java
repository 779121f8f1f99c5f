/*
 * Zero-argument function with no fields; invoke does nothing except return Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用途：no-op 块。
 */
public final class NoOpActionEpsilon extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionEpsilon() {
        super(0);
    }
}
