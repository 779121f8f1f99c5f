/*
 * Stateless Function1 singleton whose invoke hands back the same object it receives, with no
 * conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB5 implements Function1 {

    public static final IdentityMapperB5 INSTANCE = new IdentityMapperB5();

    public IdentityMapperB5() {
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
