/*
 * Wraps reading InputPanelUiState.forceDarkMode in a shared INSTANCE. get casts its argument
 * first, so any other type throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to forceDarkMode. */
public final class ForceDarkModeAccessorE extends _02qU {
    public static final ForceDarkModeAccessorE INSTANCE = new ForceDarkModeAccessorE();

    public ForceDarkModeAccessorE() {
        super(InputPanelUiState.class, "forceDarkMode", "getForceDarkMode()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((InputPanelUiState) obj).forceDarkMode;
    }
}
