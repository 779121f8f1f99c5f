/*
 * Cancel listener that answers a cancel by running the pop animation executor handed to its
 * constructor.
 */
package app.ui;

public final class AnimationCancelListener implements CardStyle1 {
    public final NavigationAnimationExecutor executor;

    public AnimationCancelListener(PopAnimationExecutor popAnimationExecutor) {
        this.executor = popAnimationExecutor;
    }

    @Override
    public final void onCancel() {
        this.executor.execute();
    }
}
