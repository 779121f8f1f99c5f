/*
 * Function that returns its argument unchanged. One shared INSTANCE serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperOne3 implements Function1 {

    public static final IdentityMapperOne3 INSTANCE = new IdentityMapperOne3();

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}
