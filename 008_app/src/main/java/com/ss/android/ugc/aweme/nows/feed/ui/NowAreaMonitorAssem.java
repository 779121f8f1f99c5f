/*
 * Decides how much of a post cell sits on screen and publishes the result to the cell's view
 * models. onViewCreated wires an attach listener, a fragment resume observer and view-model
 * subscriptions, and onBind binds the cell view model and moves the scroll listener onto the
 * collection list. State changes arrive through onStateUpdate or the resume observer and pass
 * through dispatchState, which can wait for item animations before AreaMonitorStateUpdater runs.
 * computeVisibility grades the cell as active, partial or inactive, and updateVisibleState and
 * postCellState write the outcome as reducers into the area monitor view model. featureFlag
 * chooses between lazy holders and fields filled on first use.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import app.ui.AbilityLocator;
import app.ui.ActiveAreaState;
import app.ui.AnimationEndCallback;
import app.ui.AreaAnimatorListener;
import app.ui.AreaAttachListener;
import app.ui.AreaLayoutChangeListener;
import app.ui.AreaMonitorAbilityProvider;
import app.ui.AreaMonitorAnimationCheck;
import app.ui.AreaMonitorCallback;
import app.ui.AreaMonitorContainerProvider;
import app.ui.AreaMonitorHalfDensityProvider;
import app.ui.AreaMonitorHalfWidthProvider;
import app.ui.AreaMonitorHelper;
import app.ui.AreaMonitorListProvider;
import app.ui.AreaMonitorStateUpdater;
import app.ui.AreaMonitorVMArgsMapper;
import app.ui.AreaMonitorVMKeySupplier;
import app.ui.AreaScrollListener;
import app.ui.AreaState;
import app.ui.AssemBindable;
import app.ui.AssemHostUtils;
import app.ui.AssemItemHolder;
import app.ui.AssemSlot;
import app.ui.AssemVMFactory;
import app.ui.AwemeCache;
import app.ui.AwemeStateChecker;
import app.ui.BubbleViewState;
import app.ui.CellStateEvent;
import app.ui.CellVMArgsMapper;
import app.ui.CellVMKeySupplier;
import app.ui.CellViewHolder;
import app.ui.DispatcherProvider;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ExternalRequestHandler;
import app.ui.HolderChangeEvent;
import app.ui.HolderChangeHandler;
import app.ui.HolderShowEvent;
import app.ui.HolderShowEventHandler;
import app.ui.HolderShowHandler;
import app.ui.HostActivity;
import app.ui.InactiveAreaState;
import app.ui.ItemAnimator;
import app.ui.KClassRef;
import app.ui.KClassifierRef;
import app.ui.KProperty;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.NoopComponentMarker;
import app.ui.NowCellItem;
import app.ui.NowFeatureFlags;
import app.ui.NowLikeState;
import app.ui.OtherCollectionLocator;
import app.ui.PageStateEvent;
import app.ui.PageVMArgsMapper;
import app.ui.PageVMKeySupplier;
import app.ui.PartialAreaState;
import app.ui.PostCellState;
import app.ui.PowerListView;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ReflectionFactory;
import app.ui.ScreenUtils;
import app.ui.SetCellConfigReducer;
import app.ui.SetPostCellState;
import app.ui.SubscribeHelper;
import app.ui.VideoVMArgsMapper;
import app.ui.ViewModelLazyFactory;
import app.ui.VisibilityChecker;
import app.ui.VisibleState;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nows.ability.NowListAbility;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionAbility;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowAreaMonitorViewModel;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPageViewModel;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel;

import java.util.List;
import java.util.Objects;

public final class NowAreaMonitorAssem extends ReusedUIContentAssem<NowAreaMonitorAssem> implements AssemBindable<NowCellItem>, AreaMonitorCallback {
    /**
     * Property references handed to the view-model delegates; index 0 is cellVM, 1 is
     * areaMonitorVM and 2 is pageVM, and every getValue call relies on that order.
     */
    public static final KProperty<Object>[] delegateProperties;
    public final PropertyDelegate areaMonitorVM;
    public final LazyValue contentViewLazy;
    public final PropertyDelegate pageVM;
    public final AreaAnimatorListener animatorListener;
    public final PropertyDelegate cellVM;
    /**
     * Read once per instance before the constructor body runs: a negative value selects the lazy
     * holders, any other value selects the nullable fields filled on first use.
     */
    public final int featureFlag = NowFeatureFlags.lazyMode;
    public final LazyValue halfHeightLazy;
    /**
     * Half the screen height in pixels, computed and kept on the first geometry check when
     * featureFlag is not negative.
     */
    public Float halfHeightPx;
    public final LazyValue halfWidthLazy;
    /**
     * Same as halfHeightPx but for the screen width; only needed for items inside a collection.
     */
    public Float halfWidthPx;
    public final View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Cached ability lookup used when featureFlag is not negative; it stays null while the lookup
     * finds nothing.
     */
    public NowListAbility listAbility;
    public final LazyValue listAbilityLazy;
    public PowerListView listView;
    public final LazyValue listViewLazy;
    /**
     * Serves as the visibility answer for buildFlag items that are not in a collection; it starts
     * false.
     */
    public boolean lastVisibleFlag;
    public final AreaScrollListener scrollListener;
    /**
     * A plain lazy rather than a property delegate, so it needs no entry in delegateProperties.
     */
    public final LazyValue videoVM;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[3];
        PropertyReference propertyReference = new PropertyReference(NowAreaMonitorAssem.class, "cellVM", "getCellVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowPostCellViewModel;", 0);
        ReflectionFactory reflectionFactory = Reflection.factory;
        reflectionFactory.getClass();
        kPropertyArr[0] = propertyReference;
        PropertyReference propertyReference2 = new PropertyReference(NowAreaMonitorAssem.class, "areaMonitorVM", "getAreaMonitorVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowAreaMonitorViewModel;", 0);
        reflectionFactory.getClass();
        kPropertyArr[1] = propertyReference2;
        PropertyReference propertyReference3 = new PropertyReference(NowAreaMonitorAssem.class, "pageVM", "getPageVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowPageViewModel;", 0);
        reflectionFactory.getClass();
        kPropertyArr[2] = propertyReference3;
        delegateProperties = kPropertyArr;
    }

    public NowAreaMonitorAssem() {
        KClassRef cellVMClass = Reflection.classOf(NowPostCellViewModel.class);
        LazyValue lazyValue = null;
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        // Cell view model, keyed by CellVMKeySupplier with arguments mapped by CellVMArgsMapper;
        // later reads pass delegateProperties[0].
        this.cellVM = ViewModelLazyFactory.delegateOf(this, AssemVMFactory.ownerOf(this, (KClassifierRef) cellVMClass), null, dslBuilder, new CellVMKeySupplier(cellVMClass), null, CellVMArgsMapper.INSTANCE);
        KClassRef areaMonitorVMClass = Reflection.classOf(NowAreaMonitorViewModel.class);
        this.areaMonitorVM = ViewModelLazyFactory.delegateOf(this, AssemVMFactory.ownerOf(this, (KClassifierRef) areaMonitorVMClass), null, dslBuilder, new AreaMonitorVMKeySupplier(areaMonitorVMClass), null, AreaMonitorVMArgsMapper.INSTANCE);
        this.videoVM = ViewModelLazyFactory.lazyOf(this, Reflection.classOf(VideoViewModel.class), VideoVMArgsMapper.INSTANCE);
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef pageVMClass = Reflection.classOf(NowPageViewModel.class);
        // Unlike the other delegates, the page view model is given NoopComponentMarker in the
        // third argument slot.
        this.pageVM = ViewModelLazyFactory.delegateOf(this, AssemVMFactory.ownerOf(this, (KClassifierRef) pageVMClass), noopComponentMarker, dslBuilder, new PageVMKeySupplier(pageVMClass), null, PageVMArgsMapper.INSTANCE);
        // In non-negative mode these four stay null, so each accessor must branch on featureFlag
        // before reading them.
        this.listAbilityLazy = this.featureFlag < 0 ? LazyFactory.lazy(new AreaMonitorAbilityProvider(this)) : lazyValue;
        this.listViewLazy = this.featureFlag < 0 ? LazyFactory.lazy(new AreaMonitorListProvider(this)) : lazyValue;
        this.halfHeightLazy = this.featureFlag < 0 ? LazyFactory.lazy(new AreaMonitorHalfDensityProvider(this)) : lazyValue;
        this.halfWidthLazy = this.featureFlag < 0 ? LazyFactory.lazy(new AreaMonitorHalfWidthProvider(this)) : lazyValue;
        // Listeners are built once per assem, so the same instance can be removed and added again
        // across binds.
        this.animatorListener = new AreaAnimatorListener(this);
        this.scrollListener = new AreaScrollListener(this);
        this.layoutChangeListener = new AreaLayoutChangeListener(this);
        // Always created, whatever the flag; computeVisibility measures the view it yields.
        this.contentViewLazy = LazyFactory.lazy(new AreaMonitorContainerProvider(this));
    }

    /**
     * Returns the list ability from the lazy in negative mode, otherwise from the cached field,
     * falling back to an AbilityLocator search on this assem's host. A null search result leaves
     * the field null, so the search runs again on the next call.
     */
    public final NowListAbility getListAbility() {
        if (this.featureFlag < 0) {
            return (NowListAbility) this.listAbilityLazy.getValue();
        }
        NowListAbility nowListAbility = this.listAbility;
        if (nowListAbility != null) {
            return nowListAbility;
        }
        NowListAbility nowListAbility2 = (NowListAbility) AbilityLocator.find(AbilityLocator.hostOf(this), NowListAbility.class, null);
        this.listAbility = nowListAbility2;
        return nowListAbility2;
    }

    /**
     * Derives the list view from the list ability and caches it in non-negative mode; with no
     * ability it returns null, and a null is looked up again on the next call.
     */
    public final PowerListView getListView() {
        if (this.featureFlag < 0) {
            return (PowerListView) this.listViewLazy.getValue();
        }
        PowerListView powerListView = this.listView;
        if (powerListView != null) {
            return powerListView;
        }
        NowListAbility listAbility = getListAbility();
        PowerListView abilityListView = listAbility != null ? listAbility.getPowerListView() : null;
        this.listView = abilityListView;
        return abilityListView;
    }

    /**
     * Accepts every item.
     */
    public final boolean canHandle(Object obj) {
        return true;
    }

    public final NowAreaMonitorViewModel getAreaMonitorVM() {
        return (NowAreaMonitorViewModel) this.areaMonitorVM.getValue(this, delegateProperties[1]);
    }

    @Override
    public final void onBind(Object obj) {
        // Hands this assem and its cell view model to AreaMonitorHelper on every bind.
        AreaMonitorHelper.bindCell(this, (NowPostCellViewModel) this.cellVM.getValue(this, delegateProperties[0]));
        NowOtherCollectionAbility collection = OtherCollectionLocator.of(this);
        if (collection != null) {
            RecyclerView recyclerView = collection.getCollectionListView();
            if (recyclerView != null) {
                // Removing before adding means a rebind of the same cell does not put a second
                // copy of this listener on that list.
                recyclerView.removeOnScrollListener(this.scrollListener);
            }
        }
        NowOtherCollectionAbility collection2 = OtherCollectionLocator.of(this);
        if (collection2 != null) {
            RecyclerView recyclerView2 = collection2.getCollectionListView();
            if (recyclerView2 != null) {
                recyclerView2.addOnScrollListener(this.scrollListener);
            }
        }
    }

    public final void onBindItems(CellViewHolder cellViewHolder, List list) {
        // The payload list is ignored; every item bind takes the full onBind path.
        onBind(cellViewHolder);
    }

    public final void onDetachView() {
    }

    public final void onViewCreated(View view) {
        // Attach-state changes of the root view reach this assem through AreaAttachListener.
        view.addOnAttachStateChangeListener(new AreaAttachListener(this));
        Fragment fragment = AssemHostUtils.getFragment(this);
        if (fragment != null) {
            Lifecycle lifecycle = fragment.getLifecycle();
            if (lifecycle != null) {
                // Ties resume events of the host fragment to a LIFECYCLE_CHANGE dispatch; with no
                // fragment or no lifecycle, no observer is added.
                lifecycle.addObserver(new NowAreaMonitorAssem$onViewCreated$2(this));
            }
        }
        ((NowPostCellViewModel) this.cellVM.getValue(this, delegateProperties[0])).observeState(this, DispatcherProvider.uiDispatcher());
        // Cell-state and page-state events go to their handlers through the UI dispatcher from
        // DispatcherProvider.
        SubscribeHelper.subscribe(this, getAreaMonitorVM(), CellStateEvent.INSTANCE, DispatcherProvider.uiDispatcher(), new HolderChangeHandler(), 4);
        SubscribeHelper.subscribe(this, (AssemViewModel) this.pageVM.getValue(this, delegateProperties[2]), PageStateEvent.INSTANCE, DispatcherProvider.uiDispatcher(), new ExternalRequestHandler(), 4);
        AssemSlot assemSlot = ((ReusedAssem) this).contentHolder;
        // Only items with buildFlag set also follow the video view model's holder show and change
        // events, and these subscriptions pass no dispatcher. The item is read from the content
        // holder, which must already be bound here.
        if (((NowCellItem) (assemSlot != null ? ((AssemItemHolder) (Object) assemSlot).item : null)).buildFlag()) {
            SubscribeHelper.subscribe(this, (AssemViewModel) this.videoVM.getValue(), HolderShowEvent.INSTANCE, null, new HolderShowEventHandler(), 6);
            SubscribeHelper.subscribe(this, (AssemViewModel) this.videoVM.getValue(), HolderChangeEvent.INSTANCE, null, new HolderShowHandler(), 6);
        }
    }

    public final void onRecycle(Object obj) {
    }

    public final void unBind() {
    }

    /**
     * Grades the cell for the given reason, checked in order: no active list or a false
     * VisibilityChecker result gives inactive; buildFlag items decide by collection or flag state
     * plus the Aweme eligibility check and never measure geometry; every other item is measured
     * against the screen's centre lines.
     */
    public final AreaState computeVisibility(PostCellState cellState) {
        Float f;
        Float f2;
        boolean z;
        NowListAbility listAbility = getListAbility();
        if (listAbility == null || !listAbility.isListActive()) {
            return new InactiveAreaState(cellState);
        }
        if (!VisibilityChecker.isVisible(this)) {
            return new InactiveAreaState(cellState);
        }
        // The like state is carried into any active result, so consumers get it together with
        // visibility.
        NowLikeState nowLikeState = ((BubbleViewState) ((AssemViewModel) this.cellVM.getValue(this, delegateProperties[0])).getState()).likeState;
        AssemSlot assemSlot = ((ReusedAssem) this).contentHolder;
        if (((NowCellItem) (assemSlot != null ? ((AssemItemHolder) (Object) assemSlot).item : null)).buildFlag()) {
            HostActivity host = AssemHostUtils.getHost(this);
            // The Aweme comes from the host's cache and is null when there is no host; the
            // eligibility check receives it either way.
            Aweme aweme = host != null ? AwemeCache.getAweme(host) : null;
            AssemSlot assemSlot2 = ((ReusedAssem) this).contentHolder;
            if (((NowCellItem) (assemSlot2 != null ? ((AssemItemHolder) (Object) assemSlot2).item : null)).buildFlag()) {
                AssemSlot assemSlot3 = ((ReusedAssem) this).contentHolder;
                boolean visible;
                // Inside a collection only the collection's current item can be active, and a
                // missing collection makes the cell inactive.
                if (((NowCellItem) (assemSlot3 != null ? ((AssemItemHolder) (Object) assemSlot3).item : null)).isInCollection()) {
                    NowOtherCollectionAbility collection = OtherCollectionLocator.of(this);
                    if (collection == null) {
                        return new InactiveAreaState(cellState);
                    }
                    AssemSlot assemSlot4 = ((ReusedAssem) this).contentHolder;
                    visible = collection.isCurrentItem((NowCellItem) (assemSlot4 != null ? ((AssemItemHolder) (Object) assemSlot4).item : null));
                } else {
                    visible = this.lastVisibleFlag;
                }
                // Both the visibility answer and the eligibility check must pass; otherwise
                // control falls through to the inactive result.
                if (visible && AwemeStateChecker.getInstance().isEligible(aweme)) {
                    return new ActiveAreaState(cellState, nowLikeState);
                }
            }
            return new InactiveAreaState(cellState);
        }
        // The rect is filled only when the content view is attached and shown; z then records
        // whether any part of the view is visible on screen.
        Rect rect = new Rect();
        View view = (View) this.contentViewLazy.getValue();
        boolean z4 = true;
        if (!view.isAttachedToWindow() || !view.isShown()) {
            z4 = false;
        }
        if (!z4) {
            z = false;
        } else {
            z = view.getGlobalVisibleRect(rect);
        }
        if (this.featureFlag < 0) {
            f = (Float) this.halfHeightLazy.getValue();
        } else {
            Float f3 = this.halfHeightPx;
            if (f3 != null) {
                f = f3;
            } else {
                Context context = getContext();
                int i = 0;
                if (context != null) {
                    i = ScreenUtils.getScreenHeight(context);
                }
                // Half the screen height: a 2400-pixel screen gives 1200.0, and a missing context
                // gives 0.0.
                Float valueOf = Float.valueOf((((float) i) * 1.0f) / 2);
                this.halfHeightPx = valueOf;
                f = valueOf;
            }
        }
        // A rect spanning 900 to 1500 crosses a 1200.0 line and qualifies, while 1300 to 1900 does
        // not. When the view is not attached or not shown, the rect stays all zeros and meets this
        // test only when the threshold is 0.
        float floatValue = f.floatValue();
        // The view must cross the screen's horizontal center line.
        if (rect.top <= floatValue && rect.bottom >= floatValue) {
            AssemSlot assemSlot5 = ((ReusedAssem) this).contentHolder;
            // Items outside a collection become active on the vertical test alone.
            if (!((NowCellItem) (assemSlot5 != null ? ((AssemItemHolder) (Object) assemSlot5).item : null)).isInCollection()) {
                return new ActiveAreaState(cellState, nowLikeState);
            }
            if (this.featureFlag < 0) {
                f2 = (Float) this.halfWidthLazy.getValue();
            } else {
                Float f4 = this.halfWidthPx;
                if (f4 != null) {
                    f2 = f4;
                } else {
                    Context context2 = getContext();
                    int i2 = 0;
                    if (context2 != null) {
                        i2 = ScreenUtils.getScreenWidth(context2);
                    }
                    // For a 1080-pixel-wide screen this gives 540.0.
                    Float valueOf2 = Float.valueOf((((float) i2) * 1.0f) / 2);
                    this.halfWidthPx = valueOf2;
                    f2 = valueOf2;
                }
            }
            float floatValue2 = f2.floatValue();
            // z2 holds when the rect straddles the vertical centre line, and z3 holds when the
            // collection reports this item as current; either one makes the cell active.
            boolean z2 = rect.left <= floatValue2 && rect.right >= floatValue2;
            boolean z3 = false;
            NowOtherCollectionAbility collection2 = OtherCollectionLocator.of(this);
            if (collection2 != null) {
                AssemSlot assemSlot6 = ((ReusedAssem) this).contentHolder;
                z3 = collection2.isCurrentItem((NowCellItem) (assemSlot6 != null ? ((AssemItemHolder) (Object) assemSlot6).item : null));
            }
            if (z2 || z3) {
                return new ActiveAreaState(cellState, nowLikeState);
            }
        }
        // Cells that fail the centre tests but still show some pixels are partial; this includes
        // collection items that miss both horizontal checks.
        if (z) {
            return new PartialAreaState(cellState);
        }
        return new InactiveAreaState(cellState);
    }

    /**
     * Runs AreaMonitorStateUpdater for the reason right away when z is true. Otherwise it wraps
     * the updater in AreaMonitorAnimationCheck and queues that on the list's item animator to run
     * when idle, or runs it at once when there is no list or no animator; the Boolean the check
     * returns is discarded.
     */
    public final void dispatchState(PostCellState cellState, boolean z) {
        AreaMonitorStateUpdater areaMonitorStateUpdater = new AreaMonitorStateUpdater(this, cellState);
        if (z) {
            areaMonitorStateUpdater.invoke();
            return;
        }
        AreaMonitorAnimationCheck areaMonitorAnimationCheck = new AreaMonitorAnimationCheck(this, areaMonitorStateUpdater);
        RecyclerView listView = getListView();
        boolean z2 = true;
        if (listView != null) {
            ItemAnimator itemAnimator = listView.getItemAnimator();
            if (itemAnimator != null) {
                // Wait for running item animations before updating the state.
                itemAnimator.runWhenIdle(new AnimationEndCallback(areaMonitorAnimationCheck));
                z2 = false;
            }
        }
        if (z2) {
            ((Boolean) areaMonitorAnimationCheck.invoke()).booleanValue();
        }
    }

    /**
     * A like or bubble change first runs a dispatch that may be deferred, then updates the visible
     * state right away, then records CELL_STATE_CHANGE.
     */
    @Override
    public final void onStateUpdate(NowLikeState nowLikeState, BubbleViewState bubbleViewState) {
        PostCellState postCellState = PostCellState.CELL_STATE_CHANGE;
        dispatchState(postCellState, false);
        updateVisibleState(postCellState);
        postCellState(postCellState);
    }

    /**
     * Stores the reason for the latest update in the area monitor view model through a
     * SetPostCellState reducer; requireNonNull throws if the view model is missing.
     */
    public final void postCellState(PostCellState postCellState) {
        AssemViewModel areaMonitorVM = getAreaMonitorVM();
        Objects.requireNonNull(areaMonitorVM);
        areaMonitorVM.setState(new SetPostCellState(postCellState));
    }

    public final void updateVisibleState(PostCellState postCellState) {
        // Grades right away without waiting for animations; only an active result counts as
        // VISIBLE_ENOUGH, so partial and inactive both map to NOT_VISIBLE_ENOUGH.
        VisibleState visibleState = computeVisibility(postCellState) instanceof ActiveAreaState ? VisibleState.VISIBLE_ENOUGH : VisibleState.NOT_VISIBLE_ENOUGH;
        AssemViewModel areaMonitorVM = getAreaMonitorVM();
        Objects.requireNonNull(areaMonitorVM);
        areaMonitorVM.setState(new SetCellConfigReducer(visibleState));
    }
}
