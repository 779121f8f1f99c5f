/*
 * Adapts a live post item to a reusable feed cell container. Most feed callbacks here do nothing
 * or return a fixed value, and only a few carry work. bindItem, bindAweme and rebind store the
 * Aweme and its position, build VideoItemParams from the host params, and pass them through
 * bindParams. bindParams notifies the root cell component and then calls bindData. The root
 * component exists only after createRootAssem runs, and until then every show, hide, position,
 * init and destroy dispatch is skipped through the safe call. bindAbility and unbindAbility keep
 * one typed field per ability class, which getAbility reads back.
 */
package com.ss.android.ugc.aweme.live.sfv.special

import shared.AbilityBinder
import shared.AbilityHost
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import app.ui.AdAbility
import app.ui.AdBinder
import app.ui.AnimatorConfig
import app.ui.AssemContext2
import app.ui.AwemeFilter6
import app.ui.AwemeHolder
import app.ui.BannerContext
import app.ui.CardActionListener
import app.ui.CardListener
import app.ui.CardModel
import app.ui.CellChangeListener
import shared.CellContentAbility
import app.ui.CellEventArgs
import app.ui.CellEventSink
import shared.CellInteractionAbility
import app.ui.CellLoadListener
import app.ui.CellMeasurer
import app.ui.CellPositionUtils
import app.ui.CellPresenter
import app.ui.CellStateListener
import app.ui.CellTouchListener
import app.ui.ContainerUtils
import app.ui.FeatureFlags52
import app.ui.FeedCellCallbacks
import app.ui.FragmentHolder
import shared.HostActivity
import shared.LazyFactory
import shared.LazyValue
import app.ui.LifecycleState2
import app.ui.ListenerRegistry6
import app.ui.PageInfo2
import app.ui.PlayerPair
import app.ui.ProtocolRegistry
import app.ui.RegistryListener
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TabChangeEvent

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AwS529S0100000_26_I1

/**
 * Holds the bound Aweme, its list position and one reference per ability class. feedHostParams
 * supplies the fragment, the cell view, the optional parent container and the base feed params
 * that every VideoItemParams is copied from.
 */
