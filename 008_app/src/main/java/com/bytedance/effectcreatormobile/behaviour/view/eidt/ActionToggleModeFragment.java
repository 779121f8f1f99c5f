/*
 * Presents toggle modes for the action that the parent editor has selected and seeds the
 * toggle-mode view model from that action. initViews sets up the list and its title, then looks up
 * the selected action via the parent EditViewModel's animation item and selected index. It stores
 * that action's data on the view model and copies the mode of its first ToggleModeProperty into
 * selectedMode. A ToggleModeObserver then watches toggleState, which onResume resets to the
 * repository's default toggle mode on every resume. The parent view model is resolved lazily or
 * through the parent fragment, depending on a feature flag.
 */
package com.bytedance.effectcreatormobile.behaviour.view.eidt;

import app.ui.ActionData;
import app.ui.ActionHolder;
import app.ui.ActionToggleAdapter;
import app.ui.AnimationEffectRepository;
import app.ui.AnimationItem;
import app.ui.BehaviourMode;
import app.ui.FeatureFlags;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListBinding;
import app.ui.ListUtils;
import app.ui.RootViewHolder;
import app.ui.ServiceLocator;
import app.ui.ToggleModeObserver;
import app.ui.ToggleModeProperty;
import app.ui.ToggleParentViewModelFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.behaviour.base.BehaviourBaseFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.ActionToggleModeViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel;

import java.util.Iterator;
import java.util.List;

public final class ActionToggleModeFragment extends BehaviourBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZy02ICQ6HELIOSICAmOms6ICokZiAlLTt9CSY4ICA9HCorLiM2BSooLAkhKSIhLCEn";
    public EditViewModel editViewModel;
    public final LazyValue viewModel = ServiceLocator.viewModelLazy(this, ActionToggleModeViewModel.class);
    public final int enableLazyViewModel = FeatureFlags.LAZY_VIEW_MODEL;
    /**
     * Created only when the flag is negative; otherwise it stays null and getEditViewModel takes
     * the parent-fragment path instead.
     */
    public final LazyValue parentViewModelLazy = this.enableLazyViewModel < 0 ? LazyFactory.createLazy(new ToggleParentViewModelFactory(this)) : null;
    public final ActionToggleAdapter adapter = new ActionToggleAdapter(this);

    public final EditViewModel getEditViewModel() {
        // A negative flag returns the lazy value. Otherwise the view model is fetched once from
        // the parent fragment's ViewModelProvider and cached. It stays null, and is retried on the
        // next call, while there is no parent fragment.
        if (this.enableLazyViewModel < 0) {
            return (EditViewModel) this.parentViewModelLazy.getValue();
        }
        if (this.editViewModel == null) {
            Fragment parentFragment = getParentFragment();
            this.editViewModel = parentFragment != null ? (EditViewModel) new ViewModelProvider(parentFragment).get(EditViewModel.class) : null;
        }
        return this.editViewModel;
    }

    @Override
    public final RootViewHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // ListBinding supplies both the recycler view and the title view that initViews
        // configures.
        return ListBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets toggleState to the repository's default toggle mode on every resume. This is the
        // same field whose LiveData the ToggleModeObserver watches from initViews.
        StateViewModel.setState(((ActionToggleModeViewModel) this.viewModel.getValue()).toggleState, AnimationEffectRepository.getInstance().getDefaultToggleMode());
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        ListBinding listBinding = (ListBinding) getBinding();
        // Each step re-reads the binding and checks its view, so a missing binding or child skips
        // only that step. Orientation 1 is LinearLayoutManager.VERTICAL.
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
        listBinding = (ListBinding) getBinding();
        if (!(listBinding == null || listBinding.titleView == null)) {
            TextView textView = listBinding.titleView;
            Context context = getContext();
            CharSequence string = context != null ? context.getString(2131834482) : null;
            // Without a context the title falls back to an empty string rather than null.
            if (string == null) {
                string = "";
            }
            textView.setText(string);
        }
        EditViewModel editViewModel = getEditViewModel();
        if (editViewModel != null) {
            // Both values are read once, at this moment, from the parent's LiveData. If either is
            // unset, the view model is left untouched and only the observer below is registered.
            AnimationItem animationItem = (AnimationItem) ((LiveData) editViewModel.animationItems.liveData).getValue();
            Integer selectedIndexValue = (Integer) ((LiveData) editViewModel.selectedIndex.liveData).getValue();
            if (animationItem != null && selectedIndexValue != null) {
                ActionToggleModeViewModel toggleModeViewModel = (ActionToggleModeViewModel) this.viewModel.getValue();
                ActionHolder actionItem = (ActionHolder) ListUtils.getOrNull(selectedIndexValue.intValue(), animationItem.getActions());
                ActionData actionData = actionItem != null ? actionItem.getData() : null;
                // The result is assigned even when it is null, so an index with no matching action
                // clears any earlier currentActionData.
                toggleModeViewModel.currentActionData = actionData;
                if (actionData != null) {
                    List properties = actionData.getProperties();
                    if (properties != null) {
                        // Selects the mode of the first toggle-mode property.
                        ToggleModeProperty toggleModeProperty = null;
                        Iterator iterator = properties.iterator();
                        while (iterator.hasNext()) {
                            Object property = iterator.next();
                            if (property instanceof ToggleModeProperty) {
                                toggleModeProperty = (ToggleModeProperty) property;
                                break;
                            }
                        }
                        // When no property is a ToggleModeProperty, or the match has no mode,
                        // selectedMode keeps its previous value.
                        if (toggleModeProperty != null) {
                            BehaviourMode mode = toggleModeProperty.mode;
                            if (mode != null) {
                                StateViewModel.setState(toggleModeViewModel.selectedMode, mode);
                            }
                        }
                    }
                }
            }
        }
        ((LiveData) ((ActionToggleModeViewModel) this.viewModel.getValue()).toggleState.liveData)
                .observe(getViewLifecycleOwner(), new ToggleModeObserver<>(this));
    }
}
