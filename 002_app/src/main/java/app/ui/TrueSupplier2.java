/*
 * No-argument function that returns Boolean.TRUE on every call, using no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier2 extends FunctionBase implements Function0<Object> {

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueSupplier2() {
        super(0);
    }
}
