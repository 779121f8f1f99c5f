/*
 * Accepts any one argument, null included, ignores it and returns Unit, so it has no effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction02 extends LambdaBase implements Function1 {
    public NoOpAction02() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
