/*
 * Shared stateless function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC2 implements Function1<Object, Object> {
    public static final IdentityMapperC2 INSTANCE = new IdentityMapperC2();

    @Override
    public final Object invoke(Object input) {
        return input;
    }
}
