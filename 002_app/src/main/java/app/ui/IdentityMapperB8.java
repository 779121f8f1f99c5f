/*
 * Shared Function1 instance whose invoke hands back the same object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB8 implements Function1 {
    public static final IdentityMapperB8 INSTANCE = new IdentityMapperB8();

    public IdentityMapperB8() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
