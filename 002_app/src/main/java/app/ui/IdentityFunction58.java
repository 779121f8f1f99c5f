/*
 * Singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction58 implements Function1 {
    public static final IdentityFunction58 INSTANCE = new IdentityFunction58();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
