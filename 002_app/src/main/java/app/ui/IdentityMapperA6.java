/*
 * Stateless singleton function that returns its argument unchanged, wherever a Function1 is
 * required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA6 implements Function1 {
    public static final IdentityMapperA6 INSTANCE = new IdentityMapperA6();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
