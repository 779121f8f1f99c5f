/*
 * Function object of one argument: it casts the argument to SkuHolder, sets that holder's
 * pendingState to null, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFieldFunction extends LambdaBase implements Function1 {

    public ClearFieldFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((SkuHolder) obj).pendingState = null;
        return Unit.INSTANCE;
    }
}
