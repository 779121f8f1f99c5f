/*
 * Stateless Function1 singleton whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB9 implements Function1 {
    public static final IdentityMapperB9 INSTANCE = new IdentityMapperB9();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
