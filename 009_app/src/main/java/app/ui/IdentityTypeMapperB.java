/*
 * Singleton identity function for UiState: each call returns the same object it received.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapperB implements Function1<UiState, UiState> {
    public static final IdentityTypeMapperB INSTANCE = new IdentityTypeMapperB();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
