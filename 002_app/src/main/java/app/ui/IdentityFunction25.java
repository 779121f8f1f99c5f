/*
 * Shared Function1 that returns its argument unchanged, null included, wherever a mapping function
 * is required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction25 implements Function1 {
    public static final IdentityFunction25 INSTANCE = new IdentityFunction25();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
