/*
 * Singleton function that returns its argument unchanged, for places that require a Function1
 * mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper6 implements Function1 {
    public static final IdentityMapper6 INSTANCE = new IdentityMapper6();

    @Override
    public final Object invoke(Object o) {
        return o;
    }
}
