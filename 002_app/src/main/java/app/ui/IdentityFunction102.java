/*
 * Shared stateless Function1 singleton whose invoke returns its argument itself, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction102 implements Function1 {
    public static final IdentityFunction102 INSTANCE = new IdentityFunction102();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
