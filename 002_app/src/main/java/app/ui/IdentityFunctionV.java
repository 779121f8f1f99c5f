/*
 * Shared singleton Kotlin function that hands back its single argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionV implements Function1 {
    public static final IdentityFunctionV INSTANCE = new IdentityFunctionV();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
