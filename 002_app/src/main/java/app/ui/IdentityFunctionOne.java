/*
 * Function that returns its argument unchanged; use the shared INSTANCE, since it holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionOne implements Function1<Object,Object> {

    public static final IdentityFunctionOne INSTANCE = new IdentityFunctionOne();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
