/*
 * Shows a trigger list driven by the trigger view model and by the parent editor's trigger index.
 * createBinding builds a TriggerBinding from the inflated root. initViews sets up the list and
 * attaches the effect and image helpers to the overlay. It then subscribes up to three observers:
 * the trigger list state, the parent's trigger index, and the view model's selected state. After
 * that, and again on every resume, it launches a TriggerSelectionBlock with FALSE in the trigger
 * view model's coroutine scope. The parent EditViewModel comes from a lazy factory or the parent
 * fragment, chosen by a feature flag.
 */
package com.bytedance.effectcreatormobile.behaviour.view.eidt;

import app.ui.CoroutineLauncher;
import app.ui.EffectImageLoader;
import app.ui.EffectImageLoaderProvider;
import app.ui.EffectRepository;
import app.ui.EffectRepositoryProvider;
import app.ui.FeatureFlags;
import app.ui.ImageSize;
import app.ui.LazyFactory;
import app.ui.LazyObservableField;
import app.ui.LazyValue;
import app.ui.RootViewHolder;
import app.ui.ServiceLocator;
import app.ui.TriggerAdapter;
import app.ui.TriggerBinding;
import app.ui.TriggerIndexObserver;
import app.ui.TriggerItemsObserver;
import app.ui.TriggerObserver;
import app.ui.TriggerParentViewModelFactory;
import app.ui.TriggerSelectionBlock;
import app.ui.ViewFinder;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.behaviour.base.BehaviourBaseFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.TriggerViewModel;

public final class TriggerFragment extends BehaviourBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZyHELIOS02ICQ6ICAmOms6ICokZiAlLTt9HDclLig2OgM+KCg+LSs4";
    public final TriggerAdapter adapter = new TriggerAdapter(this);
    public final LazyValue triggerViewModel = ServiceLocator.viewModelLazy(this, TriggerViewModel.class);
    public final int enableLazyViewModel = FeatureFlags.LAZY_VIEW_MODEL;
    /**
     * Built only for a negative flag; on any other value it is null and getEditViewModel uses the
     * parent fragment instead.
     */
    public final LazyValue parentViewModelLazy = this.enableLazyViewModel < 0 ? LazyFactory.createLazy(new TriggerParentViewModelFactory(this)) : null;
    public EditViewModel editViewModel;
    /**
     * Both helpers are attached to the overlay in initViews, using the lifecycle owner derived
     * from the fragment's context.
     */
    public final EffectRepository resourceHelper = EffectRepositoryProvider.getInstance().getRepository();
    public final EffectImageLoader smallSizeHelper = EffectImageLoaderProvider.getInstance().getLoader(ImageSize.Small);

    public final TriggerViewModel getTriggerViewModel() {
        return (TriggerViewModel) this.triggerViewModel.getValue();
    }

    @Override
    public final RootViewHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // missingId is updated before each child lookup, so the exception below reports the first
        // required child that is absent.
        View view = ViewUtils.inflate(layoutInflater, 1678180402, viewGroup, false);
        int missingId = 2131381497;
        FrameLayout overlayLayout = (FrameLayout) ViewFinder.findChildViewById(2131381497, view);
        if (overlayLayout != null) {
            missingId = 1678115452;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(1678115452, view);
            if (recyclerView != null) {
                return new TriggerBinding((FrameLayout) view, overlayLayout, recyclerView);
            }
        }
        // If the overlay is missing its id is named. If only the list is missing, the list's id is
        // named.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditViewModel getEditViewModel() {
        // A negative flag returns the lazy value. Otherwise the result is fetched once via the
        // parent fragment's ViewModelProvider and cached, and it stays null, retried on each call,
        // while there is no parent fragment.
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
    public final void initViews(View view, Bundle bundle) {
        TriggerBinding triggerBinding = (TriggerBinding) getBinding();
        if (!(triggerBinding == null || triggerBinding.recyclerView == null)) {
            RecyclerView recyclerView = triggerBinding.recyclerView;
            TriggerBinding rootBinding = (TriggerBinding) getBinding();
            LinearLayoutManager layoutManager = null;
            Context context;
            // A vertical layout manager (orientation 1) is built only when the root view's context
            // is available; otherwise null is passed to setLayoutManager.
            if (rootBinding != null && rootBinding.rootView != null && (context = rootBinding.rootView.getContext()) != null) {
                layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(1);
            }
            recyclerView.setLayoutManager(layoutManager);
        }
        triggerBinding = (TriggerBinding) getBinding();
        if (!(triggerBinding == null || triggerBinding.recyclerView == null)) {
            triggerBinding.recyclerView.setAdapter(this.adapter);
        }
        triggerBinding = (TriggerBinding) getBinding();
        if (!(triggerBinding == null || triggerBinding.recyclerView == null)) {
            // 2 is View.OVER_SCROLL_NEVER, which disables overscroll effects on the list.
            triggerBinding.recyclerView.setOverScrollMode(2);
        }
        triggerBinding = (TriggerBinding) getBinding();
        if (!(triggerBinding == null || triggerBinding.overlayLayout == null)) {
            // Both helpers share the overlay and the lifecycle owner resolved from the fragment's
            // context.
            this.resourceHelper.attach(ViewUtils.getLifecycleOwner(getContext()), triggerBinding.overlayLayout);
            this.smallSizeHelper.attach(ViewUtils.getLifecycleOwner(getContext()), triggerBinding.overlayLayout);
        }
        ((LiveData) getTriggerViewModel().triggersState.liveData).observe(getViewLifecycleOwner(), new TriggerItemsObserver<>(this));
        // The trigger index observer is registered only if the parent view model, its triggerIndex
        // field and that field's LiveData all exist. If any is null this subscription is skipped
        // silently while the other two still apply.
        EditViewModel editViewModel = getEditViewModel();
        if (editViewModel != null) {
            LazyObservableField observedField = editViewModel.triggerIndex;
            if (observedField != null) {
                LiveData triggerIndexLiveData = observedField.liveData;
                if (triggerIndexLiveData != null) {
                    triggerIndexLiveData.observe(getViewLifecycleOwner(), new TriggerIndexObserver<>(this));
                }
            }
        }
        ((LiveData) getTriggerViewModel().selectedState.liveData).observe(getViewLifecycleOwner(), new TriggerObserver<>(this));
        TriggerViewModel triggerViewModel = getTriggerViewModel();
        Boolean valueOf = Boolean.FALSE;
        // Runs in viewModelScope, so the block is cancelled when the trigger view model is cleared
        // rather than when the view is destroyed. It is passed FALSE, the same argument used in
        // onResume.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(triggerViewModel), null, null, new TriggerSelectionBlock(valueOf, triggerViewModel, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TriggerViewModel triggerViewModel = getTriggerViewModel();
        Boolean valueOf = Boolean.FALSE;
        // Repeats the launch from initViews on every resume, each time starting a new coroutine in
        // the view model's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(triggerViewModel), null, null, new TriggerSelectionBlock(valueOf, triggerViewModel, null), 3);
    }
}
