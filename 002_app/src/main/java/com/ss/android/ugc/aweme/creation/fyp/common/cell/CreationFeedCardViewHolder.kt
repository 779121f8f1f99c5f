/*
 * Wraps a reusable feed cell that binds an Aweme to a root UI component and hands out its host
 * fragment, activity, lifecycle owners and abilities. Binding runs through bindAweme, get or
 * bindAwemeAt: each stores the Aweme, builds VideoItemParams from the FragmentHolder's feed params
 * and passes them to bindParams, which tells the root component and then calls bindItem. The root
 * component comes from createRootAssem, wrapped around an AdBinder whose BannerContext is filled
 * from the holder; it is kept in delegatedProperties so that position, size, hidden and unbind
 * events reach it. Abilities go into typed fields through bindAbility, are read back by getAbility
 * and are cleared by unbindAbility. Most other callbacks are empty or return fixed values.
 */
package com.ss.android.ugc.aweme.creation.fyp.common.cell

import X.AbilityBinder
import X.AbilityHost
import X.AbilityLoadListener
import X.AdAbility
import X.AdBinder
import X.AnimatorConfig
import X.AwemeRepository
import X.BannerContext
import X.CardActionListener
import X.CardListener
import X.CardModel
import X.CellAbilityA
import X.CellAbilityB
import X.CellChangeListener
import X.CellEventArgs
import X.CellEventSink
import X.CellHostArgs
import X.CellLoadListener
import X.CellMeasurer
import X.CellPlayerInfo
import X.CellPositionUtils
import X.CellPresenter
import X.CellStateListener
import X.ContainerUtils
import X.FeedCellCallbacks
import X.FeedCellWidget
import X.FeedScrollEvent
import X.FragmentHolder
import X.LazyFactory
import X.LazyValue
import X.LifecycleState
import X.PageInfo
import X.ProtocolRegistry
import X.RootCellExperiment
import X.ScopeChecker
import X.ScopeProvider
import X.ScopedCell
import X.TabChangeEvent

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardAdaptionProtocol
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

/**
 * Every value taken from fragmentHolder in the field initialisers (fragment, view, activity, host
 * context) is read once, at construction. Later changes to the holder are not seen, apart from
 * feedParams, which is read again each time params are built.
 */
