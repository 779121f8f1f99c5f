/*
 * Does nothing and returns Unit; the scroll animator passes it as the fade-out callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction3 extends LambdaBase implements Function0 {
    public NoOpAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
