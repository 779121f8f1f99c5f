/*
 * Kotlin one-argument callback that takes a text value, stores it on the fragment's current action
 * item through setName, and then tells the shared edit view model that the draft was edited. When
 * the fragment has no current action, the text is dropped and nothing is notified.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.ActionFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDescChangeListener extends LambdaBase implements Function1<String, Unit> {
    public final ActionFragment fragment;

    public ActionDescChangeListener(ActionFragment actionFragment) {
        super(1);
        this.fragment = actionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String newName = (String) o;
        ActionHolder action = this.fragment.getCurrentActionItem();
        if (action != null) {
            ActionFragment fragment = this.fragment;
            fragment.getActionViewModel();
            action.setName(newName);

            EditViewModel editViewModel = fragment.getEditViewModel();
            // The edit view model may be absent; the name is still stored and only the edited
            // notification is skipped.
            if (editViewModel != null) {
                editViewModel.notifyEdited();
            }
        }
        return Unit.INSTANCE;
    }
}
