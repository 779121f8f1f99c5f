/*
 * Shared stateless Function1 singleton whose invoke returns its argument itself, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction411 implements Function1 {
    public static final IdentityFunction411 INSTANCE = new IdentityFunction411();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
