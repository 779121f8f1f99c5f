/*
 * Identity singleton: invoke returns its input unchanged, and returns null when given null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperY2 implements Function1 {
    public static final IdentityMapperY2 INSTANCE = new IdentityMapperY2();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
