/*
 * Stateless singleton function that returns its argument unchanged, wherever Function1 is
 * required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperF implements Function1 {
    public static final IdentityMapperF INSTANCE = new IdentityMapperF();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
