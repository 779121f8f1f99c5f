/*
 * Gives read access to InputPanelUiState.forceDarkMode through INSTANCE. get casts its argument,
 * so a wrong argument type throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to forceDarkMode. */
public final class ForceDarkModeAccessorD extends _02qU {
    public static final ForceDarkModeAccessorD INSTANCE = new ForceDarkModeAccessorD();

    public ForceDarkModeAccessorD() {
        super(InputPanelUiState.class, "forceDarkMode", "getForceDarkMode()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((InputPanelUiState) obj).forceDarkMode;
    }
}
