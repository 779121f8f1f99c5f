/*
 * Four-argument callback that ignores its arguments and returns Unit; the unboxing still throws if
 * the first two are not a Boolean and a Number.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpBoolIntCallback extends AbstractLambda implements Combiner3 {
    public NoOpBoolIntCallback() {
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Boolean) obj).booleanValue();
        ((Number) obj2).intValue();
        return Unit.INSTANCE;
    }
}
