/*
 * Stateless Function1 singleton; invoke hands back the same object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperFour3 implements Function1 {
    public static final IdentityMapperFour3 INSTANCE = new IdentityMapperFour3();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
