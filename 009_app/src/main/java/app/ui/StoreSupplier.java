/*
 * Creates a new EditStore2 on every call, each with its own EmptyUnitSupplier.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class StoreSupplier extends _02pH implements Function0<EditStore2> {

    public StoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EditStore2(new EmptyUnitSupplier());
    }
}
