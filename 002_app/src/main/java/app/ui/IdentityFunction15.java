/*
 * A shared singleton function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction15 implements Function1 {
    public static final IdentityFunction15 INSTANCE = new IdentityFunction15();

    @Override
    public final Object invoke(Object object) {
        return object;
    }
}
