/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD4 implements Function1 {
    public static final IdentityMapperD4 INSTANCE = new IdentityMapperD4();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
