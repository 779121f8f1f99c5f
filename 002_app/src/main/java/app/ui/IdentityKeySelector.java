/*
 * Function1 that returns its argument unchanged. Besides INSTANCE, its public constructor lets
 * other instances be created.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityKeySelector implements Function1 {
    public static final IdentityKeySelector INSTANCE = new IdentityKeySelector();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityKeySelector() {
    }
}
