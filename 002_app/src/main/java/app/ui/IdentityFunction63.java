/*
 * Shared Function1 instance; invoke passes its argument straight back, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction63 implements Function1 {
    public static final IdentityFunction63 INSTANCE = new IdentityFunction63();

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }
}
