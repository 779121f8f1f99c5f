/*
 * Lets callers read InputPanelUiState.forceDarkMode through one shared INSTANCE. get casts its
 * argument, so a non-InputPanelUiState argument throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to forceDarkMode. */
public final class ForceDarkModeAccessorA extends _02qU {
    public static final ForceDarkModeAccessorA INSTANCE = new ForceDarkModeAccessorA();

    public ForceDarkModeAccessorA() {
        super(InputPanelUiState.class, "forceDarkMode", "getForceDarkMode()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((InputPanelUiState) obj).forceDarkMode;
    }
}
