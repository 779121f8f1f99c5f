/*
 * Shared Function1 instance; invoke returns exactly the object passed in, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperC8 implements Function1 {
    public static final IdentityMapperC8 INSTANCE = new IdentityMapperC8();

    public IdentityMapperC8() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
