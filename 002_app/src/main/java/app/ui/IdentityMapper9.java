/*
 * Function that returns its argument unchanged, shared as one stateless instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper9 implements Function1 {

    public static final IdentityMapper9 INSTANCE = new IdentityMapper9();

    @Override
    public final Object invoke(final Object p1) {
        return p1;
    }
}
