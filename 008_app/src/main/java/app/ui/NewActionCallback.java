/*
 * Binds the new-action row by passing its text view to the timeline's onViewAction with
 * VIEW_TYPE_NEW_ACTION, and -1 for the action index, trigger index and view order; while the
 * callback is unset the bind does nothing.
 */
package app.ui;

import kotlin.Unit;

public final class NewActionCallback extends Lambda implements Function3<Integer, NewActionItem, NewActionViewHolder, Unit> {
    public final BehaviourTimelineView timeline;

    public NewActionCallback(BehaviourTimelineView timelineView) {
        super(3);
        timeline = timelineView;
    }

    @Override
    public final Unit invoke(Integer num, NewActionItem newActionItem, NewActionViewHolder holder) {
        num.intValue();

        NewActionViewHolder viewHolder = holder;
        Function5 callback = timeline.onViewAction;
        if (callback != null) {
            callback.invoke(-1, -1, -1, viewHolder.textView, ElementType.VIEW_TYPE_NEW_ACTION);
        }
        return Unit.LIZ;
    }
}
