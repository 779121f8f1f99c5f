/*
 * Single shared PanelStateEmpty instance, adding nothing but constants to PanelState.
 */
package app.ui;

public final class PanelStateEmpty extends PanelState {
    public static final PanelStateEmpty INSTANCE = new PanelStateEmpty();
    public static final int $stable = 8;
}
