/*
 * Immutable pairing of a reward task and an error type, posted as the payload of a TaskErrorEvent.
 */
package app.ui;

public final class TaskErrorHolder {
    public final RewardInfoHolder task;
    public final int errorType;

    public TaskErrorHolder(RewardInfoHolder rewardInfoHolder, int errorType) {
        this.task = rewardInfoHolder;
        this.errorType = errorType;
    }
}
