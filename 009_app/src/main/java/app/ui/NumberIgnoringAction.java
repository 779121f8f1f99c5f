/*
 * Takes an Integer, reads its int value and discards it, returning Unit. A null or non-Number
 * argument throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumberIgnoringAction extends LambdaBase implements Function1<Integer, Unit> {
    public NumberIgnoringAction() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
