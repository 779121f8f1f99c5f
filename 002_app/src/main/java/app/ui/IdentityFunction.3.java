/*
 * Stateless Function1 singleton that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
