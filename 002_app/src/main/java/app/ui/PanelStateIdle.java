/*
 * Single shared PanelStateIdle instance, with nothing but constants added here.
 */
package app.ui;

public final class PanelStateIdle extends PanelState {
    public static final PanelStateIdle INSTANCE = new PanelStateIdle();
    public static final int $stable = 8;
}
