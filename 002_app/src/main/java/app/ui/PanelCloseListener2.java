/*
 * Animation-end callback that closes the held dialog each time an animation ends, including a
 * canceled one.
 */
package app.ui;

public final class PanelCloseListener2 implements TransitionCallbackIface {
    public final CloseableDialog dialog;

    public PanelCloseListener2(CloseableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(AnimatedProperty animation, boolean canceled, float value, float velocity) {
        dialog.close();
    }
}
