/*
 * Supplier that returns Boolean.TRUE on every call, ignoring any state.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier4 extends _02pH implements Function0<Boolean> {
    public static final int INDEX = 0;
    static { new TrueSupplier4(); }

    public TrueSupplier4() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
