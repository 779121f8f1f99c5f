/*
 * Function1 that returns its argument unchanged; the single shared INSTANCE holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction9 implements Function1 {
    public static final IdentityFunction9 INSTANCE = new IdentityFunction9();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
