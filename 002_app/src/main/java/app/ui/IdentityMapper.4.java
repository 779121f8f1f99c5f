/*
 * Shared function that returns its argument unchanged, null included, without per-call allocation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper implements Function1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object invoke(Object saved) {
        return saved;
    }
}
