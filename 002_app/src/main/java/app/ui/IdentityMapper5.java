/*
 * Shared identity function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper5 implements Function1 {
    public static final IdentityMapper5 INSTANCE = new IdentityMapper5();

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
