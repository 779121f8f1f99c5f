/*
 * Stateless singleton Function1; invoke returns the same reference, so null maps to null and
 * nothing is copied.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperEight implements Function1 {
    public static final IdentityMapperEight INSTANCE = new IdentityMapperEight();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
