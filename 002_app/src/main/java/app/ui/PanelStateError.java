/*
 * Single shared PanelStateError instance; no fields beyond constants are added.
 */
package app.ui;

public final class PanelStateError extends PanelState {
    public static final PanelStateError INSTANCE = new PanelStateError();
    public static final int $stable = 8;
}
