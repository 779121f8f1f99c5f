/*
 * Shared stateless function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA3 implements Function1<Object, Object> {
    public static final IdentityMapperA3 INSTANCE = new IdentityMapperA3();

    @Override
    public final Object invoke(Object input) {
        return input;
    }
}
