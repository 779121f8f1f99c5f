/*
 * Animation-end callback that sets the comment content panel to state -2 through PanelStateUtils,
 * even when the animation was canceled.
 */
package app.ui;

public final class DismissPanelListener implements TransitionCallbackIface {
    public final CommentContentView panel;

    public DismissPanelListener(CommentContentView panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(AnimatedProperty animation, boolean canceled, float value, float velocity) {
        PanelStateUtils.setState(-2, panel);
    }
}
