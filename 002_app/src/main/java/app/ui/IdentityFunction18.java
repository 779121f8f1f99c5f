/*
 * Stateless singleton Function1 that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction18 implements Function1 {
    public static final IdentityFunction18 INSTANCE = new IdentityFunction18();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
