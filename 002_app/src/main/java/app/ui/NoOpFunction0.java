/*
 * Kotlin Function0 whose invoke does nothing and returns Unit, for callers that need a non-null
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpFunction0() {
        super(0);
    }
}
