/*
 * Zero-argument function whose invoke has no side effects and only returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用途：no-op 块。
 */
public final class NoOpActionAlpha extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionAlpha() {
        super(0);
    }
}
