/*
 * A one-argument callback that reacts to a Boolean signal for a BoardsFinishedCondition. A false
 * value pauses the condition with the reason "observe" and, when an updater is attached, calls
 * update(true, false) on it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.BoardsFinishedCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsFinishedObserver extends Lambda implements Function1 {
    public final BoardsFinishedCondition condition;

    public BoardsFinishedObserver(BoardsFinishedCondition condition) {
        super(1);
        this.condition = condition;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since unboxing null would throw. A true value
        // leaves the condition alone.
        if (!((Boolean) obj)) {
            this.condition.pause("observe");
            ConditionUpdater conditionUpdater = this.condition.updater;
            if (conditionUpdater != null) {
                conditionUpdater.update(true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
