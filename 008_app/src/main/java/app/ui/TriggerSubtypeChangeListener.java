/*
 * String callback that sets the chosen value as the trigger type of one trigger. The trigger is
 * found by the TriggerViewModel's triggerIndex in the trigger list of the animation item held in
 * the edit view model's triggerState. The callback then marks the draft edited. Without an edit
 * view model, a trigger state or a current item, nothing changes and no notification is sent.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.TriggerFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.TriggerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TriggerSubtypeChangeListener extends LambdaBase implements Function1<String, Unit> {
    public final TriggerFragment fragment;

    public TriggerSubtypeChangeListener(TriggerFragment triggerFragment) {
        super(1);
        this.fragment = triggerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String newType = (String) o;
        LiveData liveData;
        EditViewModel editViewModel = this.fragment.getEditViewModel();
        if (editViewModel != null) {

            HintListHolder triggerState = editViewModel.triggerState;
            // Each link can be missing (the state, its LiveData or the value), and any gap yields
            // null.
            AnimationItem item = triggerState != null && (liveData = triggerState.liveData) != null ? (AnimationItem) liveData.getValue() : null;
            if (item != null) {

                TriggerViewModel viewModel = this.fragment.getTriggerViewModel();
                List list = item.getTriggerList();
                // An index with no trigger leaves the types unchanged, but the edited notification
                // below still fires because only the item is required.
                BehaviourTrigger trigger = (BehaviourTrigger) CollectionsExt.getOrNull(viewModel.triggerIndex, list);

                if (trigger != null) {
                    trigger.setTriggerType(newType);
                }
                EditViewModel editViewModel2 = this.fragment.getEditViewModel();
                if (editViewModel2 != null) {
                    editViewModel2.notifyEdited();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
