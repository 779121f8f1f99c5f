package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Secondary button action that has no effect.
 */
public final class NoOpAction6 extends LambdaBase implements Function1<ActionFlag, Unit> {
    @Override
    public final Object invoke(Object ignored) {
        return Unit.INSTANCE;
    }

    public NoOpAction6() {
        super(1);
    }

}
