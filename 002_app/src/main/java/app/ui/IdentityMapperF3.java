/*
 * Stateless singleton Kotlin function whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperF3 implements Function1 {
    public static final IdentityMapperF3 INSTANCE = new IdentityMapperF3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
