/*
 * Holds one feed cell for the lemon guide card. createAssem builds a BannerContext tagged
 * "cell_lemon_fyp_guide" with this holder and its feed params, wraps it in a RootCellContext, and
 * keeps the resulting LemonRootCellComponent in component. The bind paths (bindAweme,
 * updateAwemeAt, onAwemeSelected) store the aweme and position first; refreshCell then passes them
 * to the component and to bindItem, using VideoItemParams from buildVideoParams. Sixteen ability
 * types are stored in typed fields by bindAbility, cleared by unbindAbility and read back by
 * getAbility. Each component call is skipped until createAssem has run, and most other callbacks
 * are empty or return fixed values.
 */
package com.ss.android.ugc.aweme.lemon.feed.ui

import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AdAbility
import app.ui.AnimatorConfig
import app.ui.AssemContext
import app.ui.AwemeFilter
import app.ui.AwemeHolder
import app.ui.BannerContext
import app.ui.CardActionListener
import app.ui.CardListener
import app.ui.CardModel
import app.ui.CellChangeListener
import app.ui.CellContentAbility
import app.ui.CellEventArgs
import app.ui.CellEventSink
import app.ui.CellExtensionAbility
import app.ui.CellLoadListener
import app.ui.CellMeasurer
import app.ui.CellPositionUtils
import app.ui.CellPresenter
import app.ui.CellStateListener
import app.ui.CellTouchListener
import app.ui.ContainerUtils
import app.ui.FeatureFlags
import app.ui.FeedCellCallbacks
import app.ui.FeedListeners
import app.ui.FragmentHolder
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleState2
import app.ui.PageInfo2
import app.ui.PlayerPair
import app.ui.ProtocolRegistry
import app.ui.RootCellContext
import app.ui.RootCellSettings
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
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
import com.ss.android.ugc.aweme.lemon.feed.component.LemonRootCellComponent
import com.ss.android.ugc.aweme.lemon.feed.config.LemonAdaptionProtocol
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

/**
 * Cell holder for the lemon guide card in the feed.
 */
