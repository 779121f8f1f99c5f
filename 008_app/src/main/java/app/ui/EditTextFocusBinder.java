/*
 * Used as the edit-text callback for duration fields: on each bind it installs a focus listener
 * that carries the field, the element type, the animation item, the trigger index, the fragment
 * and the action index. It then posts a TextInputDialogAction for that field to run after the next
 * layout. The view-order number is not used, and each bind replaces the field's earlier focus
 * listener.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;

public final class EditTextFocusBinder extends Lambda implements Function5<Integer, Integer, Integer, DurationEditText, ElementType, Unit> {

    public final BehaviourEditFragment fragment;

    public final AnimationItem animationItem;

    public EditTextFocusBinder(BehaviourEditFragment fragment, AnimationItem animationItem) {
        super(5);
        this.fragment = fragment;
        this.animationItem = animationItem;
    }

    @Override
    public final Unit invoke(Integer actionIndex, Integer triggerIndex, Integer viewOrder, DurationEditText editText, ElementType elementType) {
        actionIndex.intValue();
        triggerIndex.intValue();
        viewOrder.intValue();

        EditText text = (EditText) editText;
        ElementType type = (ElementType) elementType;
        text.setOnFocusChangeListener(new BehaviourFocusListener(text, type, animationItem, triggerIndex, fragment, actionIndex));
        ViewUtil.postAfterLayout(text, new TextInputDialogAction(fragment, text));

        return Unit.LIZ;
    }
}
