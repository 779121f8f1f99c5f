/*
 * Shared function that returns its argument unchanged, null included, without casting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA implements Function1 {
    public static final IdentityMapperA instance = new IdentityMapperA();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
