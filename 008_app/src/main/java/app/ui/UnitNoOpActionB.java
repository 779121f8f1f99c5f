/*
 * Each invoke returns Unit and has no side effects, so passing this as a Function0 callback makes
 * that callback do nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitNoOpActionB extends Lambda implements Function0<Unit> {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitNoOpActionB() {
        super(0);
    }
}
