/*
 * Binds one trigger row by passing each present sub-view to the timeline's callbacks, with -1 as
 * the action index and the trigger's position among TriggerItem entries. A view-order number is
 * derived from that position. The extra container, element container, condition container and
 * delete icon go to onViewAction, and the custom extra edit text goes to onEditTextAction. A
 * missing view or callback is skipped. Callbacks are read from the timeline at bind time.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

public final class TriggerItemBinder extends Lambda implements Function3<Integer, TriggerItem, TriggerViewHolder, Unit> {

    public final BehaviourTimelineView timeline;

    public TriggerItemBinder(BehaviourTimelineView behaviourTimelineView) {
        super(3);
        timeline = behaviourTimelineView;
    }

    @Override
    public final Unit invoke(Integer num, TriggerItem triggerItem, TriggerViewHolder triggerViewHolder) {

        num.intValue();

        TriggerItem item = triggerItem;
        TriggerViewHolder viewHolder = triggerViewHolder;


        // The position is found with equals among TriggerItem entries, so an item not in the
        // current list gives -1.
        int indexOfTriggerItem = timeline.indexOfTriggerItem(item);
        int rowIndex = timeline.indexOfTriggerItem(item);
        ViewGroup ll_extraLabel = viewHolder.content.getExtraContainer();
        if (ll_extraLabel != null) {
            Function5 callback = timeline.onViewAction;
            if (callback != null) {
                // Trigger orders count from rowIndex * 4 with no offset; for the third trigger,
                // position 2, the extra views get 8, the element 9, the condition 10 and delete
                // 11.
                callback.invoke(-1, indexOfTriggerItem, 0 + (rowIndex * 4), ll_extraLabel, ElementType.VIEW_TYPE_TRIGGER_EXTRA);
            }
        }
        DurationEditText edCustomExtra = viewHolder.content.getExtraStringEditText();
        if (edCustomExtra != null) {
            Function5 callback = timeline.onEditTextAction;
            if (callback != null) {
                // The edit text gets the same order number and element type as the extra
                // container.
                callback.invoke(-1, indexOfTriggerItem, 0 + (rowIndex * 4), edCustomExtra, ElementType.VIEW_TYPE_TRIGGER_EXTRA);
            }
        }
        HintItem elementRL = viewHolder.content.getElementContainer();
        if (elementRL != null) {
            Function5 callback = timeline.onViewAction;
            if (callback != null) {
                callback.invoke(-1, indexOfTriggerItem, 1 + (rowIndex * 4), elementRL, ElementType.VIEW_TYPE_TRIGGER);
            }
        }
        TitleHolder conditionBg = viewHolder.content.getConditionContainer();
        if (conditionBg != null) {
            Function5 callback = timeline.onViewAction;
            if (callback != null) {
                callback.invoke(-1, indexOfTriggerItem, 2 + (rowIndex * 4), conditionBg, ElementType.VIEW_TYPE_CONDITION);
            }
        }
        View viewDelete = viewHolder.content.getDeleteIcon();
        if (viewDelete != null) {
            Function5 callback = timeline.onViewAction;
            if (callback != null) {
                callback.invoke(-1, indexOfTriggerItem, 3 + (rowIndex * 4), viewDelete, ElementType.VIEW_TYPE_TRIGGER_DELETE);
            }
        }
        return Unit.LIZ;
    }
}
