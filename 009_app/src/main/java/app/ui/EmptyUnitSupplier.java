/*
 * Does nothing and returns Unit; StoreSupplier gives one of these to each new EditStore2.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier extends _02pH implements Function0<Unit> {

    public EmptyUnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
