/*
 * Row callback for a condition list. It reads the entry at its stored index from the list holder's
 * cache and sets it as the condition of the trigger held by the condition view model. It then
 * reports an analytics event and marks the draft edited. The event and the edit notification both
 * run even when no trigger is loaded.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.ConditionFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.ConditionViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionSelectionListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final ConditionListHolder conditionList;
    public final ConditionFragment fragment;
    public final int index;

    public ConditionSelectionListener(ConditionFragment conditionFragment, ConditionListHolder conditionListHolder, int i) {
        super(1);
        this.fragment = conditionFragment;
        this.conditionList = conditionListHolder;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        ConditionViewModel viewModel = this.fragment.getConditionViewModel();
        ToggleModeSource item = (ToggleModeSource) ListProtector.get(this.conditionList.featureEnabledCache, this.index);
        BehaviourTrigger trigger = viewModel.behaviourTrigger;
        if (trigger != null) {
            trigger.setCondition(item);
        }

        // Tracking is optional: when no tracker is registered, the analytics step is skipped and
        // the edit still goes through.
        EventTracker eventTracker = AnalyticsHolder.get();
        if (eventTracker != null) {
            Pair[] pairArr = new Pair[2];
            // The entry is fetched from the cache again and passed through String.valueOf, so the
            // event records its toggle mode as text.
            pairArr[0] = new Pair("to_condition", String.valueOf(((ToggleModeSource) ListProtector.get(this.conditionList.featureEnabledCache, this.index)).getToggleMode()));
            BehaviourTrigger trigger2 = this.fragment.getConditionViewModel().behaviourTrigger;
            String triggerType;
            // A missing trigger or a null trigger type is reported as an empty string, so the
            // event always has both pairs.
            if (trigger2 == null || (triggerType = trigger2.getTriggerType()) == null) {
                triggerType = "";
            }
            pairArr[1] = new Pair("trigger_type", triggerType);
            eventTracker.track("interaction_condition_action", MapUtils.mapOf(pairArr));
        }

        EditViewModel editViewModel = this.fragment.getEditViewModel();
        if (editViewModel != null) {
            editViewModel.notifyEdited();
        }
        return Unit.INSTANCE;
    }
}
