/*
 * Function1 that returns its argument unchanged, shared through the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentitySelector implements Function1 {
    public static final IdentitySelector INSTANCE = new IdentitySelector();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
