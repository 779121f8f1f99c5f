/*
 * Kotlin Function1 singleton that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction46 implements Function1 {
    public static final IdentityFunction46 INSTANCE = new IdentityFunction46();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
