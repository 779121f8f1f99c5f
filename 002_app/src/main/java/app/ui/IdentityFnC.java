/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnC implements Function1 {
    public static final IdentityFnC INSTANCE = new IdentityFnC();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
