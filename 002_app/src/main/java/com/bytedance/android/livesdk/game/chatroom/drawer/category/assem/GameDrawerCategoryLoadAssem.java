/*
 * Swaps an overlay above the drawer category content between a placeholder and an empty state as
 * the top and bottom drawer positions report load states. onStateChanged stores the position's
 * state and then picks one case: the combined check hides and empties the overlay, state 2 shows
 * an EmptyView or, with the feature flag on, an ErrorView, and state 1 clears the overlay. Content
 * visibility is driven through the IDrawerCategoryFragmentAbility found on this assem's host.
 * While its view exists the assem is registered as IGameDrawerStateAbilityV2, and refresh asks the
 * shared view model to load again.
 */
package com.bytedance.android.livesdk.game.chatroom.drawer.category.assem;

import ui.ViewUtils;
import ui.KProperty;
import ui.PropertyReference;
import ui.Reflection;
import app.ui.KClassRef;
import app.ui.DslBuilderHolder;
import app.ui.AssemVMFactory;
import app.ui.NoopComponentMarkerB;
import ui.AbilityHosts;
import ui.AbilityLocator;
import ui.AssemFragments;
import ui.FeatureFlagHolder;
import ui.BooleanExt;
import ui.CategoryStateHost;
import ui.DrawerPosition;
import ui.ErrorView;
import ui.EmptyView;
import ui.LoadViewModelFactoryConfig;

