/*
 * Shared stateless function that returns its argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction31 implements Function1 {

    public static final IdentityFunction31 INSTANCE = new IdentityFunction31();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
