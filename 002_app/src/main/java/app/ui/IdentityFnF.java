/*
 * Stateless singleton Kotlin Function1 whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFnF implements Function1 {
    public static final IdentityFnF INSTANCE = new IdentityFnF();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
