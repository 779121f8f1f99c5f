/*
 * Supplies a fresh CountDownState on each invocation and serves as the lazy timer initializer in
 * ActiveViewState.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActiveTimerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new CountDownState();
    }

    public ActiveTimerFactory() {
        super(0);
    }
}
