/*
 * Three-argument play-error fallback that returns Unit. Its only work is unboxing the first
 * argument as an int, which fails on null.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpPlayErrorHandler extends LambdaBase implements Function3<Integer, String, String, Unit> {
    public NoOpPlayErrorHandler() {
        super(3);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        ((Number) a).intValue();
        return Unit.INSTANCE;
    }
}
