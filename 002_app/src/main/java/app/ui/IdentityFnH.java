/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnH implements Function1 {
    public static final IdentityFnH INSTANCE = new IdentityFnH();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
