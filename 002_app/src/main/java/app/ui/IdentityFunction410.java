/*
 * Stateless singleton Kotlin function that returns its input unchanged, and null for null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction410 implements Function1 {
    public static final IdentityFunction410 INSTANCE = new IdentityFunction410();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
