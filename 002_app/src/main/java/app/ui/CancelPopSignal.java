/*
 * Cancel listener for a DurationSceneAnimExecutor pop. It sets the shared cancel flag, which
 * PopAnimEndRunnable reports to the performance recorder, and cancels both loaded pop holders.
 */
package app.ui;

public final class CancelPopSignal implements CancelListener2 {
    public final BooleanRef cancelFlag;
    public final DurationSceneAnimExecutor executor;

    public CancelPopSignal(BooleanRef cancelFlag, DurationSceneAnimExecutor executor) {
        this.cancelFlag = cancelFlag;
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        // The flag is set before cancelling, so it is already true if cancelling leads to the end
        // action.
        cancelFlag.element = true;
        if (executor.popFromAnim != null) {
            executor.popFromAnim.cancel();
        }

        if (executor.popToAnim != null) {
            executor.popToAnim.cancel();
        }
    }
}
