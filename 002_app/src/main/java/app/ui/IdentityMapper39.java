/*
 * Function1 singleton that returns its argument unchanged, null included, wherever a mapping
 * function is required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper39
        implements Function1 {
    public static final IdentityMapper39 INSTANCE =
            new IdentityMapper39();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
