/*
 * Completion callback that removes the manager's timer stored under this key and logs the removal;
 * the completion value is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimerCompletionAction extends Lambda implements Function1<Object, Unit> {
    public final TimerManager manager;
    public final TimerKey timerKey;

    public TimerCompletionAction(TimerManager timerManager, TimerKey timerKey) {
        super(1);
        this.manager = timerManager;
        this.timerKey = timerKey;
    }

    @Override
    public final Unit invoke(Object value) {
        CountdownTimer dropFrameHandler = this.manager.timers.remove(this.timerKey);
        // Null means the entry was already gone, so a repeated call removes nothing and logs
        // nothing.
        if (dropFrameHandler != null) {
            this.manager.logger.d("TimerManager", "OnCompletion. Timer " + this.timerKey + " is removed successfully");
        }
        return Unit.INSTANCE;
    }
}
