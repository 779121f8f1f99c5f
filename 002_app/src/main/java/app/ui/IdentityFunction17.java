/*
 * Function that returns its argument unchanged, shared through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction17 implements Function1 {
    public static final IdentityFunction17 INSTANCE = new IdentityFunction17();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
