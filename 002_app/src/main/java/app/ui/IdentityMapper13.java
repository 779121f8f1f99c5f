/*
 * Stateless function that returns its argument unchanged, so the single INSTANCE can be shared
 * everywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper13 implements Function1 {
    public static final IdentityMapper13 INSTANCE = new IdentityMapper13();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
