/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperE2 implements Function1 {
    public static final IdentityMapperE2 INSTANCE = new IdentityMapperE2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
