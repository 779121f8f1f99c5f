/*
 * Exposes InputPanelUiState.forceDarkMode as a shared INSTANCE. get casts to InputPanelUiState, so
 * another argument type throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to forceDarkMode. */
public final class ForceDarkModeAccessorC extends _02qU {
    public static final ForceDarkModeAccessorC INSTANCE = new ForceDarkModeAccessorC();

    public ForceDarkModeAccessorC() {
        super(InputPanelUiState.class, "forceDarkMode", "getForceDarkMode()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((InputPanelUiState) obj).forceDarkMode;
    }
}
