/*
 * Single shared PanelStateReady instance, adding only constants to PanelState.
 */
package app.ui;

public final class PanelStateReady extends PanelState {
    public static final PanelStateReady INSTANCE = new PanelStateReady();
    public static final int $stable = 8;
}
