/*
 * Kotlin Function1 whose invoke returns its argument unchanged; INSTANCE shares the one stateless
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA5 implements Function1 {

    public static final IdentityMapperA5 INSTANCE = new IdentityMapperA5();

    public IdentityMapperA5() {
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
