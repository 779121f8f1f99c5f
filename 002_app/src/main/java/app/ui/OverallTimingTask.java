/*
 * Deferred action that logs the avatar's timing under the label overall when run.
 */
package app.ui;

public final class OverallTimingTask implements ActionTask {
    public final AvatarUnion avatar;

    public OverallTimingTask(AvatarUnion avatar) {
        this.avatar = avatar;
    }

    @Override
    public final void run() {
        avatar.logTiming("overall");
    }
}
