/*
 * Connects one subscription feed card to a feed cell. It implements the cell host interfaces, most
 * of whose callbacks do nothing or return fixed answers, and routes the few that matter to the
 * TTPlusFeedCardView returned by findCardView. bind and bindAweme load the cover image, build a
 * muted video source and a SubscriptionVM, set the Compose content and start playback.
 * onCellSelected and onCellUnselected reset the view's state flows, report show and leave stats,
 * and play or stop the player, while unBind releases the player. bindAbility stores abilities in
 * one field per scope class, getAbility reads them back and unbindAbility clears them.
 */
package com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard

import app.ui.AbilityBinder
import app.ui.AbilityBindHelper
import app.ui.AbilityHelper
import app.ui.AbilityHost
import app.ui.AbilityHost4
import app.ui.AbilityLoadListener
import app.ui.AdAbility
import app.ui.AppContextProvider2
import app.ui.AppSettingsManager2
import app.ui.BitRateMetaInfo
import app.ui.CardActionListener
import app.ui.CardListener
import app.ui.CellChangeListener
import app.ui.CellEventArgs
import app.ui.CellEventSink
import app.ui.CellHolder
import app.ui.CellMeasurer
import app.ui.CellPresenter
import app.ui.CellStateListener
import app.ui.CommentDialogEvent
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.ComposableLambda
import app.ui.EmptyCreationExtras
import app.ui.EventParams5
import app.ui.FeatureFlags9
import app.ui.HandlerHolder
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleState2
import app.ui.MutableStateFlow
import app.ui.PlayerOptions
import app.ui.PlayerPair
import app.ui.SecondaryAbility
import app.ui.ShareCompleteEvent
import app.ui.TabChangeEvent
import app.ui.TertiaryAbility
import app.ui.TTPlusFeedCardContainer
import app.ui.TTPlusFeedCardPlayerListener
import app.ui.TTPlusFeedCardView
import app.ui.UrlBuilder2
import app.ui.VideoMeta
import app.ui.VideoPlayerView2
import app.ui.VideoRequestBuilderHolder
import app.ui.VideoRequestFactory
import app.ui.ViewUtils

import Y.CardRunnable

import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import com.bytedance.mt.protector.impl.collections.ListProtector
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
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

/**
 * Each holder serves the single cell in host, whose view is expected to be the card view. All
 * per-card player and view-model state lives on that view, not here, so this holder keeps only the
 * aweme, the ability fields and the listener list.
 */
