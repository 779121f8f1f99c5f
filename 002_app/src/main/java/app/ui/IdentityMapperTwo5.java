/*
 * Stateless Function1 singleton; invoke is the identity, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperTwo5 implements Function1 {
    public static final IdentityMapperTwo5 INSTANCE = new IdentityMapperTwo5();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
