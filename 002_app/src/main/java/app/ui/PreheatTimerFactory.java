/*
 * Supplies a fresh CountDownState on each invocation and serves as the lazy timer initializer in
 * PreheatViewState.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreheatTimerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new CountDownState();
    }

    public PreheatTimerFactory() {
        super(0);
    }
}
