/*
 * Function1 that hands back its argument unchanged, shared through the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper17 implements Function1 {
    public static final IdentityMapper17 INSTANCE = new IdentityMapper17();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
