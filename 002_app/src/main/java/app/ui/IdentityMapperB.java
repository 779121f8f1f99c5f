/*
 * Shared function that hands back the object it receives, null included, without casting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB implements Function1 {
    public static final IdentityMapperB instance = new IdentityMapperB();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
