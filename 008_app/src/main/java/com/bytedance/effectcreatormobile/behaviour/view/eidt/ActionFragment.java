/*
 * Shows the actions of the parent editor's selected animation item in a vertical list and tells
 * the action view model which action is current. createBinding builds an ActionBinding from the
 * inflated root. initViews wires the list, attaches the effect and image helpers to the overlay,
 * and subscribes two observers to the action view model. The current action is found by combining
 * the parent EditViewModel's animation item with its selected index. It is pushed to the action
 * view model once from initViews with TRUE and again on every resume with FALSE. The parent view
 * model comes from either a lazy factory or the parent fragment's ViewModelProvider, chosen by a
 * feature flag.
 */
package com.bytedance.effectcreatormobile.behaviour.view.eidt;

import app.ui.ActionBinding;
import app.ui.ActionHolder;
import app.ui.ActionIndexObserver;
import app.ui.ActionItemsObserver;
import app.ui.ActionListAdapter;
import app.ui.ActionParentViewModelFactory;
import app.ui.AnimationItem;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.behaviour.base.BehaviourBaseFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.ActionViewModel;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.EditViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ActionFragment extends BehaviourBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZyHELIOS02ICQ6ICAmOms6ICokZiAlLTt9CSY4ICA9DjctLiI2JjE=";
    public EditViewModel editViewModel;
    /**
     * Read once per instance. A negative value makes getEditViewModel use parentViewModelLazy, and
     * any other value makes it use the cached lookup through the parent fragment.
     */
    public final int enableLazyViewModel = FeatureFlags.LAZY_VIEW_MODEL;
    public final ActionListAdapter adapter = new ActionListAdapter(this);
    public final LazyValue actionViewModel = ServiceLocator.viewModelLazy(this, ActionViewModel.class);
    /**
     * Built only when the flag is negative, so it stays null on the other path. For example, a
     * flag of -1 creates the lazy value, while 0 leaves this field null and getEditViewModel never
     * reads it.
     */
    public final LazyValue parentViewModelLazy = this.enableLazyViewModel < 0 ? LazyFactory.createLazy(new ActionParentViewModelFactory(this)) : null;
    /**
     * Both helpers are attached to the overlay layout in initViews, bound to the lifecycle owner
     * derived from the fragment's context.
     */
    public final EffectRepository resourceHelper = EffectRepositoryProvider.getInstance().getRepository();
    public final EffectImageLoader smallSizeHelper = EffectImageLoaderProvider.getInstance().getLoader(ImageSize.Small);

    public final ActionViewModel getActionViewModel() {
        return (ActionViewModel) this.actionViewModel.getValue();
    }

    @Override
    public final RootViewHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The required children are looked up in turn, and missingId is moved on before each
        // lookup, so the exception below names the first child that was not found.
        View view = ViewUtils.inflate(layoutInflater, 1678180390, viewGroup, false);
        int missingId = 2131381497;
        FrameLayout overlayLayout = (FrameLayout) ViewFinder.findChildViewById(2131381497, view);
        if (overlayLayout != null) {
            missingId = 1678115437;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(1678115437, view);
            if (recyclerView != null) {
                return new ActionBinding((FrameLayout) view, overlayLayout, recyclerView);
            }
        }
        // Reached when either child is absent. If the overlay is missing its id is reported; if
        // the overlay exists but the list is missing, the list's id is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditViewModel getEditViewModel() {
        // On the lazy path the parent view model comes from parentViewModelLazy. Otherwise it is
        // fetched once from the parent fragment's ViewModelProvider and cached. With no parent
        // fragment the result is null and nothing is cached, so the lookup is retried on the next
        // call.
        if (this.enableLazyViewModel < 0) {
            return (EditViewModel) this.parentViewModelLazy.getValue();
        }
        if (this.editViewModel == null) {
            Fragment parentFragment = getParentFragment();
            this.editViewModel = parentFragment != null ? (EditViewModel) new ViewModelProvider(parentFragment).get(EditViewModel.class) : null;
        }
        return this.editViewModel;
    }

    public final ActionHolder getCurrentActionItem() {
        // Every link in the chain (view model, observable field, LiveData, current value) may be
        // null, and any null ends the lookup with a null result instead of throwing.
        EditViewModel editViewModel = getEditViewModel();
        if (editViewModel == null) {
            return null;
        }
        LazyObservableField animationItemState = editViewModel.animationItems;
        if (animationItemState == null) {
            return null;
        }
        LiveData animationItemLiveData = animationItemState.liveData;
        if (animationItemLiveData == null) {
            return null;
        }
        AnimationItem animationItem = (AnimationItem) animationItemLiveData.getValue();
        if (animationItem == null) {
            return null;
        }
        EditViewModel editViewModel2 = getEditViewModel();
        if (editViewModel2 == null) {
            return null;
        }
        LazyObservableField indexState = editViewModel2.selectedIndex;
        if (indexState == null) {
            return null;
        }
        LiveData indexLiveData = indexState.liveData;
        if (indexLiveData == null) {
            return null;
        }
        Integer num = (Integer) indexLiveData.getValue();
        if (num == null) {
            return null;
        }
        int i = num.intValue();
        List actions = animationItem.getActions();
        // The index is bounds-checked against the action list. With three actions, index 2 yields
        // the third action, while 3 or -1 yields null.
        if (i < actions.size() && i >= 0) {
            return (ActionHolder) ListProtector.get(actions, i);
        }
        return null;
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        ActionBinding actionBinding = (ActionBinding) getBinding();
        // Each step re-reads the binding and checks the view it needs, so a missing binding or
        // child skips only that step. Orientation 1 is LinearLayoutManager.VERTICAL.
        if (!(actionBinding == null || actionBinding.recyclerView == null)) {
            RecyclerView recyclerView = actionBinding.recyclerView;
            ActionBinding rootBinding = (ActionBinding) getBinding();
            // The context is taken from the root view of the binding and is null when the binding
            // or root view is missing.
            Context context = rootBinding != null && rootBinding.rootView != null ? rootBinding.rootView.getContext() : null;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(1);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        actionBinding = (ActionBinding) getBinding();
        if (!(actionBinding == null || actionBinding.recyclerView == null)) {
            actionBinding.recyclerView.setAdapter(this.adapter);
        }
        actionBinding = (ActionBinding) getBinding();
        if (!(actionBinding == null || actionBinding.recyclerView == null)) {
            // 2 is View.OVER_SCROLL_NEVER, which turns off overscroll effects on the list.
            actionBinding.recyclerView.setOverScrollMode(2);
        }
        actionBinding = (ActionBinding) getBinding();
        if (!(actionBinding == null || actionBinding.overlayLayout == null)) {
            // Both helpers use the same overlay and the lifecycle owner resolved from the
            // fragment's context.
            this.resourceHelper.attach(ViewUtils.getLifecycleOwner(getContext()), actionBinding.overlayLayout);
            this.smallSizeHelper.attach(ViewUtils.getLifecycleOwner(getContext()), actionBinding.overlayLayout);
        }
        ((LiveData) getActionViewModel().itemsState.liveData).observe(getViewLifecycleOwner(), new ActionItemsObserver<>(this));
        ((LiveData) getActionViewModel().selectedState.liveData).observe(getViewLifecycleOwner(), new ActionIndexObserver<>(this));
        // The observers above are tied to the view lifecycle owner, so they stop receiving updates
        // once the view is destroyed. Here the current action is sent with TRUE; onResume sends it
        // with FALSE.
        getActionViewModel().notifyCurrentAction(getCurrentActionItem(), Boolean.TRUE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the current action afresh from the parent view model on each resume, so the action
        // view model receives the selection as it stands at that moment.
        getActionViewModel().notifyCurrentAction(getCurrentActionItem(), Boolean.FALSE);
    }
}
