/*
 * Shared stateless Function1 that hands back whatever it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD5 implements Function1 {
    public static final IdentityMapperD5 INSTANCE = new IdentityMapperD5();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