public class LiveSfvPostCardViewHolder(
    public val feedHostParams: FragmentHolder,
    context: AssemContext2,
) : AssemReusedContainer<LiveSfvPostCardViewHolder, VideoItemParams>(context),
    PageInfo2,
    ViewModelStoreOwner,
    FeedCellCallbacks,
    AbilityHost2,
    ScopeProvider {

    /**
     * Read once at construction. A negative value makes createRootAssem take its config from
     * lazyCell and leaves cellConfig untouched; zero or above builds and caches an AdBinder
     * instead.
     */
    public val cellMode: Int = FeatureFlags52.cellMode

    /**
     * Taken from the host fragment when the holder is constructed, so it is null if that fragment
     * is not attached to an activity at that moment.
     */
    override val activity: HostActivity? = feedHostParams.fragment.activity

    public val fragment: Fragment = feedHostParams.fragment
    public val itemView: View = feedHostParams.view
    /**
     * Null when the host has no parent container. This host, not the holder itself, is what
     * getAbilityHost hands out.
     */
    public val componentScope: AbilityHost? = feedHostParams.parentContainer?.let { ContainerUtils.abilityHostOf(it) }
    /**
     * The same fragment as fragment. getAssemLifecycleOwner returns it, so assems follow the host
     * fragment's lifecycle.
     */
    public val lifecycleFragment: Fragment = feedHostParams.fragment

    /**
     * Only bindAweme consults this filter, and only after the Aweme has already been stored.
     */
    public val awemeFilter: AwemeFilter6 = AwemeFilter6(feedHostParams)

    // A negative mode takes the root cell config from a lazy factory instead of building it here.
    public val lazyCell: LazyValue? = if (cellMode < 0) {
        // For zero or positive modes this stays null, and createRootAssem never reads it. In
        // negative mode its value is cast to AdBinder on each root creation.
        LazyFactory.create(AwS529S0100000_26_I1(this, 1613))
    } else null

    /**
     * Built on the first createRootAssem call in non-negative mode and reused afterwards, so every
     * later root component gets the same AdBinder instance.
     */
    public var cellConfig: AdBinder? = null
    /**
     * Last non-null Aweme passed to updateAweme, bindAweme or bindItem. Nothing in this class sets
     * it back to null, so after release or unBind it still reports the old item.
     */
    public override var aweme: Aweme? = null
    /**
     * Assigned only in createRootAssem, and each call replaces it with a fresh component. Every
     * dispatch below uses ?. on it, so events that arrive before creation are dropped.
     */
    public var rootCellComponent: LiveSfvPostRootCellComponent? = null
    /**
     * Updated by bindItem, rebind and onPositionChanged. bindAweme has no position argument and
     * binds at whatever value this holds.
     */
    public var cellPosition: Int = 0
    /**
     * Each ability field below is set by bindAbility and cleared by unbindAbility for exactly its
     * own class, and getAbility reads it back by the same class.
     */
    public var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    public var photoModeAbility: IPhotoModeAbility? = null
    public var photoSlidesAbility: IPhotoSlidesAbility? = null
    public var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    public var slideIndicatorAbility: ISlideIndicatorAbility? = null
    public var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    public var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    public var videoCellAbility: IVideoCellAbility? = null
    public var pauseTimeAbility: PauseTimeAbility? = null
    public var feedBarSearchAbility: FeedBarSearchAbility? = null
    public var cellContentAbility: CellContentAbility? = null
    public var cellInteractionAbility: CellInteractionAbility? = null
    public var rootCellCommonAbility: RootCellCommonAbility? = null
    public var fcpMetaTagAbility: FcpMetaTagAbility? = null
    public var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    public var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    /**
     * Stays null until the first registerAbilityLoadListener call. The list is handed to
     * ScopeChecker only when a FeedBarSearchAbility is bound, so it may be null at that point.
     */
    public var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    public override fun setCellEventSink(eventSink: CellEventSink) {}

    public override fun addCellLoadListener(listener: CellLoadListener) {}

    public override fun onPlayCompleted() {}

    public override fun onPlayIndexChanged(nextPlayIndex: Int, isForward: Boolean) {}

    public override fun onPlayPrepare() {}

    public override fun getCoverView(): View? = null

    public override fun isPlaying(): Boolean = false

    /**
     * A null argument keeps the previous Aweme. Unlike bindAweme, this only records the item and
     * triggers no binding or dispatch.
     */
    public override fun updateAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        this.aweme = aweme
    }

    public override fun getAdAbility(): AdAbility? = null

    public override fun onViewRecycled() {}

    public override fun onPlayPause() {}

    public override fun onTabChanged(tabChangeEvent: TabChangeEvent) {}

    public override fun onPlayResume() {}

    public override fun resetState(needReset: Boolean) {}

    /**
     * Returns the parent container's host computed at construction, or null when there was no
     * parent container.
     */
    public override fun getAbilityHost(): AbilityHost? {
        return this.componentScope
    }

    public override fun onTabEnter(countImp: Int, prevTabName: String) {}

    public override fun onDetached() {}

    public override fun isCleanMode(): Boolean = throw NullPointerException()

    public override fun onTabLeave(useDefaultSize: Int, prevTabName: String) {}

    public override fun onPlayProgress(curPlayTime: Long) {}

    public override fun setCleanMode(enable: Boolean): Unit = throw NullPointerException()

    public override fun onLayoutChanged(layoutType: Int, fullDuration: Long) {}

    public override fun getCellMeasurer(): CellMeasurer? = null

    /**
     * Reads the same field as getDisplayAweme, so both report the item from the most recent bind
     * or update.
     */
    public override fun getBoundAweme(): Aweme? {
        return this.aweme
    }

    public override fun getCellPresenter(): CellPresenter? = null

    public override fun preloadNext(): Unit = throw NullPointerException()

    public override fun onPreDraw() {}

    /**
     * The Aweme is stored before the filter check, so a filtered item still becomes the bound one
     * for getBoundAweme and awemeType even though bindParams is skipped. The bind uses the stored
     * cellPosition; for example, rebind(3, a) sets the position to 3 and then binds a at 3.
     */
    public override fun bindAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        this.aweme = aweme
        if (awemeFilter.shouldSkipBind(aweme)) {
            return
        }
        bindParams(
            cellPosition,
            buildVideoItemParams(feedHostParams, aweme)
        )
    }

    public override fun findChildHolder(key: String): PageInfo2? = null

    public override fun getCellView(): View {
        return this.itemView
    }

    /**
     * Looks up the protocols registered on this container's ability host and calls onCellAttached
     * on each. If the lookup result is not a List, the safe cast yields null and nothing runs.
     */
    public override fun onCellAttached() {
        (ProtocolRegistry.findProtocols(ContainerUtils.abilityHostOf(this), LiveSfvPostAdaptionProtocol::class.java, false) as? List<*>)?.forEach {
            (it as LiveSfvPostAdaptionProtocol).onCellAttached()
        }
    }

    /**
     * With cellMode 0 the first call builds a BannerContext with cell type "cell_live_sfv_post"
     * and the host's params, wraps it in an AdBinder and caches it; later calls reuse that cached
     * binder. Every call creates a new LiveSfvPostRootCellComponent and stores it as
     * rootCellComponent, which is the instance later dispatches reach.
     */
    public override fun createRootAssem(): ReusedUIAssem<*> {
        val cellConfig = if (this.cellMode < 0) {
            this.lazyCell!!.value as AdBinder
        } else {
            // The elvis keeps an existing config, so the BannerContext is built at most once per
            // holder unless cellConfig is reset from outside.
            this.cellConfig ?: run {
                BannerContext().apply {
                    this.cellType = "cell_live_sfv_post"
                    this.hostParams = this@LiveSfvPostCardViewHolder.feedHostParams
                    this.baseFeedParams = this@LiveSfvPostCardViewHolder.feedHostParams.baseFeedParams
                }.let {
                    AdBinder(it)
                }
            }.also {
                // Runs for both a cached and a new config; storing the cached one again changes
                // nothing.
                this.cellConfig = it
            }
        }
        return LiveSfvPostRootCellComponent(cellConfig).also {
            this.rootCellComponent = it
        }
    }

    public override fun getAssemLifecycleOwner(): LifecycleOwner {
        return this.lifecycleFragment
    }

    /**
     * Copies the event type, profile flag, page type, post-list flag, fragment, base params,
     * source, origin page and tracker from y's baseFeedParams. The Aweme is set only when it is
     * non-null, so with null the params carry page context and no item.
     */
    public fun buildVideoItemParams(y: FragmentHolder, aweme: Aweme?): VideoItemParams {
        val videoItemParams = VideoItemParams.newBuilder()
        videoItemParams.setEventType(y.baseFeedParams.eventType)
        videoItemParams.setMyProfile(y.baseFeedParams.isMyProfile)
        videoItemParams.setPageType(y.baseFeedParams.pageType)
        videoItemParams.setFromPostList(y.baseFeedParams.isFromPostList)
        videoItemParams.setFragment(y.fragment)
        videoItemParams.setBaseFeedParams(y.baseFeedParams)
        videoItemParams.setFrom(y.baseFeedParams.param.from)
        videoItemParams.setAwemeFromPage(y.baseFeedParams.awemeFromPage)
        videoItemParams.trackerData = y.baseFeedParams.param.tracker
        aweme?.let {
            videoItemParams.setAweme(aweme)
        }
        return videoItemParams
    }

    /**
     * The root component receives the holder's stored aweme, not the one inside params, and it
     * hears about the bind before bindData runs. When no root component exists yet, only bindData
     * runs. The position is passed on but not stored here.
     */
    public override fun bindParams(position: Int, params: VideoItemParams) {
        val component: BaseCellContentComponent? = rootCellComponent
        component?.dispatchAwemeBound(position, aweme)
        bindData(position, params, null)
        return
    }

    public override fun onScrollStart() {}

    public override fun onRenderReady() {}

    /**
     * Mirrors onCellAttached: the same registry lookup, but each protocol receives onCellDetached.
     */
    public override fun dispatchCellDetached() {
        (ProtocolRegistry.findProtocols(ContainerUtils.abilityHostOf(this), LiveSfvPostAdaptionProtocol::class.java, false) as? List<*>)?.forEach {
            (it as LiveSfvPostAdaptionProtocol).onCellDetached()
        }
    }

    public override fun getParentHolder(): PageInfo2? = null

    /**
     * Converts the raw event type with CellPositionUtils before dispatching; nothing happens until
     * a root component exists.
     */
    public override fun onShow(eventType: Int) {
        rootCellComponent?.dispatchShow(CellPositionUtils.toShowEvent(eventType))
    }

    /**
     * Same conversion path as onShow, but through the hide mapping.
     */
    public override fun onHide(eventType: Int) {
        rootCellComponent?.dispatchHide(CellPositionUtils.toHideEvent(eventType))
    }

    public override fun setCardListener(listener: CardListener) {
        return
    }

    public override fun updateText(text: String) {}

    /**
     * Always true, so the container may reuse this holder for another item; bindItem and rebind
     * overwrite the stored state.
     */
    public override fun isReusable(): Boolean = true

    public override fun isAd(): Boolean = false

    public override fun dispatchCellEvent(args: CellEventArgs): Unit = throw NullPointerException()

    public override fun addCellChangeListener(listener: CellChangeListener) {}

    public override fun onItemClick(
        groupId: Int,
        awemeType: Int,
        index: Int,
        clickType: String,
        cellType: String,
    ) {}

    public override fun setCardMode(isCard: Boolean) {}

    public override fun onFirstFrame() {}

    public override fun isFullScreen(): Boolean = false

    /**
     * Reports INITIALIZED regardless of actual binding or visibility.
     */
    public override fun getLifecycleState(): LifecycleState2 = LifecycleState2.INITIALIZED

    public override fun getPlayerContainer(): View? = null

    public override fun onSlide(isForward: Boolean, isPreview: Boolean) {}

    public override fun canPlay(): Boolean = true

    /**
     * Order matters: the Aweme and position are stored, then bindParams hands them to the root
     * component, and only after that is dispatchInit called, so init sees an already bound item. A
     * null Aweme returns before the position is touched.
     */
    public override fun bindItem(position: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        this.aweme = aweme
        this.cellPosition = position
        bindParams(
            position,
            buildVideoItemParams(feedHostParams, aweme)
        )
        this.rootCellComponent?.dispatchInit()
    }

    public override fun getTouchListener(): View.OnTouchListener? = null

    public override fun onSlideProgress(
        slidingRate: Float,
        currentIndex: Int,
        totalCount: Int,
        direction: Int,
    ): Unit = throw NullPointerException()

    public override fun isLongPressEnabled(): Boolean = false

    public override fun isPaused(): Boolean = false

    public override fun addCellStateListener(listener: CellStateListener) {}

    public override fun onForegroundChanged(enterForeground: Boolean) {}

    public override fun setLaunchPlayerState(launchPlayerStateMap: Map<Any?, Any?>) {}

    public override fun onBufferingUpdate(
        buffered: Int,
        progress: Int,
        currentPosition: Long,
        duration: Long,
        currentLoop: Long,
        currentSource: Long,
        loadProgress: Long,
    ) {}

    public override fun getCardModel(): CardModel? = null

    public override fun onExtraEvent(arg: Any?) {}

    public override fun getPlayerPair(): PlayerPair? = null

    public override fun getPlayerView(): BaseFeedPlayerView? = null

    public override fun onPressStateChanged(isFromDownPressed: Boolean) {}

    public override fun onHintChanged(text: String) {}

    public override fun onCellStop() {}

    public override fun setFocusContainer(isFocusContainer: Boolean) {}

    public override fun onCellRecycle() {}

    public override fun isMuted(): Boolean = false

    /**
     * The position is stored before the root component is told, and the root component receives
     * the stored aweme, which may be null if nothing was bound yet.
     */
    public override fun onPositionChanged(position: Int) {
        this.cellPosition = position
        rootCellComponent?.dispatchAwemeChanged(position, aweme)
        // Let globally registered listeners react to the position change.
        val listeners: CopyOnWriteArrayList<RegistryListener> = ListenerRegistry6.listeners
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that registers or
        // removes listeners during this loop neither breaks the loop nor is visited in this pass.
        for (listener in listeners) {
            listener.onCellPositionChanged()
        }
    }

    public override fun onPlayerCreated(): Unit = return

    public override fun isLandscape(): Boolean = false

    public override fun isDetachable(): Boolean = true

    public override fun onIndexSelected(index: Int) {}

    /**
     * Matches by exact Class equality, so a subclass or an unlisted class sets no field but still
     * reaches AbilityBinder.onBind. A null cls matches no branch.
     */
    public override fun <T> bindAbility(ability: T, cls: Class<T>?) {
        if (cls == BottomSlideIndicatorAbility::class.java) {
            this.bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility?
        } else if (cls == IPhotoModeAbility::class.java) {
            this.photoModeAbility = ability as IPhotoModeAbility?
        } else if (cls == IPhotoSlidesAbility::class.java) {
            this.photoSlidesAbility = ability as IPhotoSlidesAbility?
        } else if (cls == IPhotoSlidesEventDispatchAbility::class.java) {
            this.photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
        } else if (cls == ISlideIndicatorAbility::class.java) {
            this.slideIndicatorAbility = ability as ISlideIndicatorAbility?
        } else if (cls == ICommercePhotoSlideAbility::class.java) {
            this.commercePhotoSlideAbility = ability as ICommercePhotoSlideAbility?
        } else if (cls == ICarouselComponentTranslationAbility::class.java) {
            this.carouselTranslationAbility = ability as ICarouselComponentTranslationAbility?
        } else if (cls == IVideoCellAbility::class.java) {
            this.videoCellAbility = ability as IVideoCellAbility?
        } else if (cls == PauseTimeAbility::class.java) {
            this.pauseTimeAbility = ability as PauseTimeAbility?
        } else if (cls == FeedBarSearchAbility::class.java) {
            // This is the only branch that notifies the load listeners; with none registered, the
            // list passed on is null.
            this.feedBarSearchAbility = ability as FeedBarSearchAbility?
            ScopeChecker.notifyAbilityLoaded(this, this.abilityLoadListeners, ability, cls)
        } else if (cls == CellContentAbility::class.java) {
            this.cellContentAbility = ability as CellContentAbility?
        } else if (cls == CellInteractionAbility::class.java) {
            this.cellInteractionAbility = ability as CellInteractionAbility?
        } else if (cls == RootCellCommonAbility::class.java) {
            this.rootCellCommonAbility = ability as RootCellCommonAbility?
        } else if (cls == FcpMetaTagAbility::class.java) {
            this.fcpMetaTagAbility = ability as FcpMetaTagAbility?
        } else if (cls == InteractAreaMobCommonAbility::class.java) {
            this.interactAreaMobCommonAbility = ability as InteractAreaMobCommonAbility?
        } else if (cls == InteractAreaSizeMobAbility::class.java) {
            this.interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility?
        }
        AbilityBinder.onBind(this, ability, cls)
    }

    public override fun getCoverImageView(): ImageView? = null

    public override fun updateLabel(label: String, visible: Boolean) {}

    /**
     * Checks this holder against VideoCellScope, the same single class that parentScopes reports.
     */
    public override fun checkParentScope() {
        ScopeChecker.verifyParentScopes(this, arrayOf(VideoCellScope::class.java))
    }

    public override fun setUserVisible(visible: Boolean) {}

    public override fun preloadAweme(aweme: Aweme?) {}

    public override fun onReplay() {}

    public override fun playAnimation(show: Boolean, config: AnimatorConfig) {}

    public override fun onCountChanged(count: Int, increased: Boolean) {}

    public override fun onLoopCompleted() {}

    public override fun setHighlighted(highlighted: Boolean) {}

    public override fun isExpanded(): Boolean = false

    public override fun findCellView(tag: String, create: Boolean): View? = null

    /**
     * The position is set before bindAweme because bindAweme binds at cellPosition. A null Aweme
     * returns before the position changes.
     */
    public override fun rebind(position: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        cellPosition = position
        bindAweme(aweme)
    }

    public override fun isSharedPlayer(): Boolean = false

    public override fun isPreloadEnabled(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    public override fun <T> getAbility(cls: Class<T>?): T? {
        return when (cls) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java -> photoModeAbility
            IPhotoSlidesAbility::class.java -> photoSlidesAbility
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility
            IVideoCellAbility::class.java -> videoCellAbility
            PauseTimeAbility::class.java -> pauseTimeAbility
            FeedBarSearchAbility::class.java -> feedBarSearchAbility
            CellContentAbility::class.java -> cellContentAbility
            CellInteractionAbility::class.java -> cellInteractionAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
            else -> null
        } as T?
    }

    /**
     * Falls back to 0 when no Aweme has been stored yet.
     */
    public override val awemeType: Int
        get() {
            return aweme?.awemeType ?: 0
        }

    /**
     * Builds a new one-element list on every access, so callers may modify the result without
     * affecting the holder.
     */
    public override val parentScopes: List<Class<*>>
        get() {
            return ArrayList<Class<*>>().also {
                it.add(VideoCellScope::class.java)
            }
        }

    /**
     * Same contents as parentScopes: a new list holding only VideoCellScope on each access.
     */
    public override val scopes: List<Class<*>>
        get() {
            return ArrayList<Class<*>>().also {
                it.add(VideoCellScope::class.java)
            }
        }

    public override val viewModelStore: ViewModelStore
        get() {
            return ViewModelStore()
        }

    public override fun setPlayMode(mode: Int) {}

    public override fun onCellDestroy(): Unit = return

    public override fun findViewByTag(tag: String): View? = null

    /**
     * Returns the same fragment that getAssemLifecycleOwner uses.
     */
    public override fun getFragmentLifecycleOwner(): LifecycleOwner = fragment

    public override fun onPlayError(message: String) {}

    public override fun hideCover(): Unit = throw NullPointerException()

    public override fun onCoverShown() {}

    /**
     * Hands the view to attachView with this holder as the owning container.
     */
    public override fun attachPlayerView(view: View) {
        attachView(view, this)
    }

    public override fun setLoading(loading: Boolean) {}

    public override fun isDisabled(): Boolean = false

    /**
     * Only forwards destroy to the root component; the flag is not read, and the stored Aweme and
     * abilities remain.
     */
    public override fun release(needSaveDisplayCover: Boolean) {
        rootCellComponent?.dispatchDestroy()
    }

    public override fun getDisplayAweme(): Aweme? = aweme

    public override fun onDestroyView() {}

    public override fun onPageSelected(position: Int) {}

    public override fun onPause() {}

    public override fun onResume() {}

    public override fun onScrollEnd(): Unit = throw NullPointerException()

    public override fun onUserVisibleChanged(visible: Boolean, fromUser: Boolean) {}

    public override fun shouldShowCover(): Boolean = true

    public override fun onScrollStateChanged(state: Int) {}

    public override fun setPanelVisible(visible: Boolean, animate: Boolean) {}

    /**
     * Creates the list on first use. ArrayList.add does not check for duplicates, so registering
     * the same listener twice notifies it twice.
     */
    public override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        abilityLoadListeners?.add(abilityLoadListener)
    }

    public override fun seekTo(position: Long?) {}

    public override fun setMute(mute: Boolean) {}

    public override fun setCardActionListener(listener: CardActionListener) {}

    public override fun onEventReported(event: String, value: String) {}

    public override fun unBind() {
        releaseBinding()
        rootCellComponent?.dispatchResume()
    }

    /**
     * Clears the field for cls whether or not the passed ability is the one stored, then always
     * forwards to AbilityBinder.onUnbind, even for unlisted classes.
     */
    public override fun <T> unbindAbility(ability: T, cls: Class<T>?) {
        if (cls == BottomSlideIndicatorAbility::class.java) {
            this.bottomSlideIndicatorAbility = null
        } else if (cls == IPhotoModeAbility::class.java) {
            this.photoModeAbility = null
        } else if (cls == IPhotoSlidesAbility::class.java) {
            this.photoSlidesAbility = null
        } else if (cls == IPhotoSlidesEventDispatchAbility::class.java) {
            this.photoSlidesEventDispatchAbility = null
        } else if (cls == ISlideIndicatorAbility::class.java) {
            this.slideIndicatorAbility = null
        } else if (cls == ICommercePhotoSlideAbility::class.java) {
            this.commercePhotoSlideAbility = null
        } else if (cls == ICarouselComponentTranslationAbility::class.java) {
            this.carouselTranslationAbility = null
        } else if (cls == IVideoCellAbility::class.java) {
            this.videoCellAbility = null
        } else if (cls == PauseTimeAbility::class.java) {
            this.pauseTimeAbility = null
        } else if (cls == FeedBarSearchAbility::class.java) {
            this.feedBarSearchAbility = null
        } else if (cls == CellContentAbility::class.java) {
            this.cellContentAbility = null
        } else if (cls == CellInteractionAbility::class.java) {
            this.cellInteractionAbility = null
        } else if (cls == RootCellCommonAbility::class.java) {
            this.rootCellCommonAbility = null
        } else if (cls == FcpMetaTagAbility::class.java) {
            this.fcpMetaTagAbility = null
        } else if (cls == InteractAreaMobCommonAbility::class.java) {
            this.interactAreaMobCommonAbility = null
        } else if (cls == InteractAreaSizeMobAbility::class.java) {
            this.interactAreaSizeMobAbility = null
        }
        AbilityBinder.onUnbind(this, ability, cls)
    }

    /**
     * Does nothing if no listener was ever registered. ArrayList.remove drops only the first equal
     * entry, so a listener added twice needs two calls.
     */
    public override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
        this.abilityLoadListeners?.remove(abilityLoadListener)
    }

    public override fun onVideoError(code: Int, message: String, extra: String) {}

    public override fun onBufferingStart() {}

    public override fun onPlayStatistics(
        buffered: Long,
        progress: Long,
        currentPosition: Long,
        duration: Long,
        currentLoop: Int,
        currentSource: Long,
        loadProgress: Int,
    ) {}

    /**
     * Dispatches a show only when the container becomes visible, converting the fixed event type
     * 2; becoming invisible sends no hide event.
     */
    public override fun onContainerVisibilityChanged(isContainerVisible: Boolean) {
        if (isContainerVisible) {
            rootCellComponent?.dispatchShow(CellPositionUtils.toShowEvent(2))
        }
    }

    public override fun onBufferingEnd() {}

    public override fun setCellTouchListener(listener: CellTouchListener) {}

    public override fun setTouchListener(listener: View.OnTouchListener) {}

    public override fun onRenderStart() {}

    public override fun onVideoInfo(code: Int, message: String, extra: String) {}

    public override fun setAwemeHolder(awemeHolder: AwemeHolder) {}
}
