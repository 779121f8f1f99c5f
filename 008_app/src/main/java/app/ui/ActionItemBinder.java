/*
 * Binds one action row of the timeline by passing each of its sub-views to the timeline's
 * callbacks, together with the action's position, -1 as the trigger index, a view-order number and
 * an element type. The action position counts only ActionItem entries in the adapter list. The
 * number of trigger rows is added to it, so action order numbers come after those of the triggers.
 * Each callback field is read from the timeline at bind time. A null callback or an absent
 * optional view is skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;

public final class ActionItemBinder extends Lambda implements Function3<Integer, ActionItem, ActionViewHolder, Unit> {
    public final BehaviourTimelineView timeline;

    public ActionItemBinder(BehaviourTimelineView behaviourTimelineView) {
        super(3);
        timeline = behaviourTimelineView;
    }

    @Override
    public final Unit invoke(Integer num, ActionItem actionItem, ActionViewHolder actionViewHolder) {
        num.intValue();

        ActionItem item = actionItem;
        ActionViewHolder holder = actionViewHolder;
        // The position is found with equals among ActionItem entries only, so an item not in the
        // current list gives -1.
        int actionIndex = timeline.indexOfActionItem(item);
        // Row position across triggers and actions; each row reserves slots of four
        int rowIndex = timeline.indexOfActionItem(item) + timeline.getTriggerDataCount();
        Function5 callback = timeline.onViewAction;
        if (callback != null) {
            // Order numbers count from rowIndex * 4; with two triggers and this action at position
            // 1, rowIndex is 3, so the object gets 12, the action 13, the extra views 14, delete
            // 15, duration 16, the infinity button 17 and toggle mode 18.
            callback.invoke(actionIndex, -1, 0 + (rowIndex * 4), holder.content.getObjectContainer(), ElementType.VIEW_TYPE_OBJECT);
        }
        Function5 actionCallback = timeline.onViewAction;
        if (actionCallback != null) {
            actionCallback.invoke(actionIndex, -1, 1 + (rowIndex * 4), holder.content.getActionContainer(), ElementType.VIEW_TYPE_ACTION);
        }
        OperatorItemHolder pickerHolder = holder.content.getExtraSeekBar();
        // The local callback is reassigned here to onExtraSeekBarAction, and it is invoked only
        // when both the picker holder and that callback are non-null.
        if (!(pickerHolder == null || (callback = timeline.onExtraSeekBarAction) == null)) {
            callback.invoke(actionIndex, -1, 2 + (rowIndex * 4), pickerHolder, ElementType.VIEW_TYPE_ACTION_EXTRA);
        }
        LinearLayout extraContainer = holder.content.getExtraContainer();
        if (!(extraContainer == null || (callback = timeline.onViewAction) == null)) {
            // The extra container gets the same order number and element type as the seek-bar
            // holder.
            callback.invoke(actionIndex, -1, 2 + (rowIndex * 4), extraContainer, ElementType.VIEW_TYPE_ACTION_EXTRA);
        }
        Function5 deleteCallback = timeline.onViewAction;
        if (deleteCallback != null) {
            deleteCallback.invoke(actionIndex, -1, 3 + (rowIndex * 4), holder.content.getDeleteIcon(), ElementType.VIEW_TYPE_ACTION_DELETE);
        }
        ViewGroup extraDurationContainer = holder.content.getExtraDurationContainer();
        if (!(extraDurationContainer == null || (deleteCallback = timeline.onViewAction) == null)) {
            deleteCallback.invoke(actionIndex, -1, 4 + (rowIndex * 4), extraDurationContainer, ElementType.VIEW_TYPE_ACTION_EXTRA_DURATION);
        }
        DurationEditText extraDurationEditText = holder.content.getExtraDurationEditText();
        if (!(extraDurationEditText == null || (deleteCallback = timeline.onEditTextAction) == null)) {
            // The duration edit text goes to onEditTextAction rather than onViewAction, with the
            // same order number and type as its container.
            deleteCallback.invoke(actionIndex, -1, 4 + (rowIndex * 4), extraDurationEditText, ElementType.VIEW_TYPE_ACTION_EXTRA_DURATION);
        }
        View extraDurationInfButton = holder.content.getExtraDurationInfButton();
        if (!(extraDurationInfButton == null || (deleteCallback = timeline.onViewAction) == null)) {
            deleteCallback.invoke(actionIndex, -1, 5 + (rowIndex * 4), extraDurationInfButton, ElementType.VIEW_TYPE_ACTION_EXTRA_DURATION_INF_BUTTON);
        }
        HintItem extraToggleModeContainer = holder.content.getExtraToggleModeContainer();
        if (!(extraToggleModeContainer == null || (callback = timeline.onViewAction) == null)) {
            callback.invoke(actionIndex, -1, 6 + (rowIndex * 4), extraToggleModeContainer, ElementType.VIEW_TYPE_ACTION_EXTRA_TOGGLE_MODE);
        }
        return Unit.LIZ;
    }
}
