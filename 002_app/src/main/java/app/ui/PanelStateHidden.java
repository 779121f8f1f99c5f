/*
 * Single shared PanelStateHidden instance; the class itself carries only constants.
 */
package app.ui;

public final class PanelStateHidden extends PanelState {
    public static final PanelStateHidden INSTANCE = new PanelStateHidden();
    public static final int $stable = 8;
}
