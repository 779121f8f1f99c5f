/*
 * Lists conditions for the condition slot that the parent editor has selected and seeds the
 * condition view model from it. initViews wires the list, then reads the animation item and
 * condition index from the parent EditViewModel. It stores the matching condition as
 * currentCondition and copies that condition's mode into selectedMode. A ConditionObserver watches
 * conditionState, which onResume resets to the repository's default condition on every resume. The
 * parent view model comes from a lazy factory or the parent fragment, chosen by a feature flag.
 */
package com.bytedance.effectcreatormobile.behaviour.view.eidt;

import app.ui.AnimationEffectRepository;
import app.ui.AnimationItem;
import app.ui.BehaviourMode;
import app.ui.ConditionAdapter;
import app.ui.ConditionItem;
import app.ui.ConditionObserver;
import app.ui.ConditionParentViewModelFactory;
import app.ui.FeatureFlags;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListBinding;
import app.ui.ListUtils;
import app.ui.RootViewHolder;
import app.ui.ServiceLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.behaviour.base.BehaviourBaseFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.ConditionViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel;

public final class ConditionFragment extends BehaviourBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZy02HELIOSICQ6ICAmOms6ICokZiAlLTt9CyoiLSYnISoiDz0yLygpJzs=";
    public EditViewModel editViewModel;
    public final ConditionAdapter adapter = new ConditionAdapter(this);
    public final LazyValue conditionViewModel = ServiceLocator.viewModelLazy(this, ConditionViewModel.class);
    public final int enableLazyViewModel = FeatureFlags.LAZY_VIEW_MODEL;
    /**
     * Exists only when the flag is negative, which is the only case in which getEditViewModel
     * reads it.
     */
    public final LazyValue parentViewModelLazy = this.enableLazyViewModel < 0 ? LazyFactory.createLazy(new ConditionParentViewModelFactory(this)) : null;

    public final EditViewModel getEditViewModel() {
        // A negative flag uses the lazy value. Otherwise the view model is looked up once through
        // the parent fragment and cached. With no parent fragment the result is null and the
        // lookup is tried again on the next call.
        if (this.enableLazyViewModel < 0) {
            return (EditViewModel) this.parentViewModelLazy.getValue();
        }
        if (this.editViewModel == null) {
            Fragment parentFragment = getParentFragment();
            this.editViewModel = parentFragment != null ? (EditViewModel) new ViewModelProvider(parentFragment).get(EditViewModel.class) : null;
        }
        return this.editViewModel;
    }

    public final ConditionViewModel getConditionViewModel() {
        return (ConditionViewModel) this.conditionViewModel.getValue();
    }

    @Override
    public final RootViewHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ListBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets conditionState to the repository's default condition on every resume. That
        // field's LiveData is the one the ConditionObserver follows.
        StateViewModel.setState(getConditionViewModel().conditionState, AnimationEffectRepository.getInstance().getDefaultCondition());
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        ListBinding listBinding = (ListBinding) getBinding();
        // Each step re-reads the binding and skips itself if the binding or list is missing.
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        if (!(listBinding == null || listBinding.recyclerView == null)) {
            RecyclerView recyclerView = listBinding.recyclerView;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(1);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        listBinding = (ListBinding) getBinding();
        if (!(listBinding == null || listBinding.recyclerView == null)) {
            listBinding.recyclerView.setAdapter(this.adapter);
        }
        EditViewModel editViewModel = getEditViewModel();
        if (editViewModel != null) {
            AnimationItem animationItem = (AnimationItem) ((LiveData) editViewModel.animationItems.liveData).getValue();
            // Uses conditionIndex, not selectedIndex, so the condition is chosen independently of
            // the selected action.
            Integer selectedIndexValue = (Integer) ((LiveData) editViewModel.conditionIndex.liveData).getValue();
            if (animationItem != null && selectedIndexValue != null) {
                ConditionViewModel conditionViewModel = getConditionViewModel();
                ConditionItem condition = (ConditionItem) ListUtils.getOrNull(selectedIndexValue.intValue(), animationItem.getConditions());
                // Assigned even when the lookup yields null, which clears any earlier
                // currentCondition for an index with no matching condition.
                conditionViewModel.currentCondition = condition;
                if (condition != null) {
                    BehaviourMode mode = condition.getMode();
                    // A condition without a mode leaves selectedMode unchanged.
                    if (mode != null) {
                        StateViewModel.setState(conditionViewModel.selectedMode, mode);
                    }
                }
            }
        }
        ((LiveData) getConditionViewModel().conditionState.liveData).observe(getViewLifecycleOwner(), new ConditionObserver<>(this));
    }
}
