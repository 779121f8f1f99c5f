/*
 * Reads InputPanelUiState.forceDarkMode through a shared INSTANCE. get casts its argument first,
 * so passing any other type throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to forceDarkMode. */
public final class ForceDarkModeAccessorB extends _02qU {
    public static final ForceDarkModeAccessorB INSTANCE = new ForceDarkModeAccessorB();

    public ForceDarkModeAccessorB() {
        super(InputPanelUiState.class, "forceDarkMode", "getForceDarkMode()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((InputPanelUiState) obj).forceDarkMode;
    }
}
