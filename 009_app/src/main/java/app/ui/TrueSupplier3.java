/*
 * Supplier that always returns Boolean.TRUE. The shared INSTANCE lets callers reuse one object
 * instead of creating a new one each time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueSupplier3 extends Lambda implements Function0<Boolean> {

    public static final TrueSupplier3 INSTANCE = new TrueSupplier3();

    public TrueSupplier3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

}
