/*
 * Pass-through mapper; invoke returns the input reference itself, including null, and keeps no
 * state between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperNine implements Function1 {
    public static final IdentityMapperNine INSTANCE = new IdentityMapperNine();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
