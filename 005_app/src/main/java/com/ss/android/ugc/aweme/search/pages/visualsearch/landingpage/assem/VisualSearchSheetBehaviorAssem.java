/*
 * Configures and drives the visual-search bottom sheet: once the parent view exists, it finds the
 * sheet behavior on the content view and sizes its peek, expanded and half-expanded heights from
 * the container height, status bar height and a screen ratio. The ratio comes from a value set
 * through setSheetOffset, then the enter model's result-page settings, then 0.6. Drag requests
 * from other abilities go through isSheetDraggable, which either moves the sheet to a target state
 * or stashes the offset for a one-shot read by getMaxHeightRatio. attachSheetContent walks content
 * views and turns off nested scrolling on plain RecyclerViews so the sheet receives the scroll.
 * Configuration changes recompute all geometry and reapply the behavior's last state.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem;

import app.ui.Ability2;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AbilityResolver3;
import app.ui.BackgroundVMCreator;
import app.ui.ChildAttachListener;
import app.ui.ChildListenerHost;
import app.ui.ChildStateListener;
import app.ui.ContainerCreator;
import app.ui.ContentViewCreator;
import app.ui.DebugScoreViewCreator;
import app.ui.DensityUtils;
import app.ui.DetailVMCreator;
import app.ui.DimensionUtils;
import app.ui.FeatureFlags9;
import app.ui.FragmentFinder;
import app.ui.FragmentTabLayout;
import app.ui.FragmentUtils;
import app.ui.GlobalLayoutListener;
import app.ui.HostActivity;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListenerHelper;
import app.ui.NavLayoutParams;
import app.ui.PageChangeListener;
import app.ui.PagerCreator;
import app.ui.ProfileItemView;
import app.ui.ResultFailure;
import app.ui.ResultWrapper;
import app.ui.RootLayoutCreator;
import app.ui.ScreenMetrics;
import app.ui.SettledListener;
import app.ui.SheetBehaviorCallback;
import app.ui.SheetBehaviorLocator;
import app.ui.SheetState4;
import app.ui.StateChangeListener;
import app.ui.StatusBarHelper2;
import app.ui.ViewGroupChildren;
import app.ui.ViewPostRunnable;
import app.ui.ViewUtils;
import app.ui.VisualSearchSheetCallback;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchCommonParamAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHalfScreenAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchSheetBehaviorAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ui.VisualSearchBehavior;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchBackgroundVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class VisualSearchSheetBehaviorAssem extends UIContentAssem implements IVisualSearchSheetBehaviorAbility, AbilityHost2 {
    public static final int STABILITY = 0;
    public VisualSearchBackgroundVM backgroundVM;
    public VisualSearchDetailSharedVM detailSharedVM;
    public VisualSearchBehavior<?> sheetBehavior;
    public Float customScreenRatio;
    public Float pendingSlideOffset;
    public boolean keepExpanded;
    /**
     * Read once at construction; a negative value routes both view-model getters through the lazy
     * creators, otherwise through the root fragment ability with field caching.
     */
    public final int mode = FeatureFlags9.assemMode;
    public final LazyValue lazyContentView = LazyFactory.create(new ContentViewCreator(this));
    public final LazyValue lazyPager = LazyFactory.create(new PagerCreator(this));
    public final LazyValue lazyRootLayout = LazyFactory.create(new RootLayoutCreator(this));
    public final LazyValue lazyContainer = LazyFactory.create(new ContainerCreator(this));
    public final LazyValue debugScoreView = LazyFactory.create(new DebugScoreViewCreator(this));
    /**
     * RecyclerViews whose nested scrolling attachSheetContent switched off; cleared when the sheet
     * becomes non-draggable and on destroy.
     */
    public final List<RecyclerView> nestedScrollViews = new ArrayList<>();
    public final LazyValue lazyBackgroundVM = mode < 0 ? LazyFactory.create(new BackgroundVMCreator(this)) : null;
    public final LazyValue lazyDetailVM = mode < 0 ? LazyFactory.create(new DetailVMCreator(this)) : null;
    /**
     * Starts true so that the first setExpandedLayout(false) from setupBehavior is not skipped by
     * the equality check.
     */
    public boolean expandedLayout = true;
    public int defaultState = 4;
    public int fallbackState = 4;
    /**
     * Filled by addSheetCallback and emptied in onDestroy.
     */
    public final List<SheetBehaviorCallback> listeners = new ArrayList<>();

    /**
     * Returns the top inset from the common-param ability of the enclosing fragment, falling back
     * to the platform default when there is no fragment or no ability; used as the lower bound of
     * the expanded peek height.
     */
    public final int getCommonParamValue() {
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            IVisualSearchCommonParamAbility ability = (IVisualSearchCommonParamAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchCommonParamAbility.class, null);
            if (ability != null) {
                return ability.getTopInset();
            }
        }
        return ScreenMetrics.getDefaultTopInset();
    }

    /**
     * With a non-negative mode the result is cached in backgroundVM, but a null lookup is also
     * stored, so the next call repeats the fragment and ability lookup until one succeeds.
     */
    public final VisualSearchBackgroundVM getBackgroundVM() {
        if (mode < 0) {
            return (VisualSearchBackgroundVM) lazyBackgroundVM.getValue();
        } else {
            VisualSearchBackgroundVM result = backgroundVM;

            if (backgroundVM == null) {
                Fragment fragment = FragmentFinder.findFragment(this);
                VisualSearchBackgroundVM nullable;
                if (fragment == null) {
                    nullable = null;
                } else {
                    IVisualSearchRootFragmentAbility ability = (IVisualSearchRootFragmentAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchRootFragmentAbility.class, null);
                    if (ability == null) {
                        nullable = null;
                    } else {
                        nullable = ability.getBackgroundVM();
                    }
                }

                result = nullable;

                backgroundVM = nullable;
            }

            return result;
        }
    }

    /**
     * Same lookup and caching rule as getBackgroundVM, but reads the shared detail view model from
     * the root fragment ability.
     */
    public final VisualSearchDetailSharedVM getDetailSharedVM() {
        if (mode < 0) {
            return (VisualSearchDetailSharedVM) lazyDetailVM.getValue();
        } else {
            VisualSearchDetailSharedVM result = detailSharedVM;

            if (detailSharedVM == null) {
                Fragment fragment = FragmentFinder.findFragment(this);
                VisualSearchDetailSharedVM nullable;
                if (fragment == null) {
                    nullable = null;
                } else {
                    IVisualSearchRootFragmentAbility ability = (IVisualSearchRootFragmentAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchRootFragmentAbility.class, null);
                    if (ability == null) {
                        nullable = null;
                    } else {
                        nullable = ability.getDetailSharedVM();
                    }
                }

                result = nullable;

                detailSharedVM = nullable;
            }

            return result;
        }
    }

    @Override
    public final int getSheetState() {
        return defaultState;
    }

    @Override
    public final float getSlideOffset() {
        // Returns the height in pixels of the view from LJJIZ(), converted to float.
        return LJJIZ().getHeight();
    }

    @Override
    public final void collapseSheet() {
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            // Only raises the flag on the behavior; isSheetDraggable acts on a request only while
            // this flag is set.
            behavior.isCollapsing = true;
        }
    }

    /**
     * Must run after sheetBehavior has been located in onParentViewCreated; with no context
     * nothing is configured, and with no behavior only the layout rule and nothing else changes.
     */
    public final void setupBehavior() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int statusBarHeight = StatusBarHelper2.getStatusBarHeight(context);

        View view = (View) lazyContentView.getValue();
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        VisualSearchBehavior<?> behavior = sheetBehavior;
        if (behavior != null) {
            behavior.dragEnabled = false;
            behavior.containerHeight = getContainerHeight();
            // Example: container 2000 px, status bar 50 px, ratio 0.6 gives remaining 0.4, so 2000
            // * 0.4 - 50 = 750 px.
            behavior.setCustomPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
            behavior.hideEnabled = false;
            // With the same numbers, 2000 * 0.8 - 50 = 1550 px.
            behavior.halfExpandedOffset = (int) (getContainerHeight() * 0.8f) - statusBarHeight;
            getContainerHeight();
            // Keep the expanded sheet at least 5dp below the top inset.
            behavior.customPeekHeight = Math.max((int) (getContainerHeight() * 0.1f) - statusBarHeight, getCommonParamValue() + DensityUtils.dpToPx(DimensionUtils.resolve(Integer.valueOf(5))));
            behavior.isHideable = true;
            behavior.isFitToContents = true;
            behavior.isCollapsing = false;
            behavior.canHalfExpand = false;

            FragmentTabLayout pager = (FragmentTabLayout) lazyPager.getValue();
            if (pager != null) {
                // The page callback gets both the pager and the behavior so page switches can act
                // on the sheet.
                pager.registerOnPageChangeCallback(new PageChangeListener(pager, behavior));
            }

            // The behavior is moved to state 5 and the background view model is marked hidden to
            // match, so panelState agrees with the sheet before any listener is attached.
            behavior.setState(5);

            VisualSearchBackgroundVM vm = getBackgroundVM();
            if (vm != null) {
                vm.panelState = SheetState4.STATE_HIDDEN;
            }

            // Installed after the initial setState, so that first state change is made before
            // these listeners are in place.
            behavior.onStateChangeListener = new StateChangeListener(this);
            behavior.onSettledListener = new SettledListener(this);
        }

        setExpandedLayout(false);

        SearchBottomSheetBehavior behavior1 = sheetBehavior;
        if (behavior1 != null) {
            behavior1.addCallback(new VisualSearchSheetCallback(this, context));
        }
    }

    /**
     * No-op when the requested value equals the current one; the field is updated before the
     * layout params are checked, so a later call with the same value returns early even if nothing
     * was applied.
     */
    public final void setExpandedLayout(boolean expanded) {
        if (expanded == expandedLayout) {
            return;
        }

        expandedLayout = expanded;

        View view = (View) lazyRootLayout.getValue();
        NavLayoutParams params = null;
        ViewGroup.LayoutParams layoutParams = view == null ? null : view.getLayoutParams();
        if (layoutParams instanceof NavLayoutParams) {
            params = (NavLayoutParams) layoutParams;
        }

        // Rule value 21 when expanded and 0 otherwise; if the root's params already hold this
        // value, the params are not reapplied.
        int layoutRule = expanded ? 21 : 0;
        if (params != null) {
            if (layoutRule == params.layoutRule) {
                return;
            }
            params.layoutRule = layoutRule;
        }

        RelativeLayout layout = (RelativeLayout) lazyRootLayout.getValue();
        if (layout != null) {
            // Params stay null when the root's params are not NavLayoutParams, and that null is
            // what is passed here.
            ViewUtils.applyLayoutParams(layout, params);
        }
    }

    /**
     * Offsets from 0.9 upward (including above 1) target state 3, offsets in (0.2, 0.9) target
     * state 4, and 0.2 or less is declined outright without stashing anything. Example: 0.5
     * targets 4, 0.95 targets 3, 0.1 returns false.
     */
    @Override
    public final boolean isSheetDraggable(float offset) {
        int targetState;
        if (offset >= 0.9f) {
            targetState = 3;
        } else if (offset > 0.2f && offset <= 1f) {
            targetState = 4;
        } else {
            return false;
        }

        SearchBottomSheetBehavior behavior = sheetBehavior;
        // When the sheet is not flagged as collapsing, the offset is kept in pendingSlideOffset
        // for a later getMaxHeightRatio call and the request is declined.
        if (behavior == null || !behavior.isCollapsing) {
            pendingSlideOffset = offset;
            return false;
        }

        // The behavior's last state decides the branch: null or 1 declines with nothing stashed, 2
        // declines and stashes unless keepExpanded is set (then it declines without stashing), any
        // other state applies the target.
        Integer peekHeightState = getPeekHeight();
        if (peekHeightState == null) {
            return false;
        }
        switch (peekHeightState) {
            case 1:
                return false;
            case 2:
                if (keepExpanded) {
                    return false;
                }
                break;
            default:
                if (targetState == 3) {
                    // Full target: recompute the expanded peek height, and if the panel was
                    // recorded as hidden, flag the panel as initialized.
                    expandSheet();
                    VisualSearchBackgroundVM vm = getBackgroundVM();
                    if ((vm == null ? null : vm.panelState) == SheetState4.STATE_HIDDEN) {
                        VisualSearchBackgroundVM bvm = getBackgroundVM();
                        if (bvm != null) {
                            bvm.isPanelInitialized = true;
                        }
                    }
                } else {
                    // Partial target: the offset becomes the custom screen ratio, which resizes
                    // the peek, and the panel is flagged as not initialized.
                    setSheetOffset(offset);
                    VisualSearchBackgroundVM bvm = getBackgroundVM();
                    if (bvm != null) {
                        bvm.isPanelInitialized = false;
                    }
                }

                // Moves the behavior to the target state; true tells the caller the request was
                // applied.
                setPeekHeight2(targetState);
                return true;
        }

        pendingSlideOffset = offset;
        return false;
    }

    @Override
    public final void expandSheet() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        int statusBarHeight = StatusBarHelper2.getStatusBarHeight(ctx);
        // Larger of 10% of the container minus the status bar and the top inset plus 5dp. Example:
        // container 2000, status bar 50, inset 100, 5dp as 15 px gives max(150, 115) = 150.
        int peekHeight = Math.max((int) (getContainerHeight() * 0.1f) - statusBarHeight, getCommonParamValue() + DensityUtils.dpToPx(DimensionUtils.resolve(Integer.valueOf(5))));
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            behavior.customPeekHeight = peekHeight;
            // minPeekHeight is only updated with a positive value; customPeekHeight is set
            // regardless.
            if (peekHeight > 0) {
                behavior.minPeekHeight = peekHeight;
            }
        }
    }

    @Override
    public final void addSheetCallback(SheetBehaviorCallback callback) {
        listeners.add(callback);
    }

    /**
     * True removes the custom peek height and applies the expanded layout rule; false restores the
     * minimum peek height, applies the non-expanded rule and drops the recorded RecyclerViews.
     * Without a context or behavior nothing changes.
     */
    @Override
    public final void setSheetDraggable(boolean visible) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            int statusBarHeight = StatusBarHelper2.getStatusBarHeight(context);

            if (!visible) {
                behavior.customPeekHeight = Math.max((int) (getContainerHeight() * 0.1f) - statusBarHeight, getCommonParamValue() + DensityUtils.dpToPx(DimensionUtils.resolve(Integer.valueOf(5))));
                setExpandedLayout(false);
                nestedScrollViews.clear();
                return;
            }
            behavior.customPeekHeight = 0;
            setExpandedLayout(true);
        }
    }

    /**
     * Recursive walk over a content tree; non-ViewGroups are ignored, and any throwable from the
     * walk is caught and wrapped so it never reaches the caller.
     */
    @Override
    public final void attachSheetContent(View view) {
        try {
            if (!(view instanceof ViewGroup)) {
                return;
            }

            // A plain RecyclerView ends the walk at itself: if it had nested scrolling on, it is
            // recorded and switched off so the sheet handles the scroll. ProfileItemView instead
            // gets a child-attach listener and continues into the checks below.
            if (view instanceof RecyclerView) {
                if (!(view instanceof ProfileItemView)) {
                    if (((RecyclerView) view).isNestedScrollingEnabled()) {
                        nestedScrollViews.add((RecyclerView) view);
                        ((RecyclerView) view).setNestedScrollingEnabled(false);
                    }
                    return;
                }
                ((ProfileItemView) view).addOnChildAttachStateChangeListener(new ChildAttachListener(this));
            }

            if (view instanceof ViewPager) {
                // ViewPager handling is posted to the view's queue rather than run now.
                HandlerHook.viewPost(view, new ViewPostRunnable(this, view));
            } else if ((Object) view instanceof ChildListenerHost) {
                // Children already present are walked first, then a listener is registered on the
                // host for children that change later.
                for (Iterator iterator = new ViewGroupChildren((ViewGroup) view).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    attachSheetContent(child);
                }

                ChildStateListener listener = new ChildStateListener(this);
                ((ChildListenerHost) (Object) view).childListeners.add(listener);
            } else if (view instanceof ViewGroup) {
                for (Iterator iterator = new ViewGroupChildren((ViewGroup) view).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    attachSheetContent(child);
                }
            }

            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable t) {
            ResultWrapper.constructor_impl(new ResultFailure(t));
        }
    }

    @Override
    public final Integer getPeekHeight() {
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior == null) {
            return null;
        }
        // Returns the behavior's lastState, or null before the behavior is located.
        return behavior.lastState;
    }

    @Override
    public final void setSheetOffset(float offset) {
        // Only offsets strictly between 0 and 1 are accepted. The ratio is stored before the
        // context check, so it takes effect in getInitialScreenRatio even when no context is
        // available. Example: 0.3 gives remaining 0.7, so 2000 * 0.7 - 50 = 1350 px.
        if (!(offset <= 0) && !(offset >= 1)) {
            customScreenRatio = offset;
            Context context = getContext();
            if (context == null) {
                return;
            }
            int statusBarHeight = StatusBarHelper2.getStatusBarHeight(context);
            VisualSearchBehavior<?> behavior = sheetBehavior;
            if (behavior != null) {
                behavior.setPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
                behavior.setCustomPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
            }
        }
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    /**
     * Recomputes every height the same way setupBehavior does, then reapplies the behavior's last
     * state so the sheet stays where it was under the new dimensions.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        HostActivity activity = FragmentFinder.findActivity(this);
        if (activity == null) {
            return;
        }

        int statusBarHeight = StatusBarHelper2.getStatusBarHeight(activity);

        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            behavior.setPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
        }

        View view = (View) lazyContentView.getValue();
        if (view != null) {
            ViewGroup.LayoutParams containerParams = view.getLayoutParams();
            if (containerParams != null) {
                containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        VisualSearchBehavior<?> behavior1 = sheetBehavior;
        if (behavior1 != null) {
            behavior1.containerHeight = getContainerHeight();
            behavior1.setCustomPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
            behavior1.halfExpandedOffset = (int) (getContainerHeight() * 0.8f) - statusBarHeight;
            getContainerHeight();
            behavior1.customPeekHeight = Math.max((int) (getContainerHeight() * 0.1f) - statusBarHeight, getCommonParamValue() + DensityUtils.dpToPx(DimensionUtils.resolve(Integer.valueOf(5))));
            behavior1.setState(behavior1.lastState);
        }

        IVisualSearchHalfScreenAbility ability = AbilityResolver3.findHalfScreenAbility(FragmentFinder.findActivity(this));
        // The draggable mode is derived again from the activity's half-screen ability; a missing
        // ability counts as disabled.
        setSheetDraggable(ability != null && ability.isHalfScreenEnabled());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so no recorded RecyclerViews or callbacks outlive the
        // assem.
        nestedScrollViews.clear();
        listeners.clear();
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Binding happens once the parent is set, so lookups through AbilityLocator can find this
        // assem only from this point on.
        AbilityLocator.bind(this);
    }

    @Override
    public final void onParentViewCreated() {
        super.onParentViewCreated();
        View contentView = (View) lazyContentView.getValue();
        if (contentView != null) {
            // sheetBehavior stays null if the content view is missing or carries no behavior;
            // every other method checks for null before using it.
            sheetBehavior = SheetBehaviorLocator.locate(contentView);
        }

        View view = LJJIZ();
        Context context = getContext();
        if (context == null) {
            return;
        }

        int statusBarHeight = StatusBarHelper2.getStatusBarHeight(context);
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            behavior.setPeekHeight((int) (getContainerHeight() * getRemainingRatio()) - statusBarHeight);
        }

        // With an observer, a global layout listener is registered and setupBehavior is not called
        // here. Without one, setup runs at once, and the root fragment page is refreshed unless
        // the enter settings enable showMMODRectFromCircle or enableCircleMiddlePage.
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null) {
            GlobalLayoutListener listener = new GlobalLayoutListener(this, view);
            observer.addOnGlobalLayoutListener(listener);
            ListenerHelper.addListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
        } else {
            setupBehavior();

            VisualSearchDetailSharedVM vm = getDetailSharedVM();
            VisualSearchEnterModel enterInfo = vm == null ? null : vm.enterModel;
            if (enterInfo != null) {
                VisualSearchResultPageModel resultPageSettings = enterInfo.resultPageSettings;
                if (resultPageSettings != null && resultPageSettings.showMMODRectFromCircle) {
                    return;
                }
            }

            VisualSearchDetailSharedVM vm1 = getDetailSharedVM();
            enterInfo = vm1 == null ? null : vm1.enterModel;
            if (enterInfo != null) {
                VisualSearchResultPageModel resultPageSettings = enterInfo.resultPageSettings;
                if (resultPageSettings != null && resultPageSettings.enableCircleMiddlePage) {
                    return;
                }
            }

            Fragment fragment = FragmentFinder.findFragment(this);
            if (fragment != null) {
                IVisualSearchRootFragmentAbility ability = (IVisualSearchRootFragmentAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchRootFragmentAbility.class, null);
                if (ability != null) {
                    ability.refreshPage();
                }
            }
        }
    }

    public final Ability2 provideAbility(String key) {
        // Only the sheet behavior ability key is served by this assem.
        switch (key.hashCode()) {
            case -2019758652:
                return this;
            default:
                return null;
        }
    }

    @Override
    public final float getSheetTop() {
        return getInitialScreenRatio();
    }

    public final int getContainerHeight() {
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            IVisualSearchCommonParamAbility ability = (IVisualSearchCommonParamAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchCommonParamAbility.class, null);
            if (ability != null) {
                return ability.getContainerHeight();
            }
        }
        // Fallback when no common-param ability is reachable: the screen height of the hosting
        // activity.
        return ScreenMetrics.getScreenHeight(FragmentFinder.findActivity(this));
    }

    @Override
    public final void setPeekHeight2(int state) {
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior != null) {
            behavior.setState(state);
        }
    }

    @Override
    public final Float getMaxHeightRatio() {
        // One-shot read: the stashed offset is returned once and cleared, so a second call returns
        // null until isSheetDraggable stashes a new one.
        Float temp = pendingSlideOffset;
        pendingSlideOffset = null;
        return temp;
    }

    /**
     * Share of the container below the sheet top. Example: ratio 0.6 gives 0.4, which all
     * peek-height formulas multiply by the container height.
     */
    public final float getRemainingRatio() {
        return 1 - getInitialScreenRatio();
    }

    @Override
    public final Boolean isSheetHidden() {
        SearchBottomSheetBehavior behavior = sheetBehavior;
        if (behavior == null) {
            return null;
        }
        return behavior.isHidden;
    }

    /**
     * Precedence is the ratio set through setSheetOffset, then the enter model's result-page
     * initialScreenRatio, then 0.6 when neither is available.
     */
    public final float getInitialScreenRatio() {
        Float offset = customScreenRatio;
        if (offset != null) {
            return offset;
        }
        VisualSearchDetailSharedVM vm = getDetailSharedVM();
        VisualSearchEnterModel enterInfo = vm == null ? null : vm.enterModel;
        if (enterInfo != null && enterInfo.resultPageSettings != null) {
            return enterInfo.resultPageSettings.initialScreenRatio;
        }
        return 0.6f;
    }
}
