/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperF2 implements Function1 {
    public static final IdentityMapperF2 INSTANCE = new IdentityMapperF2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
