/*
 * Empty zero-argument action; invoking it changes nothing and yields Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionC extends LambdaBase implements Function0<Unit> {
    public NoOpActionC() {
        super(0);
    }
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
