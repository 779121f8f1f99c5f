/*
 * Single shared PanelStateLoading instance; no state beyond constants is added.
 */
package app.ui;

public final class PanelStateLoading extends PanelState {
    public static final PanelStateLoading INSTANCE = new PanelStateLoading();
    public static final int $stable = 8;
}
