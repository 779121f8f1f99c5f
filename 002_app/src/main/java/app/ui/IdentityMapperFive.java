/*
 * Shared INSTANCE whose invoke hands back its argument untouched; it holds no fields, so
 * concurrent calls cannot interfere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperFive implements Function1 {
    public static final IdentityMapperFive INSTANCE = new IdentityMapperFive();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
