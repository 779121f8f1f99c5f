/*
 * Hands back the UiState it receives, unchanged and null included; INSTANCE is shared because
 * there is no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UiStateIdentityB implements Function1<UiState, UiState> {
    public static final UiStateIdentityB INSTANCE = new UiStateIdentityB();

    @Override
    public final UiState invoke(UiState uiState) {
        return uiState;
    }
}
