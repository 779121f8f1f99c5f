/*
 * Stateless shared Function1 whose invoke returns its argument unchanged, null included; reuse
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction13 implements Function1 {
    public static final IdentityFunction13 INSTANCE = new IdentityFunction13();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return it;
    }
}
