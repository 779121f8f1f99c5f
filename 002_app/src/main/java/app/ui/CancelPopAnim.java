/*
 * Cancel listener for a SceneAnimExecutor pop transition. It cancels whichever of the executor's
 * two pop holders were loaded and skips null ones.
 */
package app.ui;

public final class CancelPopAnim implements CancelListener2 {
    public final SceneAnimExecutor executor;

    public CancelPopAnim(SceneAnimExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        if (executor.popFromAnim != null) {
            executor.popFromAnim.cancel();
        }

        if (executor.popToAnim != null) {
            executor.popToAnim.cancel();
        }
    }
}
