/*
 * Stateless function that returns its argument unchanged, so the single INSTANCE can be shared
 * everywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperB4 implements Function1 {
    public static final IdentityMapperB4 INSTANCE = new IdentityMapperB4();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
