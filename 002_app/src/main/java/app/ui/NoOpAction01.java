/*
 * Ignores its single argument, even null, and returns Unit. Nothing it is given is changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAction01 extends LambdaBase implements Function1 {
    public NoOpAction01() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
