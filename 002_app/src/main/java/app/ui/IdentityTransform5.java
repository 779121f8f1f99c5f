/*
 * Stateless Function1 whose shared INSTANCE returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform5 implements Function1 {
    public static final IdentityTransform5 INSTANCE = new IdentityTransform5();

    public final Object invoke(Object p1) {
        return p1;
    }
}
