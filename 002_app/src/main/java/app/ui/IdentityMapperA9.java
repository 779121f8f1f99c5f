/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA9 implements Function1 {
    public static final IdentityMapperA9 INSTANCE = new IdentityMapperA9();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
