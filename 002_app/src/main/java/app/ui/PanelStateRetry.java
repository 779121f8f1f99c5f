/*
 * Single shared PanelStateRetry instance; the class holds constants and nothing else.
 */
package app.ui;

public final class PanelStateRetry extends PanelState {
    public static final PanelStateRetry INSTANCE = new PanelStateRetry();
    public static final int $stable = 8;
}
