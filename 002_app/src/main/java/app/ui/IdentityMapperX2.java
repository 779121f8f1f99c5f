/*
 * Stateless shared Function1 whose invoke hands back its argument untouched, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperX2 implements Function1 {
    public static final IdentityMapperX2 INSTANCE = new IdentityMapperX2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
