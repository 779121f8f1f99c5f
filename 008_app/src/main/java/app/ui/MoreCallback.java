/*
 * Binds the header row by passing its content view to the timeline's onViewAction with
 * VIEW_TYPE_MORE, and -1 for the action index, trigger index and view order; while the callback is
 * unset the bind does nothing.
 */
package app.ui;

import kotlin.Unit;

public final class MoreCallback extends Lambda implements Function3<Integer, MoreItem, MoreViewHolder, Unit> {

    public final BehaviourTimelineView timeline;

    public MoreCallback(BehaviourTimelineView behaviourTimelineView) {
        super(3);
        timeline = behaviourTimelineView;
    }

    @Override
    public final Unit invoke(Integer num, MoreItem moreItem, MoreViewHolder holder) {
        num.intValue();

        MoreViewHolder viewHolder = holder;
        Function5 callback = timeline.onViewAction;
        if (callback != null) {
            callback.invoke(-1, -1, -1, viewHolder.contentView, ElementType.VIEW_TYPE_MORE);
        }
        return Unit.LIZ;
    }
}
