/*
 * Shared, stateless Function1 that hands back its argument unchanged, null included; use instance
 * rather than new objects.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// identity function
public final class IdentityFunction24 implements Function1 {
    public static final IdentityFunction24 instance = new IdentityFunction24();

    @Override
    public final Object invoke(Object receiver) {
        return receiver;
    }
}
