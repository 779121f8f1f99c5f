/*
 * Function1 singleton returning its single argument as is, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction73 implements Function1 {
    public static final IdentityFunction73 INSTANCE = new IdentityFunction73();

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }
}
