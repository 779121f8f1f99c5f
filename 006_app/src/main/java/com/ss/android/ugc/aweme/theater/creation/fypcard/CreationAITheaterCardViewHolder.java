/*
 * Acts as the reusable feed container for one creation AI theater card, turning a bound Aweme into
 * VideoItemParams and passing each rebind to the root cell component. LJJLIIIIJ creates that
 * component and stores it in emptyCallbacks. Until it runs, the pause, resume, play-state, bind
 * and unbind forwarding steps are skipped. The current Aweme lives in lifecycleHelper and the item
 * index in delegatedProperties; every bind path updates these and reads them back. Abilities are
 * kept in one field per ability class, filled by bindAbility, read by getAbility and cleared by
 * unbindAbility. Most other feed-cell callbacks are empty or return fixed values.
 */
package com.ss.android.ugc.aweme.theater.creation.fypcard;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLoadListener;
import app.ui.AdAbility;
import app.ui.AdBinder;
import app.ui.AnimatorConfig;
import app.ui.AwemeFilter6;
import app.ui.AwemeHolder;
import app.ui.BannerContext;
import app.ui.CardActionListener;
import app.ui.CardListener;
import app.ui.CardModel;
import app.ui.CellAbilityA;
import app.ui.CellAbilityB;
import app.ui.CellChangeListener;
import app.ui.CellEventArgs;
import app.ui.CellEventSink;
import app.ui.CellLoadListener;
import app.ui.CellMeasurer;
import app.ui.CellPresenter;
import app.ui.CellStateListener;
import app.ui.CellTouchListener;
import app.ui.ComponentRegistry14;
import app.ui.ContainerSupplier;
import app.ui.ContainerUtils;
import app.ui.FeatureFlags52;
import app.ui.FeedCellCallbacks;
import app.ui.FragmentHolder;
import app.ui.HostActivity;
import app.ui.ItemHolder;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LifecycleState2;
import app.ui.PageInfo2;
import app.ui.PlayReasons;
import app.ui.PlayerPair;
import app.ui.ProtocolRegistry;
import app.ui.RegistryListener2;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ScopedCell;
import app.ui.TabChangeEvent;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility;
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility;
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility;
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CreationAITheaterCardViewHolder
        extends AssemReusedContainer<CreationAITheaterCardViewHolder, VideoItemParams> implements PageInfo2,
        ViewModelStoreOwner, FeedCellCallbacks, AbilityHost2, ScopeProvider {
    /**
     * AdBinder cached by the first LJJLIIIIJ call when debugMatchByView is zero or positive; later
     * calls reuse it instead of building a new one.
     */
    public AdBinder debugMatcherView;
    /**
     * The Aweme most recently given to setAweme, bindAweme or bindAwemeAt; stays null until one of
     * them receives a non-null Aweme, and is what getAweme and the root component see.
     */
    public Aweme lifecycleHelper;
    /**
     * Root component from the latest LJJLIIIIJ call; null before that, which is why every
     * forwarding method checks it first.
     */
    public CreationAITheaterRootCellComponent emptyCallbacks;
    /**
     * Item index last set by bindAwemeAt, rebindAweme or bindIndex; starts at 0 and is the index
     * bindAweme rebinds at.
     */
    public int delegatedProperties;
    /**
     * First of the ability slots, one per ability class; each slot holds the last object bound for
     * exactly that class object, or null.
     */
    public BottomSlideIndicatorAbility adData;
    public IPhotoModeAbility photoModeAbility;
    public IPhotoSlidesAbility promptText;
    public IPhotoSlidesEventDispatchAbility photoSlidesEventDispatchAbility;
    public ISlideIndicatorAbility slideIndicatorAbility;
    public ICommercePhotoSlideAbility feedView;
    public ICarouselComponentTranslationAbility editModel;
    public IVideoCellAbility videoCellAbility;
    public PauseTimeAbility pauseTimeAbility;
    public FeedBarSearchAbility feedBarSearchAbility;
    public CellAbilityA cellAbilityA;
    public CellAbilityB cellAbilityB;
    public RootCellCommonAbility rootCellCommonAbility;
    public FcpMetaTagAbility cardState;
    public InteractAreaMobCommonAbility interactAreaMobCommonAbility;
    public InteractAreaSizeMobAbility livePlayer;
    /**
     * Created on the first registerAbilityLoadListener call, so it stays null if nothing
     * registers; it is only passed on when a FeedBarSearchAbility is bound.
     */
    public List<AbilityLoadListener> abilityLoadListeners;
    /**
     * Read once from FeatureFlags52 when the object is built; its sign decides whether the root
     * binder comes from the lazy aimeRepository or the cached debugMatcherView.
     */
    public final int debugMatchByView = FeatureFlags52.assemMode;
    /**
     * Source of the fragment, item view and feed params used in the constructor, buildItemParams
     * and LJJLIIIIJ.
     */
    public final FragmentHolder debugScoreView;
    public final HostActivity darkTextColors;
    public final Fragment hostFragment;
    public final View FLAG_BITS;
    /**
     * Ability host of the holder's scoped cell, or null when the holder has none; returned as is
     * by getAbilityHost.
     */
    public final AbilityHost darkCardColors;
    public final Fragment lifecycleFragment;
    /**
     * Built from the holder in the constructor and never reassigned; bindAweme asks it whether to
     * skip rebinding a given Aweme.
     */
    public final AwemeFilter6 isRefine;
    /**
     * Set only when debugMatchByView is negative; otherwise null, and LJJLIIIIJ never reads it in
     * that case.
     */
    public final LazyValue aimeRepository;

    /**
     * Captures everything it needs from fragmentHolder up front, so the holder's fragment, item
     * view and scoped cell must already be set when this runs.
     */
    public CreationAITheaterCardViewHolder(FragmentHolder fragmentHolder, ItemHolder<CreationAITheaterCardViewHolder, VideoItemParams> itemHolder) {
        super(itemHolder);
        debugScoreView = fragmentHolder;
        darkTextColors = fragmentHolder.fragment.getActivity();
        hostFragment = fragmentHolder.fragment;
        FLAG_BITS = fragmentHolder.itemView;
        ScopedCell scopedCell = fragmentHolder.scopedCell;
        // The ability host is looked up only when a scoped cell exists, so a holder without one
        // gives a null host instead of failing.
        darkCardColors = scopedCell != null ? ContainerUtils.abilityHostOf(scopedCell) : null;
        lifecycleFragment = fragmentHolder.fragment;
        isRefine = new AwemeFilter6(fragmentHolder);
        // A negative mode creates the root cell binder lazily instead of caching it in debugMatcherView
        aimeRepository = debugMatchByView < 0 ? LazyFactory.create(new ContainerSupplier(this)) : null;
    }

    public final void setCellEventSink(CellEventSink sink) {}

    public final void setCellLoadListener(CellLoadListener listener) {}

    public final void onScrollStart() {}

    public final void onFocusIndex(int index, boolean focused) {}

    public final void onCellCreate() {}

    public final View getCoverView() {
        return null;
    }

    public final boolean isFloating() {
        return false;
    }

    /**
     * Only records the Aweme and does not rebind params or notify the component, unlike bindAweme;
     * a null argument keeps the previous Aweme.
     */
    public final void setAweme(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        lifecycleHelper = aweme;
    }

    public final PlayerPair getPlayerPair() {
        return null;
    }

    public final void onCellBound() {}

    public final void onCellStart() {}

    public final void setCellTouchListener(CellTouchListener listener) {}

    public final void onCellAttach() {}

    public final void setFullScreen(boolean fullScreen) {}

    public final AbilityHost getAbilityHost() {
        return darkCardColors;
    }

    public final void onSelected(int from, String eventType) {}

    public final void onCellShown() {}

    public final boolean isMuted() {
        throw null;
    }

    public final void onUnselected(int from, String eventType) {}

    public final void onProgressChanged(long progress) {}

    public final void onPauseFromUser(boolean paused) {
        throw null;
    }

    public final void onPlayProgress(int position, long progress) {}

    public final CellMeasurer getMeasurer() {
        return null;
    }

    /**
     * Same value as getAweme and getBoundAweme: the stored lifecycleHelper.
     */
    public final Aweme getCurrentAweme() {
        return getAweme();
    }

    public final CellPresenter getPresenter() {
        return null;
    }

    public final void onDetachFromScreen() {
        throw null;
    }

    public final void onCellReady() {}

    /**
     * Stores the Aweme before asking the filter, so an intercepted Aweme still becomes current
     * even though no params are built for it. Otherwise it rebinds at the last index, so after
     * bindAwemeAt(3, a), calling bindAweme(b) rebinds b at index 3. It does not call onAwemeBound,
     * unlike bindAwemeAt.
     */
    public final void bindAweme(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        lifecycleHelper = aweme;
        AwemeFilter6 filter = isRefine;
        if (filter != null && filter.intercept(aweme)) {
            return;
        }
        LJJLIIJ(delegatedProperties, buildItemParams(debugScoreView, aweme));
    }

    public final PageInfo2 findPageInfo(String pageName) {
        return null;
    }

    public final View getContainerView() {
        return FLAG_BITS;
    }

    /**
     * Looks up every CreationAITheaterAdaptionProtocol registered on this container's ability host
     * and calls each one in list order; a null list means no adaptions, and nothing is called.
     */
    public final void notifyAdaptionsReady() {
        List list = ProtocolRegistry.findImplementations(ContainerUtils.abilityHostOf(this), CreationAITheaterAdaptionProtocol.class, false);
        if (list != null) {
            for (CreationAITheaterAdaptionProtocol protocol : (List<CreationAITheaterAdaptionProtocol>) list) {
                protocol.notifyAdaptionsReady();
            }
        }
    }

    /**
     * With a negative mode the binder comes from the lazy value. Otherwise, the first call builds
     * an AdBinder from a BannerContext named "cell_creation_aitheater" that carries the holder and
     * its feed params, and caches it. Every call creates a new root component and replaces
     * emptyCallbacks, so the old component stops receiving forwarded calls.
     */
    public final ReusedUIAssem<?> LJJLIIIIJ() {
        AdBinder repository;
        if (debugMatchByView < 0) {
            repository = (AdBinder) aimeRepository.getValue();
        } else {
            repository = debugMatcherView;
            if (repository == null) {
                BannerContext context = new BannerContext();
                context.cellName = "cell_creation_aitheater";
                // The chained assignment stores the holder in the context first and then copies
                // that holder's feedParams.
                context.feedParams = (context.fragmentHolder = debugScoreView).feedParams;
                repository = new AdBinder(context);
                debugMatcherView = repository;
            }
        }
        return emptyCallbacks = new CreationAITheaterRootCellComponent(repository);
    }

    /**
     * Returns the same fragment as il2, because lifecycleFragment and hostFragment are both set
     * from fragmentHolder.fragment.
     */
    public final LifecycleOwner LJJLIIIJJIZ() {
        return lifecycleFragment;
    }

    /**
     * Builds fresh params on each call from fragmentHolder.feedParams, which it reads without null
     * checks, so feedParams and its param must be non-null. A null Aweme leaves the Aweme unset,
     * but the callers in this class always pass a non-null one.
     */
    public final VideoItemParams buildItemParams(FragmentHolder fragmentHolder, Aweme aweme) {
        VideoItemParams item = VideoItemParams.newBuilder();
        item.setEventType(fragmentHolder.feedParams.eventType);
        item.setMyProfile(fragmentHolder.feedParams.isMyProfile);
        item.setPageType(fragmentHolder.feedParams.pageType);
        item.setFromPostList(fragmentHolder.feedParams.isFromPostList);
        item.setFragment(fragmentHolder.fragment);
        item.setBaseFeedParams(fragmentHolder.feedParams);
        item.setFrom(fragmentHolder.feedParams.param.getFrom());
        item.setAwemeFromPage(fragmentHolder.feedParams.awemeFromPage);
        item.trackerData = fragmentHolder.feedParams.param.getTracker();
        if (aweme != null) {
            item.setAweme(aweme);
        }
        return item;
    }

    /**
     * The root component hears about the index and current Aweme before the superclass LJJLJ binds
     * the params; before LJJLIIIIJ has run, only the superclass step happens.
     */
    @Override
    public final void LJJLIIJ(int index, VideoItemParams videoItemParams) {
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.onItemChanged(index, lifecycleHelper);
        }
        ((AssemReusedContainer) this).LJJLJ(index, videoItemParams, null);
    }

    public final void onCellPlay() {}

    public final void onCellResume() {}

    /**
     * Mirror of notifyAdaptionsReady: the same protocol lookup on the ability host, but calling
     * onAdaptionsDetached on each match.
     */
    public final void notifyAdaptionsDetached() {
        List list = ProtocolRegistry.findImplementations(ContainerUtils.abilityHostOf(this), CreationAITheaterAdaptionProtocol.class, false);
        if (list != null) {
            for (CreationAITheaterAdaptionProtocol protocol : (List<CreationAITheaterAdaptionProtocol>) list) {
                protocol.onAdaptionsDetached();
            }
        }
    }

    public final PageInfo2 getPageInfo() {
        return null;
    }

    /**
     * Converts the raw int code with PlayReasons.toPauseReason before forwarding; does nothing
     * until a root component exists.
     */
    public final void notifyPause(int code) {
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.notifyPause(PlayReasons.toPauseReason(code));
        }
    }

    /**
     * Same as notifyPause but through PlayReasons.toResumeReason and notifyResume.
     */
    public final void notifyResume(int code) {
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.notifyResume(PlayReasons.toResumeReason(code));
        }
    }

    public final void setCellChangeListener(CellChangeListener listener) {}

    public final void setTitle(String title) {}

    public final boolean isCellVisible() {
        return true;
    }

    public final boolean isDetached() {
        return false;
    }

    public final void handleCellEvent(CellEventArgs eventArgs) {
        throw null;
    }

    public final void setCardListener(CardListener listener) {}

    public final void onPlayerMessage(int what, int arg1, int arg2, String message, String extra) {}

    public final void setHidden(boolean hidden) {}

    public final void onCellHidden() {}

    public final boolean isLoading() {
        return false;
    }

    /**
     * Always reports INITIALIZED, whatever lifecycle calls this container has received.
     */
    public final LifecycleState2 getLifecycleState() {
        return LifecycleState2.INITIALIZED;
    }

    public final View getPlaceholderView() {
        return null;
    }

    public final void setPlayingStates(boolean playing, boolean userAction) {}

    public final boolean isSupportedCell() {
        return true;
    }

    /**
     * Unlike bindAweme, this skips the isRefine filter and always rebinds. It records both the
     * Aweme and the index first, and calls onAwemeBound only after LJJLIIJ, so the component sees
     * the new params. A null Aweme changes neither the index nor the Aweme.
     */
    public final void bindAwemeAt(int index, Aweme aweme) {
        if (aweme == null) {
            return;
        }
        lifecycleHelper = aweme;
        delegatedProperties = index;
        LJJLIIJ(index, buildItemParams(debugScoreView, aweme));
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.onAwemeBound();
        }
    }

    public final View.OnTouchListener getTouchListener() {
        return null;
    }

    public final void onScrollProgress(float offset, int position, int first, int last) {
        throw null;
    }

    public final boolean isPrepared() {
        return false;
    }

    public final boolean isSeeking() {
        return false;
    }

    public final void setCardActionListener(CardActionListener listener) {}

    public final void setPlayEnabled(boolean enabled) {}

    public final void bindExtras(Map extras) {}

    public final void onPlayerStats(int what, int extra, long stat1, long stat2, long stat3, long stat4, long stat5) {}

    public final AdAbility getPlayerState() {
        return null;
    }

    public final void onPayload(Object payload) {}

    public final CardModel getCardModel() {
        return null;
    }

    public final BaseFeedPlayerView getPlayerView() {
        return null;
    }

    public final void setLoopEnabled(boolean enabled) {}

    public final void setCardTitle(String title) {}

    public final void onRecycle() {}

    public final void setAutoPlay(boolean autoPlay) {}

    public final void onBindFinished() {}

    public final boolean isActive() {
        return false;
    }

    /**
     * Updates the index and tells the component without building new params; the Aweme passed on
     * may still be null if none has been bound yet.
     */
    public final void bindIndex(int index) {
        delegatedProperties = index;
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.onItemBound(index, lifecycleHelper);
        }
        CopyOnWriteArrayList<RegistryListener2> list = ComponentRegistry14.listeners;
        // Walks the shared static listener list of ComponentRegistry14. A CopyOnWriteArrayList
        // iterates a snapshot, so listeners added or removed during the loop do not change this
        // pass.
        for (RegistryListener2 listener : ComponentRegistry14.listeners) {
            listener.onEvent();
        }
    }

    public final void onAttach() {}

    public final boolean isReadyToPlay() {
        return false;
    }

    public final boolean isReusable() {
        return true;
    }

    public final void setPreloadIndex(int index) {}

    /**
     * Slots are matched by class object identity, so a class that matches none of the listed ones
     * fills no slot but still reaches AbilityBinder.onBind. Binding the same class again
     * overwrites the slot.
     */
    public final void bindAbility(Object ability, Class abilityClass) {
        if (abilityClass == BottomSlideIndicatorAbility.class) {
            adData = (BottomSlideIndicatorAbility) ability;
        } else if (abilityClass == IPhotoModeAbility.class) {
            photoModeAbility = (IPhotoModeAbility) ability;
        } else if (abilityClass == IPhotoSlidesAbility.class) {
            promptText = (IPhotoSlidesAbility) ability;
        } else if (abilityClass == IPhotoSlidesEventDispatchAbility.class) {
            photoSlidesEventDispatchAbility = (IPhotoSlidesEventDispatchAbility) ability;
        } else if (abilityClass == ISlideIndicatorAbility.class) {
            slideIndicatorAbility = (ISlideIndicatorAbility) ability;
        } else if (abilityClass == ICommercePhotoSlideAbility.class) {
            feedView = (ICommercePhotoSlideAbility) ability;
        } else if (abilityClass == ICarouselComponentTranslationAbility.class) {
            editModel = (ICarouselComponentTranslationAbility) ability;
        } else if (abilityClass == IVideoCellAbility.class) {
            videoCellAbility = (IVideoCellAbility) ability;
        } else if (abilityClass == PauseTimeAbility.class) {
            pauseTimeAbility = (PauseTimeAbility) ability;
        } else if (abilityClass == FeedBarSearchAbility.class) {
            feedBarSearchAbility = (FeedBarSearchAbility) ability;
            // Only this ability class triggers the load listeners registered through
            // registerAbilityLoadListener.
            ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, ability, abilityClass);
        } else if (abilityClass == CellAbilityA.class) {
            cellAbilityA = (CellAbilityA) ability;
        } else if (abilityClass == CellAbilityB.class) {
            cellAbilityB = (CellAbilityB) ability;
        } else if (abilityClass == RootCellCommonAbility.class) {
            rootCellCommonAbility = (RootCellCommonAbility) ability;
        } else if (abilityClass == FcpMetaTagAbility.class) {
            cardState = (FcpMetaTagAbility) ability;
        } else if (abilityClass == InteractAreaMobCommonAbility.class) {
            interactAreaMobCommonAbility = (InteractAreaMobCommonAbility) ability;
        } else if (abilityClass == InteractAreaSizeMobAbility.class) {
            livePlayer = (InteractAreaSizeMobAbility) ability;
        }
        // Runs for every call, matched slot or not, after the slot is updated.
        AbilityBinder.onBind(this, ability, abilityClass);
    }

    public final ImageView getCoverImageView() {
        return null;
    }

    public final void setTextWithFlag(String text, boolean flag) {}

    /**
     * Passes VideoCellScope as the only allowed parent scope, matching getParentScopes.
     */
    public final void checkParentScope() {
        ScopeChecker.checkParentScope(this, new Class[]{VideoCellScope.class});
    }

    public final void setSilent(boolean silent) {}

    public final void onAwemeChanged(Aweme aweme) {}

    public final void onCellDestroy() {}

    public final void onAnimatorConfig(boolean animate, AnimatorConfig animatorConfig) {}

    public final void onVisibilityChanged(int position, boolean visible) {}

    public final void onDetach() {}

    public final void updateVisibility(boolean visible) {}

    public final boolean canPlayNext() {
        return false;
    }

    public final View findCellView(String cellName, boolean allowContainerView) {
        return null;
    }

    /**
     * A null Aweme is ignored before the index changes. Otherwise, rebindAweme(5, a) sets the
     * index to 5, and bindAweme then calls LJJLIIJ(5, ...) unless isRefine intercepts a.
     */
    public final void rebindAweme(int index, Aweme aweme) {
        if (aweme == null) {
            return;
        }
        delegatedProperties = index;
        bindAweme(aweme);
    }

    public final boolean isFullScreen() {
        return false;
    }

    public final boolean canScroll() {
        return false;
    }

    /**
     * Returns null both for a class with no slot and for a slot that is not bound right now.
     */
    public final Object getAbility(Class abilityClass) {
        if (abilityClass == BottomSlideIndicatorAbility.class) {
            return adData;
        }
        if (abilityClass == IPhotoModeAbility.class) {
            return photoModeAbility;
        }
        if (abilityClass == IPhotoSlidesAbility.class) {
            return promptText;
        }
        if (abilityClass == IPhotoSlidesEventDispatchAbility.class) {
            return photoSlidesEventDispatchAbility;
        }
        if (abilityClass == ISlideIndicatorAbility.class) {
            return slideIndicatorAbility;
        }
        if (abilityClass == ICommercePhotoSlideAbility.class) {
            return feedView;
        }
        if (abilityClass == ICarouselComponentTranslationAbility.class) {
            return editModel;
        }
        if (abilityClass == IVideoCellAbility.class) {
            return videoCellAbility;
        }
        if (abilityClass == PauseTimeAbility.class) {
            return pauseTimeAbility;
        }
        if (abilityClass == FeedBarSearchAbility.class) {
            return feedBarSearchAbility;
        }
        if (abilityClass == CellAbilityA.class) {
            return cellAbilityA;
        }
        if (abilityClass == CellAbilityB.class) {
            return cellAbilityB;
        }
        if (abilityClass == RootCellCommonAbility.class) {
            return rootCellCommonAbility;
        }
        if (abilityClass == FcpMetaTagAbility.class) {
            return cardState;
        }
        if (abilityClass == InteractAreaMobCommonAbility.class) {
            return interactAreaMobCommonAbility;
        }
        if (abilityClass == InteractAreaSizeMobAbility.class) {
            return livePlayer;
        }
        return null;
    }

    public final HostActivity getActivity() {
        return darkTextColors;
    }

    public final Aweme getAweme() {
        return lifecycleHelper;
    }

    /**
     * Falls back to 0 when no Aweme has been stored yet.
     */
    public final int getAwemeType() {
        Aweme aweme = lifecycleHelper;
        if (aweme != null) {
            return aweme.getAwemeType();
        }
        return 0;
    }

    /**
     * Builds a new single-element list on every call; getScopes returns the same content.
     */
    public final List getParentScopes() {
        ArrayList list = new ArrayList<>();
        list.add(VideoCellScope.class);
        return list;
    }

    public final List getScopes() {
        ArrayList list = new ArrayList<>();
        list.add(VideoCellScope.class);
        return list;
    }

    /**
     * Returns a new, empty store on each call, so ViewModels obtained through this owner are not
     * kept between calls.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }

    public final void onCellPageSelected(int position) {}

    public final void resetPlayer() {}

    public final View findViewByTag(String tag) {
        return null;
    }

    /**
     * Same fragment that LJJLIIIJJIZ returns.
     */
    public final LifecycleOwner il2() {
        return hostFragment;
    }

    public final void setError(String message) {}

    public final void refreshCell() {
        throw null;
    }

    public final void onCellIdle() {}

    /**
     * Hands the view, together with this container, to the superclass gZ1.
     */
    public final void attachView(View view) {
        ((AssemReusedContainer) this).gZ1(view, this);
    }

    /**
     * Casts without checking, so an item of any other type throws ClassCastException before
     * LJJLIIJ runs.
     */
    public final void lZ1(int index, Object item) {
        LJJLIIJ(index, (VideoItemParams) item);
    }

    public final void setDelayed(boolean delayed) {}

    public final boolean isPlayingAd() {
        return false;
    }

    /**
     * The playing flag is not forwarded; the component only learns that the state changed.
     */
    public final void onPlayStateChanged(boolean playing) {
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.onPlayStateChanged();
        }
    }

    public final Aweme getBoundAweme() {
        return getAweme();
    }

    public final void onDestroyView() {}

    public final void onPageSelected(int position) {}

    public final void onPause() {}

    public final void onResume() {}

    public final void onScrollEnd() {
        throw null;
    }

    public final void setPlaybackFlags(boolean first, boolean second) {}

    public final boolean isNeedPreload() {
        return true;
    }

    public final void onPositionChanged(int position) {}

    public final void onFocusChanged(boolean focused, boolean userAction) {}

    /**
     * Creates the list on first use; duplicates are kept, so a listener registered twice is stored
     * twice.
     */
    public final void registerAbilityLoadListener(AbilityLoadListener listener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = new ArrayList<>();
        }
        ((ArrayList) abilityLoadListeners).add(listener);
    }

    public final void setDuration(Long duration) {}

    public final void setNeedRefresh(boolean needRefresh) {}

    public final void onTabChanged(TabChangeEvent tabChangeEvent) {}

    public final void setTextPair(String left, String right) {}

    /**
     * Runs the superclass F41 before telling the component; emptyCallbacks is not cleared, so
     * later forwarded calls still reach the same component.
     */
    public final void unBind() {
        ((AssemReusedContainer) this).F41();
        BaseCellContentComponent component = emptyCallbacks;
        if (component != null) {
            component.onUnbind();
        }
    }

    /**
     * Clears the slot for the class whether or not the passed object is the one stored, then
     * always calls AbilityBinder.onUnbind.
     */
    public final void unbindAbility(Object ability, Class abilityClass) {
        if (abilityClass == BottomSlideIndicatorAbility.class) {
            adData = null;
        } else if (abilityClass == IPhotoModeAbility.class) {
            photoModeAbility = null;
        } else if (abilityClass == IPhotoSlidesAbility.class) {
            promptText = null;
        } else if (abilityClass == IPhotoSlidesEventDispatchAbility.class) {
            photoSlidesEventDispatchAbility = null;
        } else if (abilityClass == ISlideIndicatorAbility.class) {
            slideIndicatorAbility = null;
        } else if (abilityClass == ICommercePhotoSlideAbility.class) {
            feedView = null;
        } else if (abilityClass == ICarouselComponentTranslationAbility.class) {
            editModel = null;
        } else if (abilityClass == IVideoCellAbility.class) {
            videoCellAbility = null;
        } else if (abilityClass == PauseTimeAbility.class) {
            pauseTimeAbility = null;
        } else if (abilityClass == FeedBarSearchAbility.class) {
            feedBarSearchAbility = null;
        } else if (abilityClass == CellAbilityA.class) {
            cellAbilityA = null;
        } else if (abilityClass == CellAbilityB.class) {
            cellAbilityB = null;
        } else if (abilityClass == RootCellCommonAbility.class) {
            rootCellCommonAbility = null;
        } else if (abilityClass == FcpMetaTagAbility.class) {
            cardState = null;
        } else if (abilityClass == InteractAreaMobCommonAbility.class) {
            interactAreaMobCommonAbility = null;
        } else if (abilityClass == InteractAreaSizeMobAbility.class) {
            livePlayer = null;
        }
        AbilityBinder.onUnbind(this, ability, abilityClass);
    }

    /**
     * Removes only the first equal entry, so a listener registered twice needs two calls; with no
     * list yet, it returns at once.
     */
    public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {
        List<AbilityLoadListener> list = abilityLoadListeners;
        if (list == null) {
            return;
        }
        ((ArrayList) list).remove(listener);
    }

    public final void onPlayerEvent(int what, String event, String extra) {}

    public final void onCellStop() {}

    public final void onBufferStats(long stat1, long stat2, long stat3, long stat4, int code, long stat5, int extra) {}

    /**
     * Only a change to paused is forwarded, always with code 2; a change to unpaused does nothing
     * and sends no resume.
     */
    public final void onPauseChanged(boolean paused) {
        if (paused) {
            BaseCellContentComponent component = emptyCallbacks;
            if (component != null) {
                component.notifyPause(PlayReasons.toPauseReason(2));
            }
        }
    }

    public final void onCellExit() {}

    public final void setCellStateListener(CellStateListener listener) {}

    public final void setOnTouchListener(View.OnTouchListener listener) {}

    public final void onFirstFrame() {}

    public final void onPlayerError(int code, String message, String extra) {}

    public final void setAwemeHolder(AwemeHolder holder) {}
}
