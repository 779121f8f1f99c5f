/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnI implements Function1 {
    public static final IdentityFnI INSTANCE = new IdentityFnI();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
