/*
 * Function1 that returns its argument unchanged. All callers share the single INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction77 implements Function1 {
    public static final IdentityFunction77 INSTANCE = new IdentityFunction77();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
