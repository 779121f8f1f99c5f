/*
 * Shared Function1 instance whose invoke returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperA8 implements Function1 {
    public static final IdentityMapperA8 INSTANCE = new IdentityMapperA8();

    public IdentityMapperA8() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
