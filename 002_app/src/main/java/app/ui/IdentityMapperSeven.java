/*
 * Stateless identity Function1 exposed as INSTANCE; the result is always the same reference that
 * was passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperSeven implements Function1 {
    public static final IdentityMapperSeven INSTANCE = new IdentityMapperSeven();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