import functions.RetryClickListener;
import functions.ViewModelFactoryFunction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryViewModel;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IDrawerCategoryFragmentAbility;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IGameDrawerStateAbilityV1;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IGameDrawerStateAbilityV2;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GameDrawerCategoryLoadAssem extends UIContentAssem implements CategoryStateHost, IGameDrawerStateAbilityV1, IGameDrawerStateAbilityV2 {
    static {
        categoryViewModelProperties = new KProperty[]{new PropertyReference(GameDrawerCategoryLoadAssem.class, "categoryViewModel", "getCategoryViewModel()Lcom/bytedance/android/livesdk/game/chatroom/drawer/category/GameDrawerCategoryViewModel;", 0)};
    }
    /**
     * Filled by setClickListener with one listener per position; a later call for the same
     * position replaces the earlier one.
     */
    public final Map<DrawerPosition, View.OnClickListener> clickListeners = new LinkedHashMap<>();
    /**
     * Positions now showing a placeholder: added on state 2, removed on state 1, and emptied in
     * the combined case. The LinkedHashSet keeps insertion order.
     */
    public final Set<DrawerPosition> activeStates = new LinkedHashSet<>();
    /**
     * Null unless the created view is a FrameLayout, and every overlay change below checks it
     * first.
     */
    public FrameLayout container;
    /**
     * Last state reported for TOP. It starts at 0, and 0 & x is 0, so the combined check cannot
     * pass until both positions have reported.
     */
    public int topState;
    /**
     * Created on the first state 2 while the flag is off, then reused with the same retry
     * listener.
     */
    public EmptyView emptyView;
    /**
     * Created on the first state 2 while the flag is on, then reused like the EmptyView.
     */
    public ErrorView errorView;
    /**
     * Last state reported for BOTTOM, kept like topState.
     */
    public int bottomState;
    public final AssemVMLazy categoryViewModelLazy;
    /**
     * Both placeholders share this listener, so retry works the same whichever one is showing.
     */
    public final RetryClickListener retryClickListener;
    public static final KProperty<Object>[] categoryViewModelProperties;

    public GameDrawerCategoryLoadAssem() {
        KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(GameDrawerCategoryViewModel.class);
        categoryViewModelLazy = AssemVMFactory.lazyViewModel(this, AssemVMFactory.resolveOwner(this, viewModelClass), NoopComponentMarkerB.INSTANCE, DslBuilderHolder.DEFAULT, new ViewModelFactoryFunction(viewModelClass, 6), LoadViewModelFactoryConfig.INSTANCE, null, true);
        retryClickListener = new RetryClickListener(this, 90);
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener, DrawerPosition drawerPosition) {
        this.clickListeners.put(drawerPosition, onClickListener);
    }

    /**
     * Asks for a load with 2, whereas the category list slot passes 1 when its view is created.
     */
    @Override
    public final void refresh() {
        ((GameDrawerCategoryViewModel) this.categoryViewModelLazy.getValue()).requestLoad(2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only when a parent fragment is found, which matches the registration done in
        // onViewCreated.
        Fragment findParentFragment = AssemFragments.findParentFragment(this);
        if (findParentFragment != null) {
            AbilityLocator.unregister(AbilityHosts.resolveHost(findParentFragment, null), IGameDrawerStateAbilityV2.class, null);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // With a root that is not a FrameLayout the container stays null, and onStateChanged then
        // only toggles content visibility and never touches an overlay.
        if (view instanceof FrameLayout) {
            this.container = (FrameLayout) view;
        }
        // Registered here, not in onParentSet, so the ability is offered only once the view
        // exists.
        Fragment findParentFragment = AssemFragments.findParentFragment(this);
        if (findParentFragment != null) {
            AbilityLocator.register(AbilityHosts.resolveHost(findParentFragment, null), this, IGameDrawerStateAbilityV2.class, null, null);
        }
    }

    @Override
    public final void onStateChanged(int i, DrawerPosition drawerPosition) {
        // Positions other than TOP and BOTTOM store nothing, but they still run the checks below
        // with the given state.
        switch (drawerPosition) {
            case BOTTOM:
                this.bottomState = i;
                break;
            case TOP:
                this.topState = i;
                break;
            default:
                break;
        }
        // When both positions report state 3 the overlay is cleared and hidden.
        if ((this.bottomState & this.topState) == 3) {
            this.activeStates.clear();
            // The content is hidden as well, and the overlay is emptied and set to 8 (View.GONE),
            // so neither is shown in this case.
            IDrawerCategoryFragmentAbility find = AbilityLocator.find(AbilityLocator.hostOf(this), IDrawerCategoryFragmentAbility.class, null);
            if (find != null) {
                find.setContentVisible(false);
            }
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                ViewUtils.clearChildren(frameLayout);
            }
            FrameLayout frameLayout2 = this.container;
            if (frameLayout2 != null) {
                ViewUtils.setVisibility(8, frameLayout2);
            }
        } else if (i == 2) {
            getContext_2();
            boolean z = false;
            // An exception from the flag lookup is swallowed and counts as off, which selects the
            // EmptyView branch.
            try {
                z = FeatureFlagHolder.INSTANCE.isEnabled();
            } catch (Exception unused) {
            }
            // State 2 shows a placeholder view with a retry action; which one depends on the flag.
            if (!z) {
                Context context = getContext_2();
                if (context != null) {
                    IDrawerCategoryFragmentAbility find2 = AbilityLocator.find(AbilityLocator.hostOf(this), IDrawerCategoryFragmentAbility.class, null);
                    if (find2 != null) {
                        find2.setContentVisible(false);
                    }
                    // The overlay is made visible only if it is not already at 0 (View.VISIBLE);
                    // the null check below covers a missing container.
                    View view = this.container;
                    boolean z2 = true;
                    if (view != null) {
                        if (view.getVisibility() == 0) {
                            z2 = false;
                        }
                    }
                    if (z2) {
                        FrameLayout frameLayout3 = this.container;
                        if (frameLayout3 != null) {
                            ViewUtils.setVisibility(0, frameLayout3);
                        }
                    }
                    if (this.emptyView == null) {
                        EmptyView emptyView2 = new EmptyView(context);
                        emptyView2.setRetryOnClickListener(this.retryClickListener);
                        this.emptyView = emptyView2;
                    }
                    // The position is recorded even when the placeholder is already shown and the
                    // method returns early below.
                    this.activeStates.add(drawerPosition);
                    EmptyView emptyView3 = this.emptyView;
                    if (emptyView3 != null) {
                        ViewGroup frameLayout4 = this.container;
                        // If the EmptyView is already a child, the method returns so it is not
                        // cleared and added again. If the ErrorView is showing instead, it is
                        // cleared and replaced.
                        Boolean valueOf = frameLayout4 != null ? Boolean.valueOf(frameLayout4.indexOfChild(emptyView3) != -1) : null;
                        if (BooleanExt.isTrue(valueOf)) {
                            return;
                        }
                    }
                    FrameLayout frameLayout5 = this.container;
                    if (frameLayout5 != null) {
                        // Clearing first keeps at most one placeholder in the overlay.
                        ViewUtils.clearChildren(frameLayout5);
                    }
                    ViewGroup frameLayout6 = this.container;
                    if (frameLayout6 != null) {
                        frameLayout6.addView(this.emptyView);
                        return;
                    }
                }
            } else {
                // This runs the same steps as the EmptyView branch, using the lazily built
                // ErrorView instead.
                Context context2 = getContext_2();
                if (context2 != null) {
                    IDrawerCategoryFragmentAbility find3 = AbilityLocator.find(AbilityLocator.hostOf(this), IDrawerCategoryFragmentAbility.class, null);
                    if (find3 != null) {
                        find3.setContentVisible(false);
                    }
                    View view2 = this.container;
                    boolean z3 = true;
                    if (view2 != null) {
                        if (view2.getVisibility() == 0) {
                            z3 = false;
                        }
                    }
                    if (z3) {
                        FrameLayout frameLayout7 = this.container;
                        if (frameLayout7 != null) {
                            ViewUtils.setVisibility(0, frameLayout7);
                        }
                    }
                    if (this.errorView == null) {
                        ErrorView errorView2 = new ErrorView(context2);
                        errorView2.setRetryOnClickListener(this.retryClickListener);
                        this.errorView = errorView2;
                    }
                    this.activeStates.add(drawerPosition);
                    ErrorView errorView3 = this.errorView;
                    if (errorView3 != null) {
                        ViewGroup frameLayout8 = this.container;
                        Boolean valueOf2 = frameLayout8 != null ? Boolean.valueOf(frameLayout8.indexOfChild(errorView3) != -1) : null;
                        if (BooleanExt.isTrue(valueOf2)) {
                            return;
                        }
                    }
                    FrameLayout frameLayout9 = this.container;
                    if (frameLayout9 != null) {
                        ViewUtils.clearChildren(frameLayout9);
                    }
                    ViewGroup frameLayout10 = this.container;
                    if (frameLayout10 != null) {
                        frameLayout10.addView(this.errorView);
                        return;
                    }
                }
            }
        } else if (i == 1) {
            // State 1 removes this position even if the other position still shows a placeholder,
            // and without a context nothing else changes.
            this.activeStates.remove(drawerPosition);
            if (getContext_2() != null) {
                IDrawerCategoryFragmentAbility find4 = AbilityLocator.find(AbilityLocator.hostOf(this), IDrawerCategoryFragmentAbility.class, null);
                if (find4 != null) {
                    find4.setContentVisible(true);
                }
                View view3 = this.container;
                boolean z4 = true;
                if (view3 != null) {
                    if (view3.getVisibility() == 0) {
                        z4 = false;
                    }
                }
                if (z4) {
                    FrameLayout frameLayout11 = this.container;
                    if (frameLayout11 != null) {
                        ViewUtils.setVisibility(0, frameLayout11);
                    }
                }
                // The overlay is left visible but empty rather than gone; only the combined case
                // above hides it.
                FrameLayout frameLayout12 = this.container;
                if (frameLayout12 != null) {
                    ViewUtils.clearChildren(frameLayout12);
                    return;
                }
            }
        }
    }
}
