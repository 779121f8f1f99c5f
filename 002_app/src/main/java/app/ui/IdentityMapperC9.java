/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC9 implements Function1 {
    public static final IdentityMapperC9 INSTANCE = new IdentityMapperC9();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
