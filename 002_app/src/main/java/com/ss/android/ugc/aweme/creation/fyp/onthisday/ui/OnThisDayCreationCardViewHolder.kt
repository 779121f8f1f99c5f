/*
 * Adapts the "cell_on_this_day_creation" card to the feed's cell, player and ability-host
 * callbacks on top of a reusable assem container. Data enters through bindWithPosition,
 * rebindAweme and rebindWithPosition: they store the Aweme and position, build VideoItemParams
 * from the fragment holder's feed params, and pass them to bindParams. bindParams feeds the root
 * component made in createRootAssem and then the container. Abilities arrive by class through
 * bindAbility, are kept in typed fields for getAbility, and are cleared by unbindAbility.
 * Visibility changes go to each registered OnThisDayCreationAdaptionProtocol, and play requests go
 * to the root component, which stays null until createRootAssem runs.
 */
package com.ss.android.ugc.aweme.creation.fyp.onthisday.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AdAbility
import app.ui.AdBinder
import app.ui.AnimatorConfig
import app.ui.AwemeFilter6
import app.ui.AwemeHolder
import app.ui.BannerContext
import app.ui.CardActionListener
import app.ui.CardListener
import app.ui.CardModel
import app.ui.CellAbilityA
import app.ui.CellAbilityB
import app.ui.CellChangeListener
import app.ui.CellEventArgs
import app.ui.CellEventSink
import app.ui.CellLoadListener
import app.ui.CellMeasurer
import app.ui.CellPositionUtils
import app.ui.CellPresenter
import app.ui.CellStateListener
import app.ui.CellTouchListener
import app.ui.ContainerHost
import app.ui.ContainerUtils
import app.ui.FeatureFlags52
import app.ui.FeedCellCallbacks
import app.ui.FragmentHolder
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleState2
import app.ui.PageInfo2
import app.ui.PlayerPair
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TabChangeEvent
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.creation.fyp.onthisday.cell.OnThisDayCreationRootCellComponent
import com.ss.android.ugc.aweme.creation.fyp.onthisday.protocol.OnThisDayCreationAdaptionProtocol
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
 * Takes its fragment, activity, view, ability owner and feed params from the given FragmentHolder,
 * and passes containerHost to the reusable container. VideoCellScope is its only declared scope
 * and also its only parent scope.
 */
