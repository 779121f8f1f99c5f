/*
 * Progress callback that relays each progress value to the executor's progress listener and does
 * nothing while no listener is set.
 */
package app.ui;

public final class ProgressCallbackAdapter2 extends CardStyle3 {
    public final NavigationAnimationExecutor executor;

    public ProgressCallbackAdapter2(PopAnimationExecutor popAnimationExecutor) {
        super(0);
        this.executor = popAnimationExecutor;
    }

    @Override
    public final void onProgressUpdate(float f) {
        if (this.executor.progressListener != null) {
            this.executor.progressListener.onProgress(f);
        }
    }
}
