/*
 * Stateless singleton function that returns its argument unchanged, wherever a Function1 is
 * required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD2 implements Function1 {
    public static final IdentityMapperD2 INSTANCE = new IdentityMapperD2();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