class OnThisDayCreationCardViewHolder(
    fragmentHolder: FragmentHolder,
    containerHost: ContainerHost,
) :
    AssemReusedContainer<OnThisDayCreationCardViewHolder, VideoItemParams>(
        containerHost
    ),
    PageInfo2, FeedCellCallbacks,
    AbilityHost2, ScopeProvider {
    /**
     * Caches the AdBinder used by createRootAssem when aimeRepository is null. It is built on the
     * first call and reused on later calls, so rebuilding the root component does not rebuild the
     * binder.
     */
    @JvmField
    var debugMatcherView: AdBinder? = null
    /**
     * Holds the Aweme that is currently bound. updateAweme, rebindAweme and bindWithPosition set
     * it. getAweme, getAwemeType, bindParams and updatePosition read it. Null inputs never
     * overwrite it.
     */
    @JvmField
    var lifecycleHelper: Aweme? = null
    /**
     * Holds the root component. It stays null until createRootAssem runs. Every forward to it uses
     * a safe call, so binding, play, refresh and release calls made before then do nothing.
     */
    @JvmField
    var emptyCallbacks: OnThisDayCreationRootCellComponent? = null
    /**
     * Holds the last adapter position. bindWithPosition, rebindWithPosition and updatePosition
     * write it, and rebindAweme passes it as the position to bindParams.
     */
    @JvmField
    var delegatedProperties = 0
    /**
     * This field and the ability fields below it are set by bindAbility, returned by getAbility
     * and set back to null by unbindAbility. Each is keyed by the class it is declared with.
     */
    @JvmField
    var adData: BottomSlideIndicatorAbility? = null
    @JvmField
    var photoModeAbility: IPhotoModeAbility? = null
    @JvmField
    var promptText: IPhotoSlidesAbility? = null
    @JvmField
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField
    var slideIndicatorAbility: ISlideIndicatorAbility? = null
    @JvmField
    var feedView: ICommercePhotoSlideAbility? = null
    @JvmField
    var editModel: ICarouselComponentTranslationAbility? = null
    @JvmField
    var videoCellAbility: IVideoCellAbility? = null
    @JvmField
    var pauseTimeAbility: PauseTimeAbility? = null
    /**
     * The only ability whose binding also reports to abilityLoadListeners through
     * ScopeChecker.notifyAbilityLoaded.
     */
    @JvmField
    var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField
    var cellAbilityA: CellAbilityA? = null
    @JvmField
    var cellAbilityB: CellAbilityB? = null
    @JvmField
    var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField
    var cardState: FcpMetaTagAbility? = null
    @JvmField
    var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    @JvmField
    var livePlayer: InteractAreaSizeMobAbility? = null
    /**
     * Created on the first registerAbilityLoadListener call. Until then it is null, and that null
     * list is what bindAbility passes to ScopeChecker.
     */
    @JvmField
    var abilityLoadListeners: MutableList<AbilityLoadListener>? = null
    /**
     * Read once from FeatureFlags52.cellConfigMode when the object is built. A negative value
     * makes aimeRepository non-null, which changes how createRootAssem gets its AdBinder.
     */
    @JvmField
    val debugMatchByView: Int = FeatureFlags52.cellConfigMode
    /**
     * The constructor's FragmentHolder. buildVideoItemParams and both BannerContext setups read
     * their feed params from it.
     */
    @JvmField
    val debugScoreView: FragmentHolder = fragmentHolder
    /**
     * The activity of the holder's fragment, returned as-is by getActivity.
     */
    @JvmField
    val darkTextColors: HostActivity? = fragmentHolder.fragment.activity
    /**
     * Returned by getFragmentLifecycleOwner.
     */
    @JvmField
    val hostFragment: Fragment? = fragmentHolder.fragment
    /**
     * The holder's view, returned by getView4.
     */
    @JvmField
    val FLAG_BITS: View? = fragmentHolder.view
    /**
     * Null when the holder has no ability owner; otherwise the host that ContainerUtils derives
     * from that owner. getCellAbilityHost returns it.
     */
    @JvmField
    val darkCardColors: AbilityHost? = fragmentHolder.abilityOwner?.let {
        ContainerUtils.getAbilityHost(it)
    }
    /**
     * The same fragment as hostFragment, returned by provideLifecycleOwner.
     */
    @JvmField
    val lifecycleOwnerFragment: Fragment? = fragmentHolder.fragment
    /**
     * Consulted only by rebindAweme. When shouldSkip is true for the Aweme, the rebind stores the
     * Aweme but builds and binds no params.
     */
    @JvmField
    val isRefine: AwemeFilter6? = AwemeFilter6(fragmentHolder)

    // Built lazily only when the config mode is negative; otherwise the config is cached in debugMatcherView.
    @JvmField
    val aimeRepository: LazyValue<AdBinder>? = if (this.debugMatchByView < 0) {
        // The factory block runs on the first read of value, so the BannerContext and AdBinder are
        // built only when createRootAssem first asks for them.
        LazyFactory.create {
            // Sets the same cell name, holder and feed params as the fallback in createRootAssem,
            // so the root component gets the same configuration in either mode.
            val ae = BannerContext()
            ae.cellName = "cell_on_this_day_creation"
            ae.fragmentHolder = debugScoreView
            ae.feedParams = debugScoreView.feedParams
            AdBinder(ae)
        }
    } else {
        // Example: cellConfigMode 0 or 3 leaves this null, and createRootAssem then uses the
        // cached debugMatcherView path; -1 takes the lazy branch above.
        null
    }

    override fun setEventSink(sink: CellEventSink?) {
    }

    override fun setLoadListener(p0: CellLoadListener?) {
    }

    override fun onPlayerPrepared() {
    }

    override fun onPlayStateChanged(p0: Int, p1: Boolean) {
    }

    override fun onPlayCompleted() {
    }

    override fun getCoverView(): View? {
        return null
    }

    override fun isPlaying(): Boolean {
        return false
    }

    /**
     * Stores a non-null Aweme without rebinding params or notifying the component. A null input
     * keeps the previous Aweme.
     */
    override fun updateAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        this.lifecycleHelper = aweme
    }

    override fun getAdAbility(): AdAbility? {
        return null
    }

    override fun onEnterFullScreen() {
    }

    override fun onExitFullScreen() {
    }

    override fun onTabChanged(p0: TabChangeEvent?) {
    }

    override fun onRenderFirstFrame() {
    }

    override fun setUserVisible(p0: Boolean) {
    }

    /**
     * Exposes the host derived from the holder's ability owner, which may be null.
     */
    override fun getCellAbilityHost(): AbilityHost? {
        return this.darkCardColors
    }

    override fun onPlayFailed(p0: Int, p1: String?) {
    }

    override fun onBufferingStart() {
    }

    override fun isPlayerReady(): Boolean {
        throw NullPointerException()
    }

    override fun onPreloadFailed(p0: Int, p1: String?) {
    }

    override fun onPlayProgress(p0: Long) {
    }

    override fun setMute(p0: Boolean) {
        throw NullPointerException()
    }

    override fun onSeekCompleted(p0: Int, p1: Long) {
    }

    override fun getCellMeasurer(): CellMeasurer? {
        return null
    }

    /**
     * Delegates to getAweme, as currentAweme does, so both return the stored Aweme.
     */
    override fun getCurrentAweme(): Aweme? {
        return getAweme()
    }

    override fun getCellPresenter(): CellPresenter? {
        return null
    }

    override fun onReplay() {
        throw NullPointerException()
    }

    override fun onBufferingEnd() {
    }

    /**
     * Rebinds at the stored position. Example: after bindWithPosition(4, A), rebindAweme(B) stores
     * B and, unless isRefine skips B, calls bindParams(4, params built with B).
     */
    override fun rebindAweme(p0: Aweme?) {
        if (p0 == null) {
            return
        }
        this.lifecycleHelper = p0
        val componentClaim = isRefine
        // The Aweme is stored before this check, so a skipped rebind still changes what getAweme
        // returns.
        if (componentClaim != null && componentClaim.shouldSkip(p0)) {
            return
        }
        bindParams(this.delegatedProperties, buildVideoItemParams(this.debugScoreView, p0))
    }

    override fun findPageInfo(str: String?): PageInfo2? {
        return null
    }

    override fun getView4(): View? {
        return this.FLAG_BITS
    }

    override fun onCardInvisible() {
        // The protocols are looked up on the ability host derived from this container. When the
        // lookup gives null, no callback runs.
        val twinScreenList = ProtocolRegistry.getProtocols(ContainerUtils.getAbilityHost(this), OnThisDayCreationAdaptionProtocol::class.java, false)
        if (twinScreenList != null) {
            for (onThisDayCreationAdaptionProtocol in twinScreenList as List<OnThisDayCreationAdaptionProtocol>) {
                onThisDayCreationAdaptionProtocol.onThisDayCardHidden()
            }
        }
    }

    /**
     * Each call makes a new root component and replaces emptyCallbacks. The AdBinder comes from
     * the lazy value or from the debugMatcherView cache, depending on the config mode.
     */
    override fun createRootAssem(): ReusedUIAssem<*>? {
        val aimeRepository = this.aimeRepository

        val ae: AdBinder = if (aimeRepository != null) {
            aimeRepository.value
        } else {
            var ae = this.debugMatcherView
            // Builds and caches the binder only on the first call in non-lazy mode. Later calls
            // reuse the cached instance.
            if (ae == null) {
                ae = BannerContext().apply {
                    cellName = "cell_on_this_day_creation"
                    fragmentHolder = debugScoreView
                    feedParams = debugScoreView.feedParams
                }.let {
                    AdBinder(it)
                }
                this.debugMatcherView = ae
            }
            ae
        }

        // Later forwards such as bindData, resumePlay and release go to this new component. Any
        // previous component is dropped here without being released.
        this.emptyCallbacks = OnThisDayCreationRootCellComponent(ae)

        return this.emptyCallbacks
    }

    override fun provideLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwnerFragment
    }

    /**
     * Copies event type, profile flag, page type, post-list flag, fragment, base feed params,
     * source, from-page and tracker from the holder's feed params. The Aweme is set only when it
     * is non-null.
     */
    fun buildVideoItemParams(fragmentHolder: FragmentHolder, aweme: Aweme?): VideoItemParams {
        val videoItemParams = VideoItemParams.newBuilder()
        videoItemParams.setEventType(fragmentHolder.feedParams.eventType)
        videoItemParams.setMyProfile(fragmentHolder.feedParams.isMyProfile)
        videoItemParams.setPageType(fragmentHolder.feedParams.pageType)
        videoItemParams.setFromPostList(fragmentHolder.feedParams.isFromPostList)
        videoItemParams.setFragment(fragmentHolder.fragment)
        videoItemParams.setBaseFeedParams(fragmentHolder.feedParams)
        videoItemParams.setFrom(fragmentHolder.feedParams.param.from)
        videoItemParams.setAwemeFromPage(fragmentHolder.feedParams.awemeFromPage)
        // The tracker comes from feedParams.param, the same object that supplies the from value
        // above.
        videoItemParams.trackerData = fragmentHolder.feedParams.param.tracker
        if (aweme != null) {
            videoItemParams.setAweme(aweme)
        }
        return videoItemParams
    }

    /**
     * The component gets lifecycleHelper, not the Aweme inside params, so callers must store the
     * Aweme before calling. The component is fed before bindItem hands params to the container.
     */
    override fun bindParams(p0: Int, params: VideoItemParams?) {
        emptyCallbacks?.bindData(p0, lifecycleHelper)
        bindItem(p0, params, null)
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    override fun onCardVisible() {
        // Same lookup as onCardInvisible, but each protocol gets onThisDayCardShown instead.
        val twinScreenList = ProtocolRegistry.getProtocols(ContainerUtils.getAbilityHost(this), OnThisDayCreationAdaptionProtocol::class.java, false)
        if (twinScreenList != null) {
            for (onThisDayCreationAdaptionProtocol in twinScreenList as List<OnThisDayCreationAdaptionProtocol>) {
                onThisDayCreationAdaptionProtocol.onThisDayCardShown()
            }
        }
    }

    override fun getParentPageInfo(): PageInfo2? {
        return null
    }

    override fun resumePlay(p0: Int) {
        // The int is turned into a reason by CellPositionUtils before it reaches the component.
        // Nothing happens when the component is not created yet.
        emptyCallbacks?.resumePlay(CellPositionUtils.resumeReason(p0))
    }

    override fun pausePlay(p0: Int) {
        emptyCallbacks?.pausePlay(CellPositionUtils.pauseReason(p0))
    }

    override fun setStateListener(listener: CellStateListener?) {
    }

    override fun setEnterFrom(p0: String?) {
    }

    /**
     * Reports this card as content, not an ad, and as a card type, while hasCover and hasPlayer
     * report false.
     */
    override fun isContentCell(): Boolean {
        return true
    }

    override fun isAdCell(): Boolean {
        return false
    }

    override fun handleCellEvent(p0: CellEventArgs?) {
        throw NullPointerException()
    }

    override fun setChangeListener(listener: CellChangeListener?) {
    }

    override fun onPlayerError(p0: Int, p1: Int, p2: Int, p3: String?, p4: String?) {
    }

    override fun onUserVisibleHint(p0: Boolean) {
    }

    override fun onPlayerRelease() {
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Always reports INITIALIZED, whatever the fragment's real state.
     */
    override fun getLifecycleState(): LifecycleState2 {
        return LifecycleState2.INITIALIZED
    }

    override fun getMaskView(): View? {
        return null
    }

    override fun onPlayPauseChanged(p0: Boolean, p1: Boolean) {
    }

    /**
     * Always allows play. Actual resume and pause go through the root component.
     */
    override fun canPlay(): Boolean {
        return true
    }

    /**
     * Example: bindWithPosition(3, A) stores A and position 3, binds params built with A at 3,
     * then calls onDataBound. A null Aweme returns before anything changes. Unlike rebindAweme,
     * this does not consult isRefine.
     */
    override fun bindWithPosition(adIndex: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        this.lifecycleHelper = aweme
        this.delegatedProperties = adIndex
        bindParams(adIndex, buildVideoItemParams(this.debugScoreView, aweme))
        emptyCallbacks?.onDataBound()
    }

    override fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    override fun onScrollProgress(p0: Float, p1: Int, p2: Int, p3: Int) {
        throw NullPointerException()
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun isPreloaded(): Boolean {
        return false
    }

    override fun setCardListener(listener: CardListener?) {
    }

    override fun onPlayerFocusChanged(p0: Boolean) {
    }

    override fun updateMobParams(param: Map<*, *>?) {
    }

    override fun onPlayStatistics(p0: Int, p1: Int, p2: Long, p3: Long, p4: Long, p5: Long, p6: Long) {
    }

    override fun getCardModel(): CardModel? {
        return null
    }

    override fun onEvent(p0: Any?) {
    }

    override fun getPlayerPair(): PlayerPair? {
        return null
    }

    override fun getPlayerView(): BaseFeedPlayerView? {
        return null
    }

    override fun onDialogShown(p0: Boolean) {
    }

    override fun onPlayEvent(p0: String?) {
    }

    override fun onCellStop() {
    }

    override fun setCleanMode(p0: Boolean) {
    }

    override fun onCellStart() {
    }

    override fun isCleanMode(): Boolean {
        return false
    }

    override fun updatePosition(p0: Int) {
        // The new position is stored even when no component exists, so a later rebindAweme uses
        // it.
        this.delegatedProperties = p0
        emptyCallbacks?.onPositionChanged(p0, this.lifecycleHelper)
    }

    override fun onRecycled() {
    }

    override fun hasCover(): Boolean {
        return false
    }

    override fun isCardType(): Boolean {
        return true
    }

    override fun onScrollStateChanged(p0: Int) {
    }

    /**
     * The nullable cast in each branch throws ClassCastException when p0 is not of the matching
     * type. Classes not listed store nothing but still reach AbilityBinder.bind.
     */
    override fun bindAbility(p0: Any?, p1: Class<*>?) {
        when (p1) {
            BottomSlideIndicatorAbility::class.java -> {
                adData = p0 as BottomSlideIndicatorAbility?;
            }
            IPhotoModeAbility::class.java -> {
                photoModeAbility = p0 as IPhotoModeAbility?;
            }
            IPhotoSlidesAbility::class.java -> {
                promptText = p0 as IPhotoSlidesAbility?;
            }
            IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = p0 as IPhotoSlidesEventDispatchAbility?;
            }
            ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = p0 as ISlideIndicatorAbility?;
            }
            ICommercePhotoSlideAbility::class.java -> {
                feedView = p0 as ICommercePhotoSlideAbility?;
            }
            ICarouselComponentTranslationAbility::class.java -> {
                editModel = p0 as ICarouselComponentTranslationAbility?;
            }
            IVideoCellAbility::class.java -> {
                videoCellAbility = p0 as IVideoCellAbility?;
            }
            PauseTimeAbility::class.java -> {
                pauseTimeAbility = p0 as PauseTimeAbility?;
            }
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = p0 as FeedBarSearchAbility?;
                // Listeners are told only about this ability, after the field is set.
                ScopeChecker.notifyAbilityLoaded(this, this.abilityLoadListeners, p0, p1)
            }
            CellAbilityA::class.java -> {
                cellAbilityA = p0 as CellAbilityA?;
            }
            CellAbilityB::class.java -> {
                cellAbilityB = p0 as CellAbilityB?;
            }
            RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = p0 as RootCellCommonAbility?;
            }
            FcpMetaTagAbility::class.java -> {
                cardState = p0 as FcpMetaTagAbility?;
            }
            InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobCommonAbility = p0 as InteractAreaMobCommonAbility?;
            }
            InteractAreaSizeMobAbility::class.java -> {
                livePlayer = p0 as InteractAreaSizeMobAbility?;
            }
        }

        // Runs for every class, known or not, after any field is stored.
        AbilityBinder.bind(this, p0, p1);
    }

    override fun getCoverImageView(): ImageView? {
        return null
    }

    override fun onAnchorEvent(p0: String?, p1: Boolean) {
    }

    override fun checkParentScope() {
        // Checks this container against VideoCellScope, the same class returned by getScopes and
        // getParentScopes.
        ScopeChecker.checkParentScope(
            this,
            VideoCellScope::class.java)
    }

    override fun onLoadingStateChanged(p0: Boolean) {
    }

    override fun onAwemeUpdated(p0: Aweme?) {
    }

    override fun onFirstFrameShown() {
    }

    override fun playAnimation(p0: Boolean, pk: AnimatorConfig?) {
    }

    override fun onVolumeChanged(p0: Int, p1: Boolean) {
    }

    override fun onPlayerReset() {
    }

    override fun setLongPressEnabled(p0: Boolean) {
    }

    override fun isLongPressing(): Boolean {
        return false
    }

    override fun findCellView(p0: String?, p1: Boolean): View? {
        return null
    }

    /**
     * A null Aweme returns before the position changes. Otherwise the new position is stored
     * first, so rebindAweme binds at it.
     */
    override fun rebindWithPosition(p0: Int, p1: Aweme?) {
        if (p1 == null) {
            return
        }
        this.delegatedProperties = p0
        rebindAweme(p1)
    }

    override fun isDetached(): Boolean {
        return false
    }

    override fun hasPlayer(): Boolean {
        return false
    }

    override fun getAbility(clazz: Class<*>?): Any? {
        // Returns the stored field for each known class. It returns null for unknown classes and
        // for abilities not bound yet or already unbound.
        return when (clazz) {
            BottomSlideIndicatorAbility::class.java -> this.adData
            IPhotoModeAbility::class.java -> this.photoModeAbility
            IPhotoSlidesAbility::class.java -> this.promptText
            IPhotoSlidesEventDispatchAbility::class.java -> this.photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java -> this.slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java -> this.feedView
            ICarouselComponentTranslationAbility::class.java -> this.editModel
            IVideoCellAbility::class.java -> this.videoCellAbility
            PauseTimeAbility::class.java -> this.pauseTimeAbility
            FeedBarSearchAbility::class.java -> this.feedBarSearchAbility
            CellAbilityA::class.java -> this.cellAbilityA
            CellAbilityB::class.java -> this.cellAbilityB
            RootCellCommonAbility::class.java -> this.rootCellCommonAbility
            FcpMetaTagAbility::class.java -> this.cardState
            InteractAreaMobCommonAbility::class.java -> this.interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> this.livePlayer
            else -> null
        }
    }

    override fun getActivity(): HostActivity? {
        return this.darkTextColors
    }

    override fun getAweme(): Aweme? {
        return lifecycleHelper
    }

    override fun getAwemeType(): Int {
        // Returns 0 when no Aweme is bound yet.
        return lifecycleHelper?.awemeType ?: 0
    }

    override fun getParentScopes(): List<Class<*>> {
        // Builds a new one-element list on each call, so callers may change it without affecting
        // later calls.
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun onPlaySpeedChanged(p0: Int) {
    }

    override fun onViewRecycled() {
    }

    override fun findViewByTag(p0: String?): View? {
        return null
    }

    override fun getFragmentLifecycleOwner(): LifecycleOwner? {
        return hostFragment
    }

    override fun onShare(p0: String?) {
    }

    override fun onDoubleTap() {
        throw NullPointerException()
    }

    override fun onSingleTap() {
    }

    override fun setupView(view: View?) {
        // Passes this container with the view so the reusable container attaches to it.
        attachContainerView(view, this)
    }

    override fun onCommentPanelChanged(p0: Boolean) {
    }

    override fun isLiked(): Boolean {
        return false
    }

    override fun onSelectedChanged(p0: Boolean) {
        // Refreshes the component on both selection and deselection, since the flag is ignored.
        emptyCallbacks?.refresh()
    }

    override fun currentAweme(): Aweme? {
        return getAweme()
    }

    override fun onDestroyView() {
    }

    override fun onPageSelected(p0: Int) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onDiggChanged(p0: Boolean, p1: Boolean) {
    }

    override fun isVisibleToUser(): Boolean {
        return true
    }

    override fun onOrientationChanged(p0: Int) {
    }

    override fun onFollowChanged(p0: Boolean, p1: Boolean) {
    }

    /**
     * Allocates the list on first use. The not-null assertion throws NullPointerException for a
     * null listener, and the same listener can be added more than once.
     */
    override fun registerAbilityLoadListener(value: AbilityLoadListener?) {
        if (this.abilityLoadListeners == null) {
            this.abilityLoadListeners = ArrayList()
        }
        this.abilityLoadListeners!!.add((value!!))
    }

    override fun onPlayTimeUpdated(p0: Long?) {
    }

    override fun setControlsVisible(p0: Boolean) {
    }

    override fun setCardActionListener(listener: CardActionListener?) {
    }

    override fun onMobEvent(p0: String?, p1: String?) {
    }

    override fun unBind() {
        // Resets the container before releasing the component. emptyCallbacks keeps its reference
        // afterwards.
        resetContainer()
        emptyCallbacks?.release()
    }

    /**
     * Clears the field for a known class whatever instance p0 is, then always forwards to
     * AbilityBinder.unbind.
     */
    override fun unbindAbility(p0: Any?, p1: Class<*>?) {
        when (p1) {
            BottomSlideIndicatorAbility::class.java -> {
                adData = null;
            }
            IPhotoModeAbility::class.java -> {
                photoModeAbility = null;
            }
            IPhotoSlidesAbility::class.java -> {
                promptText = null;
            }
            IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = null;
            }
            ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = null;
            }
            ICommercePhotoSlideAbility::class.java -> {
                feedView = null;
            }
            ICarouselComponentTranslationAbility::class.java -> {
                editModel = null;
            }
            IVideoCellAbility::class.java -> {
                videoCellAbility = null;
            }
            PauseTimeAbility::class.java -> {
                pauseTimeAbility = null;
            }
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = null;
            }
            CellAbilityA::class.java -> {
                cellAbilityA = null;
            }
            CellAbilityB::class.java -> {
                cellAbilityB = null;
            }
            RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = null;
            }
            FcpMetaTagAbility::class.java -> {
                cardState = null;
            }
            InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobCommonAbility = null;
            }
            InteractAreaSizeMobAbility::class.java -> {
                livePlayer = null;
            }
        }

        AbilityBinder.unbind(this, p0, p1);
    }

    override fun unregisterAbilityLoadListener(p0: AbilityLoadListener?) {
        // Does nothing if no listener was ever registered. Otherwise remove drops only the first
        // matching entry.
        val listeners = this.abilityLoadListeners ?: return
        listeners.remove(p0)
    }

    override fun onDownloadEvent(p0: Int, p1: String?, p2: String?) {
    }

    override fun onUserLeave() {
    }

    override fun onRenderStatistics(
        p0: Long,
        p1: Long,
        p2: Long,
        p3: Long,
        p4: Int,
        p5: Long,
        p6: Int
    ) {
    }

    override fun onPlayRequested(p0: Boolean) {
        // Only a true request resumes, with the reason that CellPositionUtils gives for 2. A false
        // request does nothing.
        if (p0) {
            emptyCallbacks?.resumePlay(CellPositionUtils.resumeReason(2))
        }
    }

    override fun onGuideShown() {
    }

    override fun setCellTouchListener(listener: CellTouchListener?) {
    }

    override fun setViewTouchListener(listener: View.OnTouchListener?) {
    }

    override fun onLoadMore() {
    }

    override fun onShareEvent(p0: Int, p1: String?, p2: String?) {
    }

    override fun setAwemeHolder(p0: AwemeHolder?) {
    }
}
