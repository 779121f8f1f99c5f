/*
 * Function1 singleton whose invoke returns exactly the object it was given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction53 implements Function1 {
    public static final IdentityFunction53 INSTANCE = new IdentityFunction53();

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }
}
