/*
 * Cancel listener for a DurationSceneAnimExecutor push. It sets the shared cancel flag, which
 * PushAnimEndRunnable reports to the performance recorder, and cancels both loaded push holders.
 */
package app.ui;

public final class CancelPushSignal implements CancelListener2 {
    public final BooleanRef cancelFlag;
    public final DurationSceneAnimExecutor executor;

    public CancelPushSignal(BooleanRef cancelFlag, DurationSceneAnimExecutor executor) {
        this.cancelFlag = cancelFlag;
        this.executor = executor;
    }

    @Override
    public final void onCancel() {
        // The flag is set before cancelling, so it is already true if cancelling leads to the end
        // action.
        cancelFlag.element = true;
        if (executor.pushFromAnim != null) {
            executor.pushFromAnim.cancel();
        }

        if (executor.pushToAnim != null) {
            executor.pushToAnim.cancel();
        }
    }
}
