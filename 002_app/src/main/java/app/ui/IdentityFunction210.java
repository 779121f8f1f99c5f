/*
 * Stateless singleton Kotlin function that hands back its single argument as is, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction210 implements Function1 {
    public static final IdentityFunction210 INSTANCE = new IdentityFunction210();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
