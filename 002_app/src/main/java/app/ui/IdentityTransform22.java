/*
 * Stateless Function1 whose shared INSTANCE returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTransform22 implements Function1 {
    public static final IdentityTransform22 INSTANCE = new IdentityTransform22();

    public final Object invoke(Object p1) {
        return p1;
    }
}
