/*
 * Stateless Function1 singleton whose invoke returns its argument as is, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperSix2 implements Function1 {
    public static final IdentityMapperSix2 INSTANCE = new IdentityMapperSix2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
