/*
 * Stateless Function1 singleton that returns its argument unchanged, serving as a shared no-op
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperT implements Function1 {
    public static final IdentityMapperT INSTANCE = new IdentityMapperT();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
