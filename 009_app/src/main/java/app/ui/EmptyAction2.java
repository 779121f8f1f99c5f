/*
 * A no-argument action that does nothing and returns Unit, for places that require a Function0
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 extends LambdaBase implements Function0<Unit> {
    public EmptyAction2() {
        super(0);
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