public class CreationFeedCardViewHolder(fragmentHolder: FragmentHolder, cellHostArgs: CellHostArgs?) :
    AssemReusedContainer<CreationFeedCardViewHolder, VideoItemParams>(cellHostArgs),
    PageInfo, FeedCellCallbacks, ScopeProvider, ScopedCell {
    /**
     * AdBinder cached by createRootAssem when debugMatchByView is zero or positive, so it is built
     * once and reused on later calls. It stays null on the negative path.
     */
    @JvmField
    var debugMatcherView: AdBinder? = null
    /**
     * Holds the Aweme that is bound now. It is set by updateAweme, bindAweme and get, and a null
     * argument leaves the old value in place. It is read by getAweme, getAwemeType, bindParams and
     * setPosition.
     */
    @JvmField
    var emptyCallbacks: Aweme? = null
    /**
     * Root component from the latest createRootAssem call. It is null until that call, so every
     * forwarded event written with ?. is dropped silently before then.
     */
    @JvmField
    var delegatedProperties: CreationFeedCardRootCellComponent? = null
    /**
     * Index passed to bindParams when bindAweme builds params. It is set by get, setPosition and
     * bindAwemeAt and starts at 0.
     */
    @JvmField
    var isRefine: Int = 0
    /**
     * This field and the ability fields below each hold the instance that bindAbility last
     * received for their exact class. getAbility returns it, and unbindAbility sets it back to
     * null.
     */
    @JvmField
    var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    /**
     * Slot for IPhotoModeAbility, keyed by that class in bindAbility, getAbility and
     * unbindAbility.
     */
    @JvmField
    var promptText: IPhotoModeAbility? = null
    @JvmField
    var photoSlidesAbility: IPhotoSlidesAbility? = null
    @JvmField
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    /**
     * Slot for ISlideIndicatorAbility, whatever the field's name.
     */
    @JvmField
    var feedView: ISlideIndicatorAbility? = null
    @JvmField
    var editModel: ICommercePhotoSlideAbility? = null
    @JvmField
    var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    @JvmField
    var videoCellAbility: IVideoCellAbility? = null
    @JvmField
    var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField
    var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField
    var cellAbilityA: CellAbilityA? = null
    @JvmField
    var cellAbilityB: CellAbilityB? = null
    /**
     * Slot for RootCellCommonAbility.
     */
    @JvmField
    var cardState: RootCellCommonAbility? = null
    @JvmField
    var fcpMetaTagAbility: FcpMetaTagAbility? = null
    /**
     * Slot for InteractAreaMobCommonAbility.
     */
    @JvmField
    var livePlayer: InteractAreaMobCommonAbility? = null
    @JvmField
    var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    /**
     * Ability-load listeners. The list is created lazily by registerAbilityLoadListener and stays
     * null until the first registration. It is handed to ScopeChecker only when a
     * FeedBarSearchAbility is bound.
     */
    @JvmField
    var isFirstShow: MutableList<AbilityLoadListener>? = null
    /**
     * Experiment value read once at construction. Its sign picks how the root AdBinder is
     * obtained: below zero it comes through adData, and zero or above it comes through
     * debugMatcherView.
     */
    @JvmField
    val debugMatchByView: Int = RootCellExperiment.VALUE
    /**
     * Holder that supplies feed params for both BannerContext and VideoItemParams, and the
     * fragment set on the params.
     */
    @JvmField
    val debugScoreView: FragmentHolder = fragmentHolder
    /**
     * Cell type string written into BannerContext on both binder paths.
     */
    @JvmField
    val darkTextColors: String = "cell_creation_post_growth"
    /**
     * Fragment.getActivity() gives null when the fragment is not attached, so this can be null if
     * the holder's fragment was detached at construction.
     */
    @JvmField
    val hostActivity: FragmentActivity? = fragmentHolder.fragment.activity
    /**
     * Same fragment as lifecycleHelper. getFragmentLifecycleOwner returns this one and
     * getCardLifecycleOwner returns the other, so both give the same owner.
     */
    @JvmField
    val FLAG_BITS: Fragment = fragmentHolder.fragment
    /**
     * Holder view returned by getCardView; it may be null.
     */
    @JvmField
    val darkCardColors: View? = fragmentHolder.view
    /**
     * Null when the holder has no host context; getAbilityHost then returns null.
     */
    @JvmField
    val abilityHost: AbilityHost? = fragmentHolder.hostContext?.let { ContainerUtils.abilityHostOf(it) }
    @JvmField
    val lifecycleHelper: Fragment = fragmentHolder.fragment
    /**
     * Repository asked by bindAweme whether it intercepts binding of each Aweme.
     */
    @JvmField
    val aimeRepository: AwemeRepository = AwemeRepository(fragmentHolder)

    // With a negative experiment value the root config is built lazily; otherwise it is cached on first use.
    @JvmField
    val adData: LazyValue? = if (debugMatchByView < 0) {
        // The block runs when the lazy value is first read; createRootAssem reads it on the
        // negative path.
        LazyFactory.create {
            val context = BannerContext()
            context.cellType = darkTextColors
            context.fragmentHolder = debugScoreView
            context.feedParams = debugScoreView.feedParams
            // Same construction as the cached branch of createRootAssem, so both paths give an
            // equivalent binder.
            AdBinder(context)
        }
    } else {
        // Null on the non-negative path. createRootAssem never reads adData there, which keeps its
        // !! safe from this branch.
        null
    }

    /**
     * Cell events are ignored by this container.
     */
    override fun onCellEvent(args: CellEventArgs?) {
    }

    override fun setCardActionListener(listener: CardActionListener?) {
    }

    override fun onCardAppear() {
    }

    override fun onPlayStateChanged(state: Int, playing: Boolean) {
    }

    override fun onCardDisappear() {
    }

    override fun getCoverView(): View? {
        return null
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Replaces the stored Aweme without rebinding, so the root component and bindItem see the new
     * value only on the next bind. A null argument is ignored.
     */
    override fun updateAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        emptyCallbacks = aweme
    }

    override fun getAdAbility(): AdAbility? {
        return null
    }

    override fun onEnterCard() {
    }

    override fun onExitCard() {
    }

    override fun onTabChanged(event: TabChangeEvent?) {
    }

    override fun onPlayerPrepared() {
    }

    override fun setUserVisible(visible: Boolean) {
    }

    /**
     * Returns the host captured at construction, not a fresh lookup.
     */
    override fun getAbilityHost(): AbilityHost? {
        return abilityHost
    }

    override fun onPlayFailed(code: Int, message: String?) {
    }

    override fun onRenderFirstFrame() {
    }

    override fun isPlaying(): Boolean {
        throw NullPointerException()
    }

    override fun onPlayError(code: Int, message: String?) {
    }

    override fun onPlayProgress(timeStamp: Long) {
    }

    override fun onMuteChanged(mute: Boolean) {
        throw NullPointerException()
    }

    override fun onSeek(position: Int, time: Long) {
    }

    override fun getPlayerInfo(): CellPlayerInfo? {
        return null
    }

    /**
     * Same value as getAweme and getBoundAweme: the stored Aweme.
     */
    override fun getCurrentAweme(): Aweme? {
        return getAweme()
    }

    override fun getPresenter(): CellPresenter? {
        return null
    }

    override fun onFirstShown() {
        throw NullPointerException()
    }

    override fun onBufferingStart() {
    }

    /**
     * The Aweme is stored before the repository check, so getAweme reflects it even when the
     * repository intercepts and no params are bound.
     */
    override fun bindAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        emptyCallbacks = aweme

        // The repository may take over binding for this aweme.
        if (aimeRepository.interceptBind(aweme)) {
            return
        }
        // Binds at the current index. For example, after bindAwemeAt(4, a) this calls
        // bindParams(4, …).
        bindParams(isRefine, buildVideoItemParams(debugScoreView, aweme))
    }

    override fun findPageInfo(name: String?): PageInfo? {
        return null
    }

    /**
     * The holder view captured at construction.
     */
    override fun getCardView(): View? {
        return darkCardColors
    }

    /**
     * Finds every CreationFeedCardAdaptionProtocol registered on this container's ability host and
     * tells each one the card was attached. A null result does nothing.
     */
    override fun notifyCardAttached() {
        val protocols = ProtocolRegistry.findProtocols(ContainerUtils.abilityHostOfContainer(this), CreationFeedCardAdaptionProtocol::class.java, false)
        if (protocols != null) {
            for (it in protocols) {
                it.onCardAttached()
            }
        }
    }

    /**
     * Picks the AdBinder by the experiment sign and wraps it in a new root component each call.
     * The new component replaces delegatedProperties, so later events reach only the latest one.
     */
    override fun createRootAssem(): ReusedUIAssem<*> {
        val value: AdBinder
        if (debugMatchByView < 0) {
            // adData is non-null exactly when debugMatchByView is negative, because both come from
            // the same val set at construction; this !! relies on that.
            value = adData!!.getValue() as AdBinder
        } else {
            // On this path the binder is cached in debugMatcherView, so repeated calls reuse the
            // first AdBinder.
            var cached = debugMatcherView
            if (cached == null) {
                val ae = BannerContext()
                ae.cellType = darkTextColors
                ae.fragmentHolder = debugScoreView
                ae.feedParams = debugScoreView.feedParams
                cached = AdBinder(ae)
                debugMatcherView = cached
            }
            value = cached
        }
        // The component keeps the chosen binder; the reference is stored before returning so
        // events can be forwarded to it.
        val component = CreationFeedCardRootCellComponent(value)
        delegatedProperties = component
        return component
    }

    override fun getCardLifecycleOwner(): LifecycleOwner {
        return lifecycleHelper
    }

    /**
     * Copies event type, profile flag, page type, post-list flag, fragment, base params, from,
     * from-page and tracker data from the holder's current feedParams. It returns the object
     * created by newBuilder.
     */
    fun buildVideoItemParams(fragmentHolder: FragmentHolder, aweme: Aweme?): VideoItemParams {
        val params = VideoItemParams.newBuilder()
        params.setEventType(fragmentHolder.feedParams.eventType)
        params.setMyProfile(fragmentHolder.feedParams.isMyProfile)
        params.setPageType(fragmentHolder.feedParams.pageType)
        params.setFromPostList(fragmentHolder.feedParams.isFromPostList)
        params.setFragment(fragmentHolder.fragment)
        params.setBaseFeedParams(fragmentHolder.feedParams)
        params.setFrom(fragmentHolder.feedParams.param.getFrom())
        params.setAwemeFromPage(fragmentHolder.feedParams.awemeFromPage)
        params.trackerData = fragmentHolder.feedParams.param.getTracker()
        // With a null Aweme the params are returned with no Aweme set; the callers in this class
        // always pass a non-null one.
        if (aweme != null) {
            params.setAweme(aweme)
        }
        return params
    }

    /**
     * The root component gets the index and the stored Aweme, not the one inside params, and is
     * called before bindItem. If createRootAssem has not run, only bindItem is called.
     */
    override fun bindParams(index: Int, params: VideoItemParams?) {
        delegatedProperties?.onBindAweme(index, emptyCallbacks)
        bindItem(index, params, null)
    }

    override fun onBufferingEnd() {
    }

    override fun onReplay() {
    }

    /**
     * Mirror of notifyCardAttached, with the same lookup, sending detach to each protocol.
     */
    override fun notifyCardDetached() {
        val protocols = ProtocolRegistry.findProtocols(ContainerUtils.abilityHostOfContainer(this), CreationFeedCardAdaptionProtocol::class.java, false)
        if (protocols != null) {
            for (it in protocols) {
                it.onCardDetached()
            }
        }
    }

    override fun getParentPageInfo(): PageInfo? {
        return null
    }

    /**
     * The raw position is turned into an event by CellPositionUtils before it reaches the root
     * component.
     */
    override fun updatePosition(position: Int) {
        delegatedProperties?.handlePositionEvent(CellPositionUtils.positionEvent(position))
    }

    /**
     * Same pattern as updatePosition, for size events.
     */
    override fun updateSize(size: Int) {
        delegatedProperties?.handleSizeEvent(CellPositionUtils.sizeEvent(size))
    }

    override fun setCellMeasurer(measurer: CellMeasurer?) {
    }

    override fun onEnterFrom(from: String?) {
    }

    /**
     * Fixed answer; no state of the cell is consulted.
     */
    override fun canPlay(): Boolean {
        return true
    }

    override fun isPlayCompleted(): Boolean {
        return false
    }

    override fun onScrollEvent(event: FeedScrollEvent?) {
        throw NullPointerException()
    }

    override fun setCellLoadListener(listener: CellLoadListener?) {
    }

    override fun onPlayInfoReport(width: Int, height: Int, type: Int, key: String?, value: String?) {
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
    }

    override fun onPlayStop() {
    }

    override fun isAd(): Boolean {
        return false
    }

    /**
     * Always reports INITIALIZED, whatever binding or unbinding has happened.
     */
    override fun getCellLifecycleState(): LifecycleState {
        return LifecycleState.INITIALIZED
    }

    override fun getPlayerContainerView(): View? {
        return null
    }

    override fun onResumePlay(a: Boolean, b: Boolean) {
    }

    /**
     * Fixed true; no state is consulted.
     */
    override fun needsPreload(): Boolean {
        return true
    }

    /**
     * Stores the Aweme and index, then binds directly. Unlike bindAweme, it skips the repository
     * intercept check, and it tells the component binding finished after bindParams. For example,
     * get(3, a) sets isRefine to 3, calls bindParams(3, params for a) and then onBindFinished.
     */
    override fun get(index: Int, Aweme: Aweme?) {
        if (Aweme == null) {
            return
        }
        emptyCallbacks = Aweme
        isRefine = index
        bindParams(index, buildVideoItemParams(debugScoreView, Aweme))
        delegatedProperties?.onBindFinished()
    }

    override fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    override fun onSlide(x: Float, y: Int, pointerType: Int, action: Int) {
        throw NullPointerException()
    }

    override fun isLive(): Boolean {
        return false
    }

    override fun isImageMode(): Boolean {
        return false
    }

    override fun setCellChangeListener(listener: CellChangeListener?) {
    }

    override fun setPlayPaused(paused: Boolean) {
    }

    override fun onReportParams(params: Map<*, *>?) {
    }

    override fun onPlayStatistics(a: Int, b: Int, c: Long, d: Long, e: Long, f: Long, g: Long) {
    }

    override fun getCardModel(): CardModel? {
        return null
    }

    override fun onDataChanged(data: Any?) {
    }

    override fun getCellWidget(): FeedCellWidget? {
        return null
    }

    override fun getFeedPlayerView(): BaseFeedPlayerView? {
        return null
    }

    override fun onSelectedChanged(selected: Boolean) {
    }

    override fun onEventReport(event: String?) {
    }

    override fun onPlayStart() {
    }

    override fun setPlayable(playable: Boolean) {
    }

    override fun onHostStop() {
    }

    override fun isPrivate(): Boolean {
        return false
    }

    /**
     * Updates the index without rebinding and notifies the component with the stored Aweme, which
     * may be null if nothing was bound yet.
     */
    override fun setPosition(index: Int) {
        isRefine = index
        delegatedProperties?.onPositionUpdated(index, emptyCallbacks)
    }

    override fun onLongPress() {
    }

    override fun consumeTouch(): Boolean {
        return false
    }

    override fun canHint(): Boolean {
        return true
    }

    override fun onVolumeChanged(volume: Int) {
    }

    /**
     * Matches by exact class equality, so a subclass or another interface of a known ability falls
     * through without being stored. AbilityBinder.bind still runs for every class, known or not.
     */
    override fun bindAbility(ability: Any?, abilityClass: Class<*>) {
        if (abilityClass == BottomSlideIndicatorAbility::class.java) {
            bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility?
        } else if (abilityClass == IPhotoModeAbility::class.java) {
            promptText = ability as IPhotoModeAbility?
        } else if (abilityClass == IPhotoSlidesAbility::class.java) {
            photoSlidesAbility = ability as IPhotoSlidesAbility?
        } else if (abilityClass == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
        } else if (abilityClass == ISlideIndicatorAbility::class.java) {
            feedView = ability as ISlideIndicatorAbility?
        } else if (abilityClass == ICommercePhotoSlideAbility::class.java) {
            editModel = ability as ICommercePhotoSlideAbility?
        } else if (abilityClass == ICarouselComponentTranslationAbility::class.java) {
            carouselTranslationAbility = ability as ICarouselComponentTranslationAbility?
        } else if (abilityClass == IVideoCellAbility::class.java) {
            videoCellAbility = ability as IVideoCellAbility?
        } else if (abilityClass == PauseTimeAbility::class.java) {
            pauseTimeAbility = ability as PauseTimeAbility?
        } else if (abilityClass == FeedBarSearchAbility::class.java) {
            // Only this branch also passes the listener list to ScopeChecker; the list is null if
            // no listener was ever registered.
            feedBarSearchAbility = ability as FeedBarSearchAbility?
            ScopeChecker.notifyAbilityLoaded(this, isFirstShow, ability, abilityClass)
        } else if (abilityClass == CellAbilityA::class.java) {
            cellAbilityA = ability as CellAbilityA?
        } else if (abilityClass == CellAbilityB::class.java) {
            cellAbilityB = ability as CellAbilityB?
        } else if (abilityClass == RootCellCommonAbility::class.java) {
            cardState = ability as RootCellCommonAbility?
        } else if (abilityClass == FcpMetaTagAbility::class.java) {
            fcpMetaTagAbility = ability as FcpMetaTagAbility?
        } else if (abilityClass == InteractAreaMobCommonAbility::class.java) {
            livePlayer = ability as InteractAreaMobCommonAbility?
        } else if (abilityClass == InteractAreaSizeMobAbility::class.java) {
            interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility?
        }
        // The generic bind runs after the field is stored, so a lookup through getAbility during
        // it already sees the new instance.
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun getCoverImageView(): ImageView? {
        return null
    }

    override fun onSettingChanged(key: String?, enabled: Boolean) {
    }

    /**
     * Checks against VideoCellScope, the same class that getParentScopes reports.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun setControlsVisible(visible: Boolean) {
    }

    override fun onAwemeRecycled(aweme: Aweme?) {
    }

    override fun onDoubleClick() {
    }

    override fun playAnimation(play: Boolean, config: AnimatorConfig?) {
    }

    override fun onScrollStateChanged(state: Int, canScroll: Boolean) {
    }

    override fun onCardRecycled() {
    }

    override fun onFocusChanged(focused: Boolean) {
    }

    override fun isDraft(): Boolean {
        return false
    }

    override fun findCellView(name: String?, deep: Boolean): View? {
        return null
    }

    /**
     * A null Aweme leaves the index unchanged. Otherwise it goes through bindAweme, so the
     * repository can still intercept.
     */
    override fun bindAwemeAt(index: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        isRefine = index
        bindAweme(aweme)
    }

    override fun isStory(): Boolean {
        return false
    }

    override fun isPhotoMode(): Boolean {
        return false
    }

    /**
     * Uses the same class keys as bindAbility. An unknown class, or a known one that is not bound,
     * gives null.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        if (abilityClass == BottomSlideIndicatorAbility::class.java) {
            return bottomSlideIndicatorAbility
        } else if (abilityClass == IPhotoModeAbility::class.java) {
            return promptText
        } else if (abilityClass == IPhotoSlidesAbility::class.java) {
            return photoSlidesAbility
        } else if (abilityClass == IPhotoSlidesEventDispatchAbility::class.java) {
            return photoSlidesEventDispatchAbility
        } else if (abilityClass == ISlideIndicatorAbility::class.java) {
            return feedView
        } else if (abilityClass == ICommercePhotoSlideAbility::class.java) {
            return editModel
        } else if (abilityClass == ICarouselComponentTranslationAbility::class.java) {
            return carouselTranslationAbility
        } else if (abilityClass == IVideoCellAbility::class.java) {
            return videoCellAbility
        } else if (abilityClass == PauseTimeAbility::class.java) {
            return pauseTimeAbility
        } else if (abilityClass == FeedBarSearchAbility::class.java) {
            return feedBarSearchAbility
        } else if (abilityClass == CellAbilityA::class.java) {
            return cellAbilityA
        } else if (abilityClass == CellAbilityB::class.java) {
            return cellAbilityB
        } else if (abilityClass == RootCellCommonAbility::class.java) {
            return cardState
        } else if (abilityClass == FcpMetaTagAbility::class.java) {
            return fcpMetaTagAbility
        } else if (abilityClass == InteractAreaMobCommonAbility::class.java) {
            return livePlayer
        } else if (abilityClass == InteractAreaSizeMobAbility::class.java) {
            return interactAreaSizeMobAbility
        }
        return null
    }

    override fun getActivity(): FragmentActivity? {
        return hostActivity
    }

    override fun getAweme(): Aweme? {
        return emptyCallbacks
    }

    /**
     * Gives 0 when no Aweme is stored.
     */
    override fun getAwemeType(): Int {
        val aweme = emptyCallbacks
        return if (aweme != null) aweme.getAwemeType() else 0
    }

    /**
     * Builds a fresh list on each call, so callers may change it without affecting the cell.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    /**
     * Same single scope as getParentScopes, also in a fresh list.
     */
    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onShare() {
    }

    override fun findViewByName(name: String?): View? {
        return null
    }

    /**
     * Same fragment as getCardLifecycleOwner, held in a different field.
     */
    override fun getFragmentLifecycleOwner(): LifecycleOwner {
        return FLAG_BITS
    }

    override fun onEnterMethod(props: String?) {
    }

    override fun onPlayRelease() {
        throw NullPointerException()
    }

    override fun onUserLeave() {
    }

    /**
     * Passes this container as the second argument alongside the view.
     */
    override fun attachCardView(view: View?) {
        attachView(view, this)
    }

    override fun onNetworkChanged(connected: Boolean) {
    }

    override fun isPinned(): Boolean {
        return false
    }

    /**
     * The component is refreshed on every change, hidden or shown, and nothing happens if no
     * component exists yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        delegatedProperties?.refreshContent()
    }

    /**
     * Same stored value as getAweme.
     */
    override fun getBoundAweme(): Aweme? {
        return getAweme()
    }

    override fun onDestroyView() {
    }

    override fun onPageSelected(index: Int) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onPageScrolled(a: Boolean, b: Boolean) {
    }

    override fun isVisibleToUser(): Boolean {
        return true
    }

    override fun onItemRemoved(index: Int) {
    }

    override fun onDialogVisibilityChanged(a: Boolean, b: Boolean) {
    }

    /**
     * The list is created on first use. Duplicates are not filtered, so registering the same
     * listener twice adds it twice.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        var list = isFirstShow
        if (list == null) {
            list = ArrayList()
            isFirstShow = list
        }

        list.add(listener)
    }

    override fun onPlayDuration(duration: Long?) {
    }

    override fun onLayoutChanged(changed: Boolean) {
    }

    override fun setCardListener(listener: CardListener?) {
    }

    override fun onMobEvent(key: String?, value: String?) {
    }

    /**
     * The item is released before the component is told. The stored Aweme and index are not
     * cleared, so getAweme still returns the last Aweme afterwards.
     */
    override fun unBind() {
        releaseItem()
        delegatedProperties?.onUnbind()
    }

    /**
     * Clears the field for the class no matter which instance is passed, then runs the generic
     * unbind for every class.
     */
    override fun unbindAbility(ability: Any?, abilityClass: Class<*>) {
        if (abilityClass == BottomSlideIndicatorAbility::class.java) {
            bottomSlideIndicatorAbility = null
        } else if (abilityClass == IPhotoModeAbility::class.java) {
            promptText = null
        } else if (abilityClass == IPhotoSlidesAbility::class.java) {
            photoSlidesAbility = null
        } else if (abilityClass == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = null
        } else if (abilityClass == ISlideIndicatorAbility::class.java) {
            feedView = null
        } else if (abilityClass == ICommercePhotoSlideAbility::class.java) {
            editModel = null
        } else if (abilityClass == ICarouselComponentTranslationAbility::class.java) {
            carouselTranslationAbility = null
        } else if (abilityClass == IVideoCellAbility::class.java) {
            videoCellAbility = null
        } else if (abilityClass == PauseTimeAbility::class.java) {
            pauseTimeAbility = null
        } else if (abilityClass == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility = null
        } else if (abilityClass == CellAbilityA::class.java) {
            cellAbilityA = null
        } else if (abilityClass == CellAbilityB::class.java) {
            cellAbilityB = null
        } else if (abilityClass == RootCellCommonAbility::class.java) {
            cardState = null
        } else if (abilityClass == FcpMetaTagAbility::class.java) {
            fcpMetaTagAbility = null
        } else if (abilityClass == InteractAreaMobCommonAbility::class.java) {
            livePlayer = null
        } else if (abilityClass == InteractAreaSizeMobAbility::class.java) {
            interactAreaSizeMobAbility = null
        }
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    /**
     * Does nothing if no listener was ever registered; MutableList.remove drops only the first
     * matching entry.
     */
    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        isFirstShow?.remove(listener)
    }

    override fun onPreloadFailed(code: Int, key: String?, message: String?) {
    }

    override fun onCardExposed() {
    }

    override fun onPlayMetrics(a: Long, b: Long, c: Long, d: Long, e: Int, f: Long, g: Int) {
    }

    /**
     * Screen-on sends a position event built from the fixed value 2; screen-off is ignored.
     */
    override fun onScreenStateChanged(on: Boolean) {
        if (on) {
            delegatedProperties?.handlePositionEvent(CellPositionUtils.positionEvent(2))
        }
    }

    override fun onCardClosed() {
    }

    override fun setCellStateListener(listener: CellStateListener?) {
    }

    override fun setTouchListener(listener: View.OnTouchListener?) {
    }

    override fun onPlayEnd() {
    }

    override fun onRecommendEvent(position: Int, planName: String?, recommendTrigger: String?) {
    }

    override fun setCellEventSink(sink: CellEventSink?) {
    }
}
