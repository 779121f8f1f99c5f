/*
 * Callback for one feature row that receives a Boolean. True adds the feature at the stored index
 * to the feature view model's list; false removes it. The result is written back to the trigger or
 * action that the view model holds. When fragment.isSelected() is true, the trigger holds a single
 * feature and the list holds at most that one item. Otherwise the list is copied, edited, stored
 * and handed to the action. Afterwards the edit view model is told the draft was edited when
 * isSelected is true, and reset otherwise.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.featurepage.FeatureFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.FeatureViewModel;
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureSelectionListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final FeatureListHolder featureList;
    public final FeatureFragment fragment;
    public final int index;

    public FeatureSelectionListener(FeatureFragment featureFragment, FeatureListHolder featureListHolder, int i) {
        super(1);
        this.fragment = featureFragment;
        this.featureList = featureListHolder;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        if ((Boolean) o) {
            FeatureViewModel viewModel = this.fragment.getFeatureViewModel();
            ActionFeature item = (ActionFeature) ListProtector.get(this.featureList.featureEnabledCache, this.index);
            // isSelected true: the new feature replaces whatever the trigger had, and the list
            // becomes just that one item.
            if (this.fragment.isSelected()) {
                BehaviourTrigger trigger = viewModel.behaviourTrigger;
                if (trigger != null) {
                    trigger.setFeature(item);
                }
                StateViewModel.setState(viewModel.featureList, ListUtils.listOf(new ActionFeature[]{item}));
            } else {
                HintListHolder<List<ActionFeature>> state = viewModel.featureList;
                // A fresh list is built from the current LiveData value, so setState receives a
                // new object; a null value starts the copy empty.
                ArrayList list = new ArrayList<>();
                Collection value = (Collection) ((LiveData) viewModel.featureList.liveData).getValue();
                if (value != null) {
                    list.addAll(value);
                }
                // Duplicates are not filtered: a feature already in the list is appended again.
                list.add(item);
                StateViewModel.setState(state, list);
                // The action's features are read back from the state after the update, and
                // onFeaturesChanged runs only when that value is non-null.
                List updated = (List) ((LiveData) viewModel.featureList.liveData).getValue();
                if (updated != null) {
                    ActionHolder action = viewModel.actionHolder;
                    if (action != null) {
                        action.setFeatures(updated);
                    }
                    ActionHolder action2 = viewModel.actionHolder;
                    if (action2 != null) {
                        action2.onFeaturesChanged();
                    }
                }
            }
        } else {
            // The old position is found before removal so the adapter can be refreshed from there.
            // It is -1 when the list is null or the feature is not in it.
            List currentValue = (List) ((LiveData) this.fragment.getFeatureViewModel().featureList.liveData).getValue();
            int currentIndex;
            if (currentValue != null) {
                currentIndex = currentValue.indexOf(ListProtector.get(this.featureList.featureEnabledCache, this.index));
            } else {
                currentIndex = -1;
            }
            FeatureViewModel viewModel2 = this.fragment.getFeatureViewModel();
            Object feature = ListProtector.get(this.featureList.featureEnabledCache, this.index);
            if (this.fragment.isSelected()) {
                BehaviourTrigger trigger = viewModel2.behaviourTrigger;
                if (trigger != null) {
                    trigger.setFeature(null);
                }
                // isSelected true: unchecking clears both the trigger's feature and the list.
                StateViewModel.setState(viewModel2.featureList, EmptyList.INSTANCE);
            } else {
                HintListHolder<List<ActionFeature>> state2 = viewModel2.featureList;
                ArrayList list2 = new ArrayList<>();
                Collection value2 = (Collection) ((LiveData) viewModel2.featureList.liveData).getValue();
                if (value2 != null) {
                    list2.addAll(value2);
                }
                // remove(Object) drops only the first equal entry.
                list2.remove(feature);
                StateViewModel.setState(state2, list2);
                List updated2 = (List) ((LiveData) viewModel2.featureList.liveData).getValue();
                if (updated2 != null) {
                    ActionHolder action = viewModel2.actionHolder;
                    if (action != null) {
                        action.setFeatures(updated2);
                    }
                    ActionHolder action2 = viewModel2.actionHolder;
                    if (action2 != null) {
                        action2.onFeaturesChanged();
                    }
                }
            }
            // Worked example: list [A, B, C], removing B gives currentIndex 1 and a new size 2, so
            // notifyItemRangeChanged(1, 1) refreshes the row that now holds C. In the single-item
            // case the list becomes empty, so the count is 0. A null list also gives a count of 0.
            if (currentIndex >= 0) {
                FeatureFragment fragment = this.fragment;
                FeatureAdapter adapter = fragment.featureAdapter;
                List updatedList = (List) ((LiveData) fragment.getFeatureViewModel().featureList.liveData).getValue();
                adapter.notifyItemRangeChanged(currentIndex, (updatedList != null ? updatedList.size() : currentIndex) - currentIndex);
            }
        }
        // The notification depends on isSelected, not on whether the feature was added or removed.
        if (this.fragment.isSelected()) {
            EditViewModel editViewModel = this.fragment.getEditViewModel();
            if (editViewModel != null) {
                editViewModel.notifyEdited();
            }
        } else {
            EditViewModel editViewModel2 = this.fragment.getEditViewModel();
            if (editViewModel2 != null) {
                editViewModel2.notifyReset();
            }
        }
        return Unit.INSTANCE;
    }
}
