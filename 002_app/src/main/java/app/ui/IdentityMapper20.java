/*
 * Shared singleton function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper20 implements Function1 {
    public static final IdentityMapper20 INSTANCE = new IdentityMapper20();

    @Override
    public final Object invoke(Object model) {
        return model;
    }
}
