/*
 * Two-argument function that ignores both arguments and returns Unit.INSTANCE, for places that
 * need a callback doing nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 两参数空实现, 直接返回 Unit。
 */
public final class NoOpFunction2 extends LambdaBase implements Function2 {
    public NoOpFunction2() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Unit.INSTANCE;
    }
}
