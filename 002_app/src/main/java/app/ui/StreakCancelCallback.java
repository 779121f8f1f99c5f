/*
 * Boolean result handler for a streak play. It first ends the controller's play, and when the
 * result is false it also cancels the controller's social event launcher with false, if a launcher
 * is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreakCancelCallback extends LambdaBase implements Function1 {
    public final StreakPlayController owner;

    public StreakCancelCallback(StreakPlayController owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if obj is null or not a Boolean.
        boolean succeeded = (Boolean) obj;
        this.owner.finishPlay();
        if (!succeeded) {
            StorySocialEventLauncher launcher =
                this.owner.socialEventLauncher;
            if (launcher != null) {
                launcher.cancel(false);
            }
        }
        return Unit.INSTANCE;
    }
}
