/*
 * One-argument function that ignores its input and returns Unit, a do-nothing callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpConsumerD extends LambdaBase implements Function1 {
    public NoOpConsumerD() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
