/*
 * Runs when its dialog action fires: it notifies the controller's container of a change, then
 * passes the category id and the effect at the current selection to the editor state's
 * onEffectSelected.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EffectSelectedCallback2 extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final AIStyleController panel;
    public final EffectListSuccess success;

    @Override
    public final Object invoke(Object value) {
        // The effect handed on is read at selection.selectedPosition at the moment of this call,
        // so it follows the item selected when the action fires, not when the menu was built.
        this.panel.container.notifyChanged();
        ((Function2) ((EffectEditorState) this.panel.getEditorState()).onEffectSelected).invoke(this.success.categoryId, ListProtector.get(this.success.effectList, this.panel.selection.selectedPosition));
        return Unit.INSTANCE;
    }

    public EffectSelectedCallback2(AIStyleController aIStyleController, EffectListSuccess effectListSuccess) {
        super(1);
        this.panel = aIStyleController;
        this.success = effectListSuccess;
    }
}
