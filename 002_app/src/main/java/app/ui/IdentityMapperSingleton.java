/*
 * Shared identity function: INSTANCE returns each argument unchanged, null included, without
 * extending LambdaBase.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperSingleton implements Function1 {
    public static final IdentityMapperSingleton INSTANCE = new IdentityMapperSingleton();

    public IdentityMapperSingleton() {
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
