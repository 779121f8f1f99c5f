/*
 * Deferred action that logs the avatar's timing under the label separate when run.
 */
package app.ui;

public final class SeparateTimingTask implements ActionTask {
    public final AvatarUnion avatar;

    public SeparateTimingTask(AvatarUnion avatar) {
        super();
        this.avatar = avatar;
    }

    @Override
    public final void run() {
        avatar.logTiming("separate");
    }
}
