/*
 * Used as the seek-bar callback: it gives the bound holder a new ExtraSeekBarListener tied to the
 * fragment and the action index, replacing any listener from an earlier bind of that holder. The
 * trigger index, view order and element type are ignored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;

public final class ExtraSeekBarCallback extends Lambda implements Function5<Integer, Integer, Integer, OperatorItemHolder, ElementType, Unit> {

    public final BehaviourEditFragment fragment;

    public ExtraSeekBarCallback(BehaviourEditFragment fragment) {
        super(5);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Integer actionIndex, Integer triggerIndex, Integer viewOrder, OperatorItemHolder integerPickerHolder, ElementType elementType) {
        final ExtraSeekBarListener extraSeekBarListener;
        final int index = actionIndex;
        triggerIndex.intValue();
        viewOrder.intValue();

        OperatorItemHolder pickerHolder = integerPickerHolder;
        extraSeekBarListener = new ExtraSeekBarListener(fragment, index);
        pickerHolder.seekBarListener = extraSeekBarListener;
        return Unit.LIZ;
    }
}
