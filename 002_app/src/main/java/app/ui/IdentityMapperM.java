/*
 * Shared identity Function1: the input object, null included, comes back as is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperM implements Function1 {
    public static final IdentityMapperM INSTANCE = new IdentityMapperM();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
