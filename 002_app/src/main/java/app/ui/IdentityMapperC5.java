/*
 * Function1 that returns its input as is, shared through the stateless INSTANCE field, with no
 * casting.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC5 implements Function1 {

    public static final IdentityMapperC5 INSTANCE = new IdentityMapperC5();

    public IdentityMapperC5() {
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
