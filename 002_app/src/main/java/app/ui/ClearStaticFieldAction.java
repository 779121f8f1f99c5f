/*
 * Kotlin no-argument function that clears the shared pending state and returns Unit; arity 0 is
 * passed to the base.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStaticFieldAction extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        PendingStateHolder.pending = null;
        return Unit.INSTANCE;
    }

    public ClearStaticFieldAction() {
        super(0);
    }
}
