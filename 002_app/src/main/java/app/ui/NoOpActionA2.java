/*
 * Zero-argument Kotlin function whose invoke does nothing and returns Unit.INSTANCE. It is passed
 * as a registration success callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionA2 extends LambdaBase implements Function0 {
    public NoOpActionA2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
