/*
 * Cutout panel contract: dialog listener wiring, showing state, hiding, enabling and reset.
 */
package app.ui;

public interface CutoutPanel2 extends CutoutControl {
    void setPanelActions(ConfirmDialogListener panelAction);

    boolean isShowing();

    void hidePanel();

    void setPanelEnabled(boolean enabled);

    void reset();
}
