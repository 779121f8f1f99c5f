/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnG implements Function1 {
    public static final IdentityFnG INSTANCE = new IdentityFnG();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
