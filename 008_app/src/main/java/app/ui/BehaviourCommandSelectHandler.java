/*
 * Called with an element's operator index, trigger index, list position, view and element type; it
 * decides whether that view shows as selected and attaches a click task suited to the type.
 * Selection follows the behaviour view model's element state. An element whose type, operator and
 * trigger match the stored state is reselected and the edit panel shown. When no element type is
 * stored, the position saved in the fragment arguments picks the element to select on first entry.
 * Every other element is unselected.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;

public final class BehaviourCommandSelectHandler extends LambdaBase implements Function5<Integer, Integer, Integer, View, ElementType, Unit> {
    public final BehaviourEditFragment fragment;
    public final AnimationItem animationItem;

    public BehaviourCommandSelectHandler(BehaviourEditFragment behaviourEditFragment, AnimationItem animationItem) {
        super(5);
        this.fragment = behaviourEditFragment;
        this.animationItem = animationItem;
    }

    @Override
    public Object invoke(Object operatorIndex, Object triggerIndex, Object position, Object view, Object elementType) {
        int intValue = ((Number) operatorIndex).intValue();
        int intValue2 = ((Number) triggerIndex).intValue();
        int intValue3 = ((Number) position).intValue();
        View view2 = (View) view;
        ElementType elementType2 = (ElementType) elementType;
        Logger.log("BehaviourEditFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("update command info, operatorIndex: ").append(intValue).append(", triggerIndex: ").append(intValue2).append(", position: ").append(intValue3).append(", elementType: ").append(elementType2).append(", selected: ").append(view2.isSelected())));
        Integer value;
        Integer value2;
        // All three stored values must match: the element type by identity (it is an enum), and
        // the operator and trigger indices by value after null checks, so a null stored index
        // counts as no match.
        if (((LiveData) this.fragment.getBehaviourViewModel().elementTypeState.liveData).getValue() == elementType2 && (value = (Integer) ((LiveData) this.fragment.getBehaviourViewModel().operatorIndexState.liveData).getValue()) != null && value.intValue() == intValue && (value2 = (Integer) ((LiveData) this.fragment.getBehaviourViewModel().triggerIndexState.liveData).getValue()) != null && value2.intValue() == intValue2) {
            Logger.log("BehaviourEditFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("select element by auto next: ").append(intValue3).append(' ').append(elementType2)));
            this.fragment.selectElement(view2, elementType2, intValue, intValue2);
            BaseBundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                // Saving the position under this key lets a later call with no stored element type
                // reselect the same element through the branch below.
                arguments.putInt("cke_behaviour_command_position_key", intValue3);
            }
            ViewUtil.postAction(view2, new EditPanelShowAction(this.fragment));
        } else if (((LiveData) this.fragment.getBehaviourViewModel().elementTypeState.liveData).getValue() == null) {
            BaseBundle arguments2 = this.fragment.getArguments();
            // Without arguments the saved position is -1. With arguments but no stored key,
            // Bundle.getInt returns 0, so the element at position 0 is selected on first entry.
            int i = arguments2 != null ? arguments2.getInt("cke_behaviour_command_position_key") : -1;
            if (i == intValue3) {
                Logger.log("BehaviourEditFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("select element by first enter: ").append(intValue3).append(' ').append(elementType2)));
                this.fragment.selectElement(view2, elementType2, intValue, intValue2);
                // Only this branch pushes the chosen element into the view model through
                // updateElementState; the first branch relies on state that is already there.
                this.fragment.getBehaviourViewModel().updateElementState(intValue, intValue2, elementType2, false);
                ViewUtil.postAction(view2, new EditPanelHideAction(this.fragment));
            } else {
                Logger.log("BehaviourEditFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("unselect element: ").append(intValue3).append(' ').append(elementType)));
                // Clearing the flag explicitly keeps a view that was selected earlier from staying
                // selected.
                view2.setSelected(false);
            }
        } else {
            Logger.log("BehaviourEditFragment", StringBuilderUtils.build(StringBuilderUtils.create().append("unselect element: ").append(intValue3).append(' ').append(elementType)));
            view2.setSelected(false);
        }
        // Click handling is bound whatever the selection outcome was. VIEW_TYPE_ACTION_EXTRA gets
        // no listener here, the two duration types get their own tasks, and every other type uses
        // the default selection task.
        switch (elementType2) {
            case VIEW_TYPE_ACTION_EXTRA:
                break;
            case VIEW_TYPE_ACTION_EXTRA_DURATION:
                ViewUtils.bindClickListener(new SelectElementWithDurationTask(intValue3, intValue, intValue2, view2, elementType2, this.fragment, this.animationItem, this.fragment.draftPanelHost), view2);
                break;
            case VIEW_TYPE_ACTION_EXTRA_DURATION_INF_BUTTON:
                // The DURATION_INF_BUTTON task is given only the operator index, not the trigger
                // index or position.
                ViewUtils.bindClickListener(new SelectElementTask(this.fragment.draftPanelHost, this.animationItem, intValue, this.fragment), view2);
                break;
            default:
                ViewUtils.bindClickListener(new SelectElementDefaultTask(intValue3, intValue, intValue2, view2, elementType2, this.fragment, this.animationItem, this.fragment.draftPanelHost), view2);
                break;
        }
        return Unit.INSTANCE;
    }
}
