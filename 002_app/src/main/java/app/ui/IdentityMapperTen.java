/*
 * Shared stateless mapper; invoke returns its argument, so output and input are always the same
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperTen implements Function1 {
    public static final IdentityMapperTen INSTANCE = new IdentityMapperTen();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
