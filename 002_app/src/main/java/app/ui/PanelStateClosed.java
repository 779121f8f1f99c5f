/*
 * Single shared PanelStateClosed instance; the class adds only constants to PanelState.
 */
package app.ui;

public final class PanelStateClosed extends PanelState {
    public static final PanelStateClosed INSTANCE = new PanelStateClosed();
    public static final int $stable = 8;
}
