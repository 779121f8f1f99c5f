/*
 * Shared singleton function that returns its argument unchanged, passing UiState values through.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTypeMapper implements Function1<UiState, UiState> {
    public static final IdentityTypeMapper INSTANCE = new IdentityTypeMapper();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
