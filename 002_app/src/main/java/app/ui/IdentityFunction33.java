/*
 * Shared Function1 instance; invoke returns the same object it receives, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction33 implements Function1 {
    public static final IdentityFunction33 INSTANCE = new IdentityFunction33();

    @Override
    public final Object invoke(Object p0) {
        return p0;
    }
}
