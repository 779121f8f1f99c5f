/*
 * A one-argument callback that reacts to a Boolean signal for a BoardsOngoingCondition. A true
 * value pauses the condition with the reason "observe" and, when an updater is attached, calls
 * update(true, false) on it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.BoardsOngoingCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsOngoingObserver extends Lambda implements Function1 {
    public final BoardsOngoingCondition condition;

    public BoardsOngoingObserver(BoardsOngoingCondition boardsOngoingCondition) {
        super(1);
        condition = boardsOngoingCondition;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since unboxing null would throw. A false value
        // leaves the condition alone.
        if (((Boolean) obj)) {
            condition.pause("observe");
            ConditionUpdater conditionUpdater = condition.updater;
            if (conditionUpdater != null) {
                conditionUpdater.update(true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
