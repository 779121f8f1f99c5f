/*
 * Stateless singleton function that returns its argument unchanged, wherever a Function1 is
 * required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC6 implements Function1 {
    public static final IdentityMapperC6 INSTANCE = new IdentityMapperC6();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
