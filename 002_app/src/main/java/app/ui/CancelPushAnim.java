/*
 * Cancel listener for a SceneAnimExecutor push transition. It cancels whichever of the executor's
 * two push holders were loaded and skips null ones.
 */
package app.ui;

public final class CancelPushAnim implements CancelListener2 {
    public final SceneAnimExecutor executor;

    public CancelPushAnim(SceneAnimExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        if (executor.pushFromAnim != null) {
            executor.pushFromAnim.cancel();
        }

        if (executor.pushToAnim != null) {
            executor.pushToAnim.cancel();
        }
    }
}