class LemonGuideCardViewHolder(
    itemParams: FragmentHolder,
    y: AssemContext
) : AssemReusedContainer<LemonGuideCardViewHolder, VideoItemParams>(y), PageInfo2,
    ViewModelStoreOwner, FeedCellCallbacks, AbilityHost2, ScopeProvider {

    /**
     * Cached context for the non-negative rootContextMode branch of createAssem; it stays null
     * when the lazy facadeAb path is used.
     */
    @JvmField var rootContext: RootCellContext? = null
    /**
     * Last non-null aweme given to updateAweme, bindAweme or onAwemeSelected, because each of them
     * returns early on null. getAweme, getCurrentAweme, getFeedAweme, getAwemeType, refreshCell
     * and onPositionSet all read it.
     */
    @JvmField var aweme: Aweme? = null
    /**
     * Set by createAssem, so every component?. call before the first createAssem does nothing.
     */
    @JvmField var component: LemonRootCellComponent? = null
    /**
     * Starts at 0 and is updated by onAwemeSelected, updateAwemeAt and onPositionSet. bindAweme
     * refreshes at whatever value is stored here.
     */
    @JvmField var position: Int = 0
    /**
     * Fields from here to livePlayer each hold one ability, keyed by its exact class. bindAbility
     * fills them, unbindAbility nulls them, and getAbility returns them, so all three methods must
     * list the same classes.
     */
    @JvmField var adData: BottomSlideIndicatorAbility? = null
    @JvmField var photoModeAbility: IPhotoModeAbility? = null
    @JvmField var promptText: IPhotoSlidesAbility? = null
    @JvmField var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField var slideIndicatorAbility: ISlideIndicatorAbility? = null
    @JvmField var feedView: ICommercePhotoSlideAbility? = null
    @JvmField var editModel: ICarouselComponentTranslationAbility? = null
    @JvmField var videoCellAbility: IVideoCellAbility? = null
    @JvmField var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField var cellContentAbility: CellContentAbility? = null
    @JvmField var cellExtensionAbility: CellExtensionAbility? = null
    @JvmField var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField var cardState: FcpMetaTagAbility? = null
    @JvmField var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    @JvmField var livePlayer: InteractAreaSizeMobAbility? = null
    /**
     * Created on the first registerAbilityLoadListener call, so it may still be null when
     * ScopeChecker.notifyAbilityLoaded receives it.
     */
    @JvmField var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    // A negative mode creates the root cell context lazily; otherwise it is cached on first use.
    @JvmField val rootContextMode: Int = RootCellSettings.mode
    /**
     * The constructor's FragmentHolder, kept so that the BannerContext builders and
     * buildVideoParams can read its feed params.
     */
    @JvmField val h: FragmentHolder = itemParams
    /**
     * Read once at construction from the holder's fragment and returned as is by getActivity.
     */
    @JvmField val ibcActivity: HostActivity? = itemParams.fragment.activity
    @JvmField val fragment: Fragment = itemParams.fragment
    @JvmField val rootView: View = itemParams.rootView
    /**
     * Null when the holder has no baseAcerolaHolder; otherwise ContainerUtils.scopeOf resolves it
     * once, here.
     */
    @JvmField val scopedCell: ScopedCell? = itemParams.baseAcerolaHolder?.let { ContainerUtils.scopeOf(it) }
    /**
     * Same fragment as the fragment field; getHostLifecycleOwner returns this one and
     * getHostFragment returns the other.
     */
    @JvmField val ownerFragment: Fragment = itemParams.fragment
    /**
     * Built from the constructor holder and consulted by bindAweme before any refresh.
     */
    @JvmField val awemeFilter: AwemeFilter = AwemeFilter(itemParams)
    /**
     * Non-null exactly when rootContextMode is negative. Because both values are vals fixed at
     * construction, the force-unwrap in createAssem's negative branch always finds a value.
     */
    @JvmField val facadeAb: LazyValue<*>? = if (rootContextMode < 0) {
        LazyFactory.create {
            // Builds the same BannerContext as the eager branch of createAssem, so a change to the
            // cell type or fields must be made in both places.
            val ae = BannerContext()
            ae.cellType = "cell_lemon_fyp_guide"
            ae.holder = h
            ae.feedParams = h.feedParams
            RootCellContext(ae)
        }
    } else {
        null
    }

    /**
     * Kotlin runs this after the property initializers above, once for each holder constructed.
     */
    init {
        FeatureFlags.ensure(FeatureFlags.DEFAULT)
    }

    override fun onTabChanged(event: TabChangeEvent?) {}

    override fun addCardListener(listener: CardListener?) {}

    override fun onPageVisible() {}

    override fun onItemState(state: Int, value: Boolean) {}

    override fun onPageUnbind() {}

    override fun getCellContentView(): View? = null

    override fun hasCellContent(): Boolean = false

    /**
     * Only records the aweme; unlike bindAweme, it does not refresh the cell or the component.
     */
    override fun updateAweme(aweme: Aweme?) {
        aweme ?: return
        this.aweme = aweme
    }

    override fun getAdAbility(): AdAbility? = null

    override fun onEnterBackground() {}

    override fun onCellShow() {}

    override fun addChangeListener(listener: CellChangeListener?) {}

    override fun onCellHide() {}

    override fun onFocusChanged(focused: Boolean) {}

    override fun getScopedCell(): ScopedCell? = scopedCell

    override fun onLoadStateChanged(loadState: Int, reason: String?) {}

    override fun onCellBind() {}

    override fun isCellLocked(): Boolean {
        throw NullPointerException()
    }

    override fun onLoadFailed(code: Int, reason: String?) {}

    override fun onProgressChanged(progress: Long) {}

    override fun setAutoPlay(autoPlay: Boolean) {
        throw NullPointerException()
    }

    override fun onSeek(fromProgress: Int, toProgress: Long) {}

    override fun getCellMeasurer(): CellMeasurer? = null

    /**
     * Delegates to getAweme, so it returns the last stored non-null aweme, or null before any
     * bind.
     */
    override fun getCurrentAweme(): Aweme? = getAweme()

    override fun getCellPresenter(): CellPresenter? = null

    override fun onFirstFrame() {
        throw NullPointerException()
    }

    override fun onCellReset() {}

    /**
     * A null aweme leaves both the stored aweme and the cell untouched.
     */
    override fun bindAweme(aweme: Aweme?) {
        aweme ?: return
        // Stored before the filter check, so an intercepted bind still changes what getAweme
        // returns.
        this.aweme = aweme
        // The filter may take over the bind for this aweme.
        if (awemeFilter.intercept(aweme)) return
        // Uses the stored position; updateAwemeAt sets it first, whereas a direct call refreshes
        // at the last known index.
        refreshCell(position, buildVideoParams(h, aweme))
    }

    override fun findPageInfo(pageId: String?): PageInfo2? = null

    /**
     * The root view taken from the holder at construction, returned on every call.
     */
    override fun getItemView(): View = rootView

    override fun onCellRecycled() {}

    /**
     * Each call creates a new LemonRootCellComponent and replaces component. The context
     * underneath is shared across calls: the negative mode reuses the single lazy value, and the
     * other mode reuses rootContext once it is set.
     */
    override fun createAssem(): ReusedUIAssem<*> {
        val value: RootCellContext
        if (rootContextMode < 0) {
            // The lazy value is typed LazyValue<*>, so it is cast back to the RootCellContext that
            // the factory block built.
            value = facadeAb!!.value as RootCellContext
        } else {
            var cached = rootContext
            // First call in this mode: build the context and cache it so later createAssem calls
            // reuse it.
            if (cached == null) {
                val ae = BannerContext()
                ae.cellType = "cell_lemon_fyp_guide"
                ae.holder = h
                ae.feedParams = h.feedParams
                cached = RootCellContext(ae)
                rootContext = cached
            }
            value = cached
        }
        return LemonRootCellComponent(value).also {
            component = it
        }
    }

    override fun getHostLifecycleOwner(): LifecycleOwner = ownerFragment

    /**
     * Copies event type, profile flag, page type, post-list flag, fragment, feed params, source
     * page and tracker from the given holder's feedParams. Every caller in this class passes h.
     */
    fun buildVideoParams(
        videoHolder: FragmentHolder,
        aweme: Aweme?,
    ): VideoItemParams {
        val params = VideoItemParams.newBuilder()
        params.setEventType(videoHolder.feedParams.eventType)
        params.setMyProfile(videoHolder.feedParams.isMyProfile)
        params.setPageType(videoHolder.feedParams.pageType)
        params.setFromPostList(videoHolder.feedParams.isFromPostList)
        params.setFragment(videoHolder.fragment)
        params.setBaseFeedParams(videoHolder.feedParams)
        // The source and the tracker come from the nested param object of feedParams, not from
        // feedParams itself.
        params.setFrom(videoHolder.feedParams.param.from)
        params.setAwemeFromPage(videoHolder.feedParams.awemeFromPage)
        params.trackerData = videoHolder.feedParams.param.tracker
        // The aweme is passed through unchanged; every caller in this class has already returned
        // early on null.
        params.setAweme(aweme)
        return params
    }

    /**
     * The component gets the stored aweme field, not the aweme inside params. bindItem from the
     * container base then receives the params with a null third argument.
     */
    override fun refreshCell(pos: Int, params: VideoItemParams?) {
        component?.updateItem(pos, aweme)
        bindItem(pos, params, null)
    }

    override fun onCellDetached() {}

    override fun onCellCreated() {}

    /**
     * Looks up LemonAdaptionProtocol implementations in this holder's scope and calls onAdapt on
     * each one in the order returned. A null result does nothing.
     */
    override fun applyLemonAdaptions() {
        ProtocolRegistry.findAll(ContainerUtils.scopeOf(this), LemonAdaptionProtocol::class.java, false)
            ?.forEach {
                it.onAdapt()
            }
    }

    override fun getParentPageInfo(): PageInfo2? = null

    override fun updateCellPositionStart(position: Int) {
        // The raw position is mapped through CellPositionUtils.startOf before it reaches the
        // component; without a component the call does nothing.
        component?.onPositionStart(CellPositionUtils.startOf(position))
    }

    override fun updateCellPositionEnd(position: Int) {
        // Same as the start case, but mapped through CellPositionUtils.endOf.
        component?.onPositionEnd(CellPositionUtils.endOf(position))
    }

    override fun addActionListener(listener: CardActionListener?) {}

    override fun setStatusText(status: String?) {}

    override fun isReady(): Boolean = true

    override fun isLoading(): Boolean = false

    override fun setHandlerHolder(holder: AwemeHolder?) {
        throw NullPointerException()
    }

    override fun addCellLoadListener(listener: CellLoadListener?) {}

    override fun onCellLoaded(cellVersion: Int, loadState: Int, retryCount: Int, cellType: String?, loadType: String?) {
    }

    override fun setInteractive(enabled: Boolean) {}

    override fun onCellDestroyed() {}

    override fun isFullScreen(): Boolean = false

    override fun getLifecycleState(): LifecycleState2 = LifecycleState2.INITIALIZED

    override fun getCellView(): View? = null

    override fun setHighlight(enabled: Boolean, animate: Boolean) {}

    override fun canShowCard(): Boolean = true

    /**
     * A null aweme ignores the whole call, and the position is not updated either.
     */
    override fun onAwemeSelected(pos: Int, aweme: Aweme?) {
        aweme ?: return
        this.aweme = aweme
        // Both the aweme and the position are stored before the refresh, so refreshCell and later
        // bindAweme calls see the new index.
        position = pos
        refreshCell(pos, buildVideoParams(h, aweme))
        // Called after the refresh, so the component is already updated with this item when it is
        // told it is selected.
        component?.onSelected()
    }

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun onSwipeProgress(progress: Float, pages: Int, duration: Int, delay: Int) {
        throw NullPointerException()
    }

    override fun isSwipeEnabled(): Boolean = false

    override fun isPaused(): Boolean = false

    override fun addStateListener(listener: CellStateListener?) {}

    override fun onItemSwipe(isSwiping: Boolean) {}

    override fun bindExtras(extras: Map<*, *>?) {}

    override fun reportStats(type: Int, status: Int, start: Long, end: Long, duration: Long, size: Long, cost: Long) {
    }

    override fun getCardModel(): CardModel? = null

    override fun setPayload(payload: Any?) {}

    override fun getPlayerPair(): PlayerPair? = null

    override fun getPlayerView(): BaseFeedPlayerView? = null

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun setCellTag(cellType: String?) {}

    override fun onExit() {}

    override fun onScroll(scrolling: Boolean) {}

    override fun onMeasure() {}

    override fun isPlaying(): Boolean = false

    /**
     * Binds the component with the stored aweme, which may be null here.
     */
    override fun onPositionSet(index: Int) {
        position = index
        component?.bind(index, aweme)
        // Every global FeedListeners listener is notified, even when no component exists yet.
        FeedListeners.listeners.forEach { it.onCellPositionChanged() }
    }

    override fun onLayout() {}

    override fun hasAudio(): Boolean = false

    override fun isValid(): Boolean = true

    override fun setCellPosition(index: Int) {}

    /**
     * Matches by exact class equality, so a subclass or other key stores nothing. A null ability
     * clears the slot, and an object of another type fails the cast with ClassCastException. For
     * example, bindAbility(x, PauseTimeAbility::class.java) sets pauseTimeAbility to x and then
     * calls AbilityBinder.bind.
     */
    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == BottomSlideIndicatorAbility::class.java) {
            adData = ability as BottomSlideIndicatorAbility?
        } else if (clazz == IPhotoModeAbility::class.java) {
            photoModeAbility = ability as IPhotoModeAbility?
        } else if (clazz == IPhotoSlidesAbility::class.java) {
            promptText = ability as IPhotoSlidesAbility?
        } else if (clazz == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
        } else if (clazz == ISlideIndicatorAbility::class.java) {
            slideIndicatorAbility = ability as ISlideIndicatorAbility?
        } else if (clazz == ICommercePhotoSlideAbility::class.java) {
            feedView = ability as ICommercePhotoSlideAbility?
        } else if (clazz == ICarouselComponentTranslationAbility::class.java) {
            editModel = ability as ICarouselComponentTranslationAbility?
        } else if (clazz == IVideoCellAbility::class.java) {
            videoCellAbility = ability as IVideoCellAbility?
        } else if (clazz == PauseTimeAbility::class.java) {
            pauseTimeAbility = ability as PauseTimeAbility?
        } else if (clazz == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility = ability as FeedBarSearchAbility?
            ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, ability, clazz)
        } else if (clazz == CellContentAbility::class.java) {
            cellContentAbility = ability as CellContentAbility?
        } else if (clazz == CellExtensionAbility::class.java) {
            cellExtensionAbility = ability as CellExtensionAbility?
        } else if (clazz == RootCellCommonAbility::class.java) {
            rootCellCommonAbility = ability as RootCellCommonAbility?
        } else if (clazz == FcpMetaTagAbility::class.java) {
            cardState = ability as FcpMetaTagAbility?
        } else if (clazz == InteractAreaMobCommonAbility::class.java) {
            interactAreaMobCommonAbility = ability as InteractAreaMobCommonAbility?
        } else if (clazz == InteractAreaSizeMobAbility::class.java) {
            livePlayer = ability as InteractAreaSizeMobAbility?
        }
        // Runs for every class, including ones that matched no field above.
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun getImageView(): ImageView? = null

    override fun setCardLabel(label: String?, visible: Boolean) {}

    /**
     * Checks against VideoCellScope, the same single class that getScopes and getParentScopes
     * report.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun onMuteChanged(isMuted: Boolean) {}

    override fun onAwemeChanged(aweme: Aweme?) {}

    override fun onCellStart() {}

    override fun onAnimate(animate: Boolean, config: AnimatorConfig?) {}

    override fun onItemStateChanged(position: Int, selected: Boolean) {}

    override fun release() {}

    override fun onScrollStateChanged(state: Boolean) {}

    override fun shouldRefresh(): Boolean = false

    override fun findCellView(cellId: String?, recursive: Boolean): View? = null

    /**
     * A null aweme leaves the position unchanged. Otherwise the position is set first, so the
     * bindAweme refresh uses pos; for example, updateAwemeAt(3, a) refreshes the cell at 3.
     */
    override fun updateAwemeAt(pos: Int, aweme: Aweme?) {
        aweme ?: return
        position = pos
        bindAweme(aweme)
    }

    override fun isScrolling(): Boolean = false

    override fun isRecycled(): Boolean = false

    /**
     * A null or unlisted class falls to else and returns null.
     */
    override fun getAbility(clazz: Class<*>?): Any? {
        return when (clazz) {
            BottomSlideIndicatorAbility::class.java -> adData
            IPhotoModeAbility::class.java -> photoModeAbility
            IPhotoSlidesAbility::class.java -> promptText
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java -> feedView
            ICarouselComponentTranslationAbility::class.java -> editModel
            IVideoCellAbility::class.java -> videoCellAbility
            PauseTimeAbility::class.java -> pauseTimeAbility
            FeedBarSearchAbility::class.java -> feedBarSearchAbility
            CellContentAbility::class.java -> cellContentAbility
            CellExtensionAbility::class.java -> cellExtensionAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> cardState
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> livePlayer
            else -> null
        }
    }

    override fun getActivity(): HostActivity? = ibcActivity

    override fun getAweme(): Aweme? = aweme

    /**
     * Returns 0 when no aweme has been stored yet.
     */
    override fun getAwemeType(): Int = aweme?.awemeType ?: 0

    /**
     * Builds a new single-entry list on each call, matching getScopes.
     */
    override fun getParentScopes(): List<Class<*>> = arrayListOf(VideoCellScope::class.java)

    override fun getScopes(): List<Class<*>> = arrayListOf(VideoCellScope::class.java)

    override fun getViewModelStore(): ViewModelStore = ViewModelStore()

    override fun onPageChanged(page: Int) {}

    override fun onCellReady() {}

    override fun findViewByName(viewName: String?): View? = null

    override fun getHostFragment(): LifecycleOwner = fragment

    override fun setTitleText(text: String?) {}

    override fun onPlayRequested() {
        throw NullPointerException()
    }

    override fun onCellPaused() {}

    override fun onViewAttached(view: View?) {
        // attachToView comes from the container base and receives this holder as its second
        // argument.
        attachToView(view, this)
    }

    override fun onForegroundChanged(foreground: Boolean) {}

    override fun isPlayable(): Boolean = false

    /**
     * The prepared flag is ignored; the component is asked to prepare on every call.
     */
    override fun onVisibilityPrepared(prepared: Boolean) {
        component?.prepareVisible()
    }

    override fun getFeedAweme(): Aweme? = getAweme()

    override fun onDestroyView() {}

    override fun onPageSelected(pageIndex: Int) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onWindowFocus(hasFocus: Boolean, isFullscreen: Boolean) {
    }

    override fun isVisibleToUser(): Boolean = true

    override fun onCellIndexChanged(index: Int) {}

    override fun onAnimationStateChanged(running: Boolean, reverse: Boolean) {}

    /**
     * Creates the list on first use. ArrayList.add does not check for duplicates, so the same
     * listener registered twice is stored twice.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        val listeners = abilityLoadListeners ?: ArrayList<AbilityLoadListener>().also {
            abilityLoadListeners = it
        }
        listeners.add(listener)
    }

    override fun onTimeChanged(time: Long?) {}

    override fun onAutoPlayChanged(enabled: Boolean) {}

    override fun addTouchListener(listener: CellTouchListener?) {}

    override fun onTextChanged(from: String?, to: String?) {}

    override fun unBind() {
        // releaseItem runs before the component is unbound. The component reference is kept
        // afterwards, so later position or selection calls still reach it.
        releaseItem()
        component?.unbind()
    }

    /**
     * Clears the slot for the given class without comparing the passed ability to the stored one,
     * then always calls AbilityBinder.unbind. No load listener is notified here.
     */
    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == BottomSlideIndicatorAbility::class.java) {
            adData = null
        } else if (clazz == IPhotoModeAbility::class.java) {
            photoModeAbility = null
        } else if (clazz == IPhotoSlidesAbility::class.java) {
            promptText = null
        } else if (clazz == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = null
        } else if (clazz == ISlideIndicatorAbility::class.java) {
            slideIndicatorAbility = null
        } else if (clazz == ICommercePhotoSlideAbility::class.java) {
            feedView = null
        } else if (clazz == ICarouselComponentTranslationAbility::class.java) {
            editModel = null
        } else if (clazz == IVideoCellAbility::class.java) {
            videoCellAbility = null
        } else if (clazz == PauseTimeAbility::class.java) {
            pauseTimeAbility = null
        } else if (clazz == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility = null
        } else if (clazz == CellContentAbility::class.java) {
            cellContentAbility = null
        } else if (clazz == CellExtensionAbility::class.java) {
            cellExtensionAbility = null
        } else if (clazz == RootCellCommonAbility::class.java) {
            rootCellCommonAbility = null
        } else if (clazz == FcpMetaTagAbility::class.java) {
            cardState = null
        } else if (clazz == InteractAreaMobCommonAbility::class.java) {
            interactAreaMobCommonAbility = null
        } else if (clazz == InteractAreaSizeMobAbility::class.java) {
            livePlayer = null
        }
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        // ArrayList.remove drops only the first matching entry, and nothing happens if no listener
        // was ever registered.
        abilityLoadListeners?.remove(listener)
    }

    override fun onCellError(cellVersion: Int, type: String?, error: String?) {}

    override fun onCellAttached() {}

    override fun reportTiming(
        startTime: Long,
        endTime: Long,
        duration: Long,
        delay: Long,
        count: Int,
        size: Long,
        status: Int
    ) {
    }

    override fun onSelectionChanged(enabled: Boolean) {
        updateCellPositionStart(2)
    }

    override fun onCellInvisible() {}

    override fun setCellEventSink(sink: CellEventSink?) {}

    override fun setTouchListener(listener: View.OnTouchListener?) {}

    override fun onCellVisible() {}

    override fun onCellWarning(code: Int, type: String?, message: String?) {}

    override fun onCellEvent(event: CellEventArgs?) {}
}
