/*
 * Stateless one-argument function that returns its input unchanged, null included. The shared
 * INSTANCE can be reused.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper implements Function1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return value;
    }
}
