/*
 * Holds no state; calling invoke any number of times just returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用途：no-op 块。
 */
public final class NoOpActionGamma extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionGamma() {
        super(0);
    }
}
