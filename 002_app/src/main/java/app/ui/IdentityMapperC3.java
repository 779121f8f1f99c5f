/*
 * Stateless function that returns its argument unchanged, so the single INSTANCE can be shared
 * everywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC3 implements Function1 {
    public static final IdentityMapperC3 INSTANCE = new IdentityMapperC3();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
