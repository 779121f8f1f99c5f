/*
 * Callback tied to one row of a toggle-mode list. When called, it takes the entry at its stored
 * index from the trigger list holder's cached list and makes it the toggle mode of the action that
 * the fragment's view model holds. It then marks the draft edited.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.ActionToggleModeFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.ActionToggleModeViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionToggleModeChangeListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final TriggerListHolder triggerList;
    public final ActionToggleModeFragment fragment;
    /**
     * Position of this row in featureEnabledCache. It is fixed when the listener is created, so it
     * must still point at the same entry when the callback fires.
     */
    public final int index;

    public ActionToggleModeChangeListener(ActionToggleModeFragment actionToggleModeFragment, TriggerListHolder triggerListHolder, int i) {
        super(1);
        this.fragment = actionToggleModeFragment;
        this.triggerList = triggerListHolder;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        ActionToggleModeViewModel viewModel = (ActionToggleModeViewModel) fragment.viewModel.getValue();
        ToggleModeSource item = (ToggleModeSource) ListProtector.get(triggerList.featureEnabledCache, index);
        ToggleModeAction action = viewModel.toggleModeAction;
        // If the view model has no toggle-mode action loaded, the entry is not stored, but
        // notifyEdited below still runs.
        if (action != null) {
            action.setToggleMode(item);
        }

        EditViewModel editViewModel = fragment.getEditViewModel();
        if (editViewModel != null) {
            editViewModel.notifyEdited();
        }
        return Unit.INSTANCE;
    }
}