public class TTPlusFeedCardViewHolder(
    public val host: CellHolder
) : AbilityHost4, AbilityHost, AbilityBinder {
    /**
     * Caches the result of findCardView's lookup through host.view. It stays null while host.view
     * is not a TTPlusFeedCardView, so the lookup is repeated on every call until one is found.
     */
    public var cardView: TTPlusFeedCardView? = null

    /**
     * Holds the last non-null aweme passed to bindAweme. getAweme, getBoundAweme and getShownAweme
     * all return it, and a null bind leaves it unchanged.
     */
    public var currentAweme: Aweme? = null

    /**
     * This field and the ability fields below are written only by bindAbility and unbindAbility,
     * keyed by the scope class passed to them rather than by the ability's own runtime type.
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

    public var secondaryAbility: SecondaryAbility? = null

    public var tertiaryAbility: TertiaryAbility? = null

    public var rootCellCommonAbility: RootCellCommonAbility? = null

    public var fcpMetaTagAbility: FcpMetaTagAbility? = null

    public var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null

    public var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null

    /**
     * Created on the first registerAbilityLoadListener call, so null means that no listener was
     * ever registered. These listeners are notified only when a FeedBarSearchAbility is bound.
     */
    public var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    /**
     * Read once when the holder is built, so every later check of the flag gives the same answer
     * for the holder's whole life.
     */
    public val featureFlag: Int = FeatureFlags9.value

    // A negative flag resolves the card view lazily instead of from the host's view.
    public val lazyCardView: LazyValue<*>? = if (featureFlag < 0) {
        // Created only for a negative flag. findCardView dereferences it with !! under the same
        // fixed flag test, so it is never null when it is read.
        LazyFactory.create(AwS536S0100000_33_I1(this, 73))
    } else {
        null
    }

    /**
     * Two paths, chosen by featureFlag. A negative flag returns the lazy value. Otherwise the
     * cached cardView is used, or host.view is checked once. For example, with flag 0 and a host
     * view that is a card view, the first call caches it and later calls skip the check. With a
     * plain host view, the result is null and the next call tries again.
     */
    public fun findCardView(): TTPlusFeedCardView? {
        if (featureFlag < 0) {
            return lazyCardView!!.getValue() as TTPlusFeedCardView?
        }
        var currentCardView = cardView
        if (currentCardView == null) {
            val it = host.view

            currentCardView = if (it is TTPlusFeedCardView) {
                it
            } else {
                null
            }

            cardView = currentCardView
        }
        return currentCardView
    }

    /**
     * Like most callbacks below, this one is a no-op. The card reacts only to bind, selection,
     * unselection, unBind and ability binding.
     */
    public override fun setCellEventSink(sink: CellEventSink) {
    }

    public override fun onShareComplete(result: ShareCompleteEvent) {
    }

    public override fun onCellShown() {
    }

    public override fun onPlayStateChanged(
        action: Int,
        flag: Boolean
    ) {
    }

    public override fun onCellHidden() {
    }

    public override fun getTitleView(): View? {
        return null
    }

    /**
     * The answers from here on are fixed for this card type and do not depend on the bound aweme
     * or the player state.
     */
    public override fun isFullScreen(): Boolean {
        return false
    }

    public override fun onAwemeUpdated(aweme: Aweme) {
    }

    public override fun getAdAbility(): AdAbility? {
        return null
    }

    public override fun onEnterFullScreen() {
    }

    public override fun onExitFullScreen() {
    }

    public override fun onTabChanged(tabEvent: TabChangeEvent) {
    }

    public override fun onDoubleClick() {
    }

    public override fun onFollowStateChanged(result: Boolean) {
    }

    public override fun onLikeChanged(
        action: Int,
        count: String
    ) {
    }

    public override fun onLongPress() {
    }

    public override fun isPlaying(): Boolean {
        throw NullPointerException()
    }

    public override fun onCollectChanged(
        action: Int,
        count: String
    ) {
    }

    public override fun onPlayProgress(position: Long) {
    }

    public override fun setMuted(muted: Boolean) {
        throw NullPointerException()
    }

    public override fun onPlayTimeChanged(
        beat: Int,
        count: Long
    ) {
    }

    public override fun getCellMeasurer(): CellMeasurer? {
        return null
    }

    /**
     * Delegates to getAweme, so this value always equals currentAweme and matches getShownAweme.
     */
    public override fun getBoundAweme(): Aweme? {
        return this.getAweme()
    }

    public override fun getCellPresenter(): CellPresenter? {
        return null
    }

    public override fun restartPlay() {
        throw NullPointerException()
    }

    public override fun onVideoPrepared() {
    }

    /**
     * A null aweme returns before any state changes. currentAweme is stored before the view
     * lookup, so getAweme reports the item even when no card view is found and nothing else
     * happens.
     */
    public override fun bindAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        currentAweme = aweme

        val view = findCardView()
        if (view == null) {
            return
        }

        // The view receives the aweme before its card data is read and before any player or
        // view-model work starts.
        view.aweme = aweme
        val data = view.getCardData()
        if (data != null) {
            val list = data.video?.playAddr?.urlList

            // Playback setup runs only when card data exists and its video URL list is non-empty.
            // A missing card data, a missing video or an empty list falls through to the executor
            // post at the end.
            if (list != null && !list.isEmpty()) {
                val list3 = data.cover?.playAddr?.urlList

                // The cover is optional. When its URL list is present, only its first entry is
                // loaded into coverImage.
                if (list3 != null) {
                    val imageRequest = ImageLoader.load(ListProtector.get(list3, 0))

                    // The target and the FIT_XY scale type are both set on the request before
                    // ViewUtils.submit hands it off.
                    imageRequest.into(view.coverImage)

                    imageRequest.scaleType =
                        ImageScaleType.FIT_XY
                    ViewUtils.submit(imageRequest)
                }

                // The request's scene is the aweme's aid, so each request is tied to the item
                // being bound.
                val requestBuilder = VideoRequestBuilderHolder().apply {
                    scene = aweme.getAid()
                }

                // The whole video URL list is passed, not only its first entry as with the cover.
                val urlBuilder2 = UrlBuilder2(requestBuilder).apply {
                    btmArr = data.video?.playAddr?.urlList
                }
                val urlBuilder = urlBuilder2.build()

                // btm is set to false before the meta is wrapped in VideoMeta and attached to the
                // built URL object, and the player source is then built from that object.
                val metaInfo = BitRateMetaInfo()
                metaInfo.btm = false

                val videoMeta = VideoMeta(metaInfo)
                urlBuilder.meta = videoMeta
                view.playerSource = VideoRequestFactory(urlBuilder).build()

                // A fresh store on every bind means each bind gets its own SubscriptionVM.
                // NewInstanceFactory builds it through its no-argument constructor, and
                // EmptyCreationExtras supplies no extra creation arguments.
                val viewModelStore = ViewModelStore()
                view.viewModelStore = viewModelStore

                val factory = ViewModelProvider.NewInstanceFactory()
                view.viewModel = ViewModelProvider(viewModelStore, factory, EmptyCreationExtras.INSTANCE)
                    .get(SubscriptionVM::class.java)

                // The container helper must exist before attachContainer below, because the player
                // renders into containerFrame through it.
                view.containerHelper = TTPlusFeedCardContainer(view.containerFrame)
                val composeView = view.composeView

                // Compose content is set only when the view has a composeView. The content uses
                // the Dark bind mode and runs the action built from this view and its card data.
                if (composeView != null) {
                    val action =
                        AwS459S0200000_33_I1(
                            view,
                            data,
                            36
                        )

                    ComposeBinder.setContent(
                        composeView,
                        ComposeBindMode.Dark,
                        ComposableLambda(
                            true,
                            -240600271,
                            action
                        )
                    )
                }

                // A player is created only when the view has none, so rebinding before unBind
                // reuses the existing controller. unBind nulls it, so the next bind creates a new
                // muted player.
                if (view.playerController == null) {
                    view.playerController =
                        AppSettingsManager2.getInstance().createPlayer(
                            PlayerOptions().apply {
                                isMuted = true
                            }
                        )
                }

                // A new listener is created on every bind. The steps run in a fixed order: attach
                // the container, add the listener, prepare the source, then play it. unBind later
                // removes whichever listener is stored on the view at that time.
                view.playerListener = TTPlusFeedCardPlayerListener(view)
                view.playerController?.attachContainer(view.containerHelper)
                view.playerController?.addListener(view.playerListener)
                view.playerController?.prepare(view.playerSource)
                view.playerController?.play(view.playerSource)
                return
            }
        }

        // Reached only when a card view exists but there is no card data or no playable video URL.
        // The runnable is posted to the app's executor instead of running inline.
        ViewUtils.postTo(AppContextProvider2.getExecutor(), CardRunnable(view, 167))
    }

    public override fun findChildHost(index: String): AbilityHost4? {
        return null
    }

    public override fun onVideoRenderStart() {
    }

    public override fun onVideoCompleted() {
    }

    public override fun onVideoReplay() {
    }

    public override fun getParentHost(): AbilityHost4? {
        return null
    }

    public override fun onVisibilityChanged(flag: Int) {
    }

    public override fun onOrientationChanged(flag: Int) {
    }

    public override fun setCardListener(listener: CardListener) {
    }

    public override fun onChannelChanged(channel: String) {
    }

    /**
     * canPlay, canShare, canAutoPlay and canComment all answer true for this card, while the isX
     * checks below answer false.
     */
    public override fun canPlay(): Boolean {
        return true
    }

    public override fun isAd(): Boolean {
        return false
    }

    public override fun onCellEvent(params: CellEventArgs) {
        throw NullPointerException()
    }

    public override fun setCellChangeListener(listener: CellChangeListener) {
    }

    public override fun onPlayError(
        type: Int,
        count: Int,
        req: Int,
        data: String,
        message: String
    ) {
    }

    public override fun onUserVisibleHint(flag: Boolean) {
    }

    public override fun onBufferStart() {
    }

    public override fun isPhotoMode(): Boolean {
        return false
    }

    /**
     * Always reports INITIALIZED, whatever callbacks the holder has received.
     */
    public override fun getLifecycleState(): LifecycleState2 {
        return LifecycleState2.INITIALIZED
    }

    public override fun getInteractView(): View? {
        return null
    }

    public override fun onSurfaceChanged(
        first: Boolean,
        second: Boolean
    ) {
    }

    public override fun canShare(): Boolean {
        return true
    }

    public override fun onItemRemoved(
        position: Int,
        aweme: Aweme
    ) {
    }

    public override fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    public override fun onZoom(
        top: Float,
        start: Int,
        end: Int,
        bottom: Int
    ) {
        throw NullPointerException()
    }

    public override fun isLive(): Boolean {
        return false
    }

    public override fun isPaused(): Boolean {
        return false
    }

    public override fun setCellStateListener(listener: CellStateListener) {
    }

    public override fun setInteractVisible(flag: Boolean) {
    }

    public override fun onExtraParams(data: Map<*, *>?) {
    }

    public override fun onPlayStats(
        type: Int,
        count: Int,
        first: Long,
        second: Long,
        third: Long,
        fourth: Long,
        fifth: Long
    ) {
    }

    public override fun getVideoPlayerView(): VideoPlayerView2? {
        return null
    }

    public override fun onPayload(isRec: Any?) {
    }

    public override fun getPlayerPair(): PlayerPair? {
        return null
    }

    public override fun getFeedPlayerView(): BaseFeedPlayerView? {
        return null
    }

    public override fun onNetworkChanged(flag: Boolean) {
    }

    public override fun onEnterFrom(event: String) {
    }

    public override fun onBufferEnd() {
    }

    public override fun setClearMode(flag: Boolean) {
    }

    public override fun onFirstFrame() {
    }

    public override fun isMuted(): Boolean {
        return false
    }

    /**
     * Does nothing when no card view is found. It clears cardPending, reports a show with position
     * 0, the aweme aid and the card style id, then resets the state flows and resumes the player.
     */
    public override fun onCellSelected(position: Int) {
        val view = findCardView()
        if (view != null) {
            view.cardPending = false
            view.feedCardStats.onShow(0, view.aweme?.getAid(), view.getCardData()?.cardStyleId, AwS536S0100000_33_I1(
                    view,
                    1486
                )
            )

            // After this block blockedFlag is always true, whatever its earlier value.
            // onCellUnselected sets it back to false.
            if (!view.blockedFlag) {
                view.blockedFlag = true
            }
            (view.resumeFlag as MutableStateFlow<Boolean>).setValue(false)
            (view.visibleFlag as MutableStateFlow<Boolean>).setValue(false)
            (view.activeFlag as MutableStateFlow<Boolean>).setValue(false)
            // Saved for onCellUnselected's duration. For example, a selection at 10000 ms and an
            // unselection at 13500 ms report 3500 to onLeave.
            view.startTime = System.currentTimeMillis()
            // Plays only if bindAweme created a controller and a source. When bind skipped
            // playback setup, the safe call does nothing.
            view.playerController?.play(view.playerSource)
        }
    }

    public override fun onCommentShown() {
    }

    public override fun hasCommerceInfo(): Boolean {
        return false
    }

    public override fun canAutoPlay(): Boolean {
        return true
    }

    public override fun onScrollStateChanged(type: Int) {
    }

    /**
     * The ability is cast to the type named by scope, so an ability that does not match its scope
     * throws ClassCastException. An unknown scope sets no field but still reaches
     * AbilityBindHelper.onBind.
     */
    public override fun bindAbility(
        ability: Any,
        scope: Class<*>
    ) {
        when (scope) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility =
                ability as BottomSlideIndicatorAbility

            IPhotoModeAbility::class.java -> photoModeAbility =
                ability as IPhotoModeAbility

            IPhotoSlidesAbility::class.java -> photoSlidesAbility =
                ability as IPhotoSlidesAbility

            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility =
                ability as IPhotoSlidesEventDispatchAbility

            ISlideIndicatorAbility::class.java -> slideIndicatorAbility =
                ability as ISlideIndicatorAbility

            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility =
                ability as ICommercePhotoSlideAbility

            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility =
                ability as ICarouselComponentTranslationAbility

            IVideoCellAbility::class.java -> videoCellAbility =
                ability as IVideoCellAbility

            PauseTimeAbility::class.java -> pauseTimeAbility =
                ability as PauseTimeAbility

            // FeedBarSearchAbility is the only scope whose binding notifies the registered load
            // listeners, and it does so before AbilityBindHelper.onBind runs.
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = ability as FeedBarSearchAbility
                AbilityHelper.notifyAbilityLoaded(this, abilityLoadListeners, ability, scope)
            }

            SecondaryAbility::class.java -> secondaryAbility =
                ability as SecondaryAbility

            TertiaryAbility::class.java -> tertiaryAbility =
                ability as TertiaryAbility

            RootCellCommonAbility::class.java -> rootCellCommonAbility =
                ability as RootCellCommonAbility

            FcpMetaTagAbility::class.java -> fcpMetaTagAbility =
                ability as FcpMetaTagAbility

            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility =
                ability as InteractAreaMobCommonAbility

            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility =
                ability as InteractAreaSizeMobAbility
        }
        // Runs for every scope, including scopes that have no matching field here.
        AbilityBindHelper.onBind(
            this,
            ability,
            scope
        )
    }

    public override fun getCoverView(): ImageView? {
        return null
    }

    public override fun onSceneChanged(
        scene: String,
        cardId: Boolean
    ) {
    }

    /**
     * Checks the same single VideoCellScope that getParentScopes and getScopes return.
     */
    public override fun checkParentScope() {
        AbilityHelper.checkParentScopes(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    public override fun onDialogShow(flag: Boolean) {
    }

    public override fun onAwemeRefreshed(aweme: Aweme) {
    }

    public override fun onCommentHidden() {
    }

    public override fun onPanelStateChanged(
        first: Boolean,
        second: EventParams5
    ) {
    }

    public override fun onPageScrolled(
        action: Int,
        flag: Boolean
    ) {
    }

    public override fun onShareShown() {
    }

    public override fun onKeyboardChanged(flag: Boolean) {
    }

    public override fun isDetailPage(): Boolean {
        return false
    }

    public override fun findCellView(
        adType: String,
        hasCard: Boolean
    ): View? {
        return null
    }

    /**
     * The position is ignored. Binding always goes through bindAweme.
     */
    public override fun bind(
        position: Int,
        aweme: Aweme?
    ) {
        bindAweme(aweme)
    }

    public override fun isPrivate(): Boolean {
        return false
    }

    public override fun isStory(): Boolean {
        return false
    }

    /**
     * Returns null both for an unknown scope and for a known scope whose ability is unbound or was
     * cleared by unbindAbility.
     */
    public override fun getAbility(scope: Class<*>): Any? {
        return when (scope) {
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
            SecondaryAbility::class.java -> secondaryAbility
            TertiaryAbility::class.java -> tertiaryAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
            else -> null
        }
    }

    public override fun getAweme(): Aweme? {
        return currentAweme
    }

    /**
     * Fixed for this holder, whatever aweme is bound.
     */
    public override fun getAwemeType(): Int {
        return 104
    }

    /**
     * A new list is built on each call, so a caller that changes the returned list does not affect
     * what later calls return.
     */
    public override fun getParentScopes(): MutableList<Class<*>> {
        return arrayListOf(VideoCellScope::class.java)
    }

    public override fun getScopes(): MutableList<Class<*>> {
        return arrayListOf(VideoCellScope::class.java)
    }

    public override fun onSpeedChanged(scene: Int) {
    }

    public override fun onShareHidden() {
    }

    public override fun findViewByTag(data: String): View? {
        return null
    }

    public override fun onMobEvent(event: String) {
    }

    public override fun onPlayClick() {
        throw NullPointerException()
    }

    public override fun onProfileEnter() {
    }

    public override fun onViewCreated(target: View) {
    }

    public override fun onDrawerChanged(flag: Boolean) {
    }

    public override fun isLandscape(): Boolean {
        return false
    }

    /**
     * Does nothing when no card view is found. It reports the visible time measured from
     * startTime, then stops the player without releasing it, so a later selection can play the
     * same source again. The flows are reset and blockedFlag is cleared, undoing onCellSelected.
     */
    public override fun onCellUnselected(flippedHorizontally: Boolean) {
        val view = findCardView()
        if (view != null) {
            val currentTime = System.currentTimeMillis() - view.startTime

            // onLeave receives the elapsed milliseconds, the card style id and the view's
            // leaveExtra. If onCellSelected never ran for this view, the elapsed time is measured
            // from whatever startTime already holds.
            view.feedCardStats.onLeave(currentTime, 0, view.getCardData()?.cardStyleId, view.leaveExtra, -1, null)

            view.playerController?.stop()

            (view.resumeFlag as MutableStateFlow<Boolean>).setValue(false)
            (view.visibleFlag as MutableStateFlow<Boolean>).setValue(false)
            (view.activeFlag as MutableStateFlow<Boolean>).setValue(false)

            view.blockedFlag = false
        }
    }

    public override fun getShownAweme(): Aweme? {
        return this.getAweme()
    }

    public override fun onDestroyView() {
    }

    public override fun onPageSelected(position: Int) {
    }

    public override fun onPause() {
    }

    public override fun onResume() {
    }

    public override fun onScrollEnd() {
        throw NullPointerException()
    }

    public override fun onLoadingChanged(
        first: Boolean,
        second: Boolean
    ) {
    }

    public override fun canComment(): Boolean {
        return true
    }

    public override fun onCommentCountChanged(count: Int) {
    }

    public override fun onFocusChanged(
        first: Boolean,
        second: Boolean
    ) {
    }

    /**
     * The list is created on first use. The same listener registered twice is stored twice.
     */
    public override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        abilityLoadListeners!!.add(listener)
    }

    public override fun onStayTime(timestamp: Long?) {
    }

    public override fun setAutoPlay(flag: Boolean) {
    }

    public override fun setCardActionListener(listener: CardActionListener) {
    }

    public override fun onSearchQuery(
        action: String,
        event: String
    ) {
    }

    /**
     * The runnable is posted to the main looper with a 400 ms delay, so it runs after the teardown
     * below has finished. The teardown happens only when a controller exists: the listener is
     * removed, the player is released, the container's views are removed, and the controller is
     * nulled so the next bindAweme builds a new player.
     */
    public override fun unBind() {
        val view = findCardView()
        if (view != null) {
            ViewUtils.postDelayed(400L, BPEAHandler(Looper.getMainLooper()), CardRunnable(view, 170))
            val controller = view.playerController
            if (controller != null) {
                controller.removeListener(view.playerListener)
                view.playerController?.release()
                ViewUtils.removeAllViews(view.containerFrame)
                view.playerController = null
            }
        }
    }

    /**
     * The field is cleared by scope, whichever ability instance is passed.
     * AbilityBindHelper.onUnbind runs for every scope, including unknown ones.
     */
    public override fun unbindAbility(ability: Any, scope: Class<*>) {
        when (scope) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null

            IPhotoModeAbility::class.java -> photoModeAbility = null

            IPhotoSlidesAbility::class.java -> photoSlidesAbility = null

            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = null

            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = null

            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null

            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility = null

            IVideoCellAbility::class.java -> videoCellAbility = null

            PauseTimeAbility::class.java -> pauseTimeAbility = null

            FeedBarSearchAbility::class.java -> feedBarSearchAbility = null

            SecondaryAbility::class.java -> secondaryAbility = null

            TertiaryAbility::class.java -> tertiaryAbility = null

            RootCellCommonAbility::class.java -> rootCellCommonAbility = null

            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null

            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = null

            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = null
        }
        AbilityBindHelper.onUnbind(
            this,
            ability,
            scope
        )
    }

    /**
     * Does nothing when no listener was ever registered. ArrayList.remove drops only the first
     * matching entry, so a listener registered twice stays once.
     */
    public override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        val listeners = abilityLoadListeners ?: return
        listeners.remove(listener)
    }

    public override fun onInteractEvent(
        action: Int,
        slot: String,
        message: String
    ) {
    }

    public override fun onProfileExit() {
    }

    public override fun onVideoStats(
        first: Long,
        second: Long,
        third: Long,
        fourth: Long,
        type: Int,
        fifth: Long,
        count: Int
    ) {
    }

    public override fun onScreenLock(data: Boolean) {
    }

    public override fun onSeekStart() {
    }

    public override fun onCommentDialog(event: CommentDialogEvent) {
    }

    public override fun setTouchListener(onTouchListener: View.OnTouchListener) {
    }

    public override fun onSeekEnd() {
    }

    public override fun onShareEvent(
        action: Int,
        slot: String,
        message: String
    ) {
    }

    /**
     * Ignored like the other setters here. The holder posts its own work through ViewUtils instead
     * of a supplied handler holder.
     */
    public override fun setHandlerHolder(target: HandlerHolder) {
    }
}
