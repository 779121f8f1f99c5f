/*
 * Stateless Function1 singleton that returns its argument unchanged, serving as a shared no-op
 * mapping.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperH implements Function1 {
    public static final IdentityMapperH INSTANCE = new IdentityMapperH();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
