/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction45 implements Function1 {
    public static final IdentityFunction45 instance = new IdentityFunction45();

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}
