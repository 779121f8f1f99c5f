/*
 * Stateless singleton Kotlin function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC10 implements Function1 {
    public static final IdentityMapperC10 INSTANCE = new IdentityMapperC10();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
