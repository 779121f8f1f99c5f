/*
 * Stateless singleton Kotlin function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction111 implements Function1 {
    public static final IdentityFunction111 INSTANCE = new IdentityFunction111();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
