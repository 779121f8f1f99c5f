/*
 * No-argument function that does nothing and returns Unit; it fills the first slot of the player
 * callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction5 extends LambdaBase implements Function0<Unit> {
    public NoOpAction5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
