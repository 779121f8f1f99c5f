/*
 * One-argument callback that discards its argument and returns Unit; the unboxing still throws if
 * the argument is not a Number.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpIntCallback extends AbstractLambda implements Function1 {
    public NoOpIntCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
