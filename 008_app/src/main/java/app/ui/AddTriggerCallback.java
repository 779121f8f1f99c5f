/*
 * Binds the add-trigger row by passing its text view to the timeline's onViewAction with
 * VIEW_TYPE_ADD_TRIGGER, and -1 for the action index, trigger index and view order, since the row
 * belongs to no trigger or action; while the callback is unset nothing happens.
 */
package app.ui;

import kotlin.Unit;

public final class AddTriggerCallback extends Lambda implements Function3<Integer, AddTriggerItem, AddTriggerViewHolder, Unit> {

    public final BehaviourTimelineView timeline;

    public AddTriggerCallback(BehaviourTimelineView behaviourTimelineView) {
        super(3);
        timeline = behaviourTimelineView;
    }

    @Override
    public final Unit invoke(Integer num, AddTriggerItem addtriggerItem, AddTriggerViewHolder holder) {
        num.intValue();

        AddTriggerViewHolder viewHolder = holder;
        Function5 callback = timeline.onViewAction;
        if (callback != null) {
            callback.invoke(-1, -1, -1, viewHolder.textView, ElementType.VIEW_TYPE_ADD_TRIGGER);
        }
        return Unit.LIZ;
    }
}
