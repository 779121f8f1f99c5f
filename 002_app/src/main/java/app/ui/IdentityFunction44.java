/*
 * A single shared one-argument function that returns its argument unchanged, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction44 implements Function1 {
    public static final IdentityFunction44 INSTANCE = new IdentityFunction44();

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
