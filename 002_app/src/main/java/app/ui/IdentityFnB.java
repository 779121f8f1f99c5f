/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnB implements Function1 {
    public static final IdentityFnB INSTANCE = new IdentityFnB();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
