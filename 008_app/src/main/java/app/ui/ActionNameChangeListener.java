/*
 * Receives the edited name as a Kotlin Function1 callback, assigns it to the fragment's current
 * action item, signals the edit view model that the draft changed, and returns Unit as the
 * callback contract requires.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.ActionFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionNameChangeListener extends LambdaBase implements Function1<String, Unit> {
    public final ActionFragment fragment;

    public ActionNameChangeListener(ActionFragment actionFragment) {
        super(1);
        this.fragment = actionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String newName = (String) o;
        ActionHolder action = this.fragment.getCurrentActionItem();
        // With no current action item, the input is ignored and no edit notification is sent.
        if (action != null) {
            ActionFragment fragment = this.fragment;
            fragment.getActionViewModel();
            action.setName(newName);

            EditViewModel editViewModel = fragment.getEditViewModel();
            if (editViewModel != null) {
                editViewModel.notifyEdited();
            }
        }
        return Unit.INSTANCE;
    }
}
