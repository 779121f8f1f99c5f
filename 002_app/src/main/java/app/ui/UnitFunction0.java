/*
 * Zero-argument function that does nothing and returns Unit.INSTANCE on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction0 extends Lambda implements Function0<Unit> {

    public UnitFunction0() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
