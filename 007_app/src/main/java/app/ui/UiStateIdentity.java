/*
 * Returns the given UiState unchanged, even null; one stateless shared INSTANCE serves every
 * caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UiStateIdentity implements Function1<UiState, UiState> {
    public static final UiStateIdentity INSTANCE = new UiStateIdentity();

    @Override
    public final UiState invoke(UiState uiState) {
        return uiState;
    }
}
