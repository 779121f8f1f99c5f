/*
 * Stateless Function1 that returns its argument unchanged; one shared INSTANCE is built when the
 * class loads.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction40 implements Function1 {
    public static final IdentityFunction40 INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    static {
        IdentityFunction40 instance = new IdentityFunction40();
        INSTANCE = instance;
    }
}
