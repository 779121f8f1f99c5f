/*
 * Runs the chat entry icon shown in the right-hand column of a video feed cell. It decides per
 * page and per item whether the icon appears, inflates either a small or a large card layout, and
 * binds the icon to TakoService while the cell is visible. Helper abilities are either resolved
 * through lazy delegates when abilityMode is negative, or looked up on first use and cached in
 * mutable fields. The call order is onViewCreated (touch, scope and bubble drawable setup), then
 * onBind (icon setup or hiding, plus an availability prefetch), then handleVisibility, which gates
 * syncTako on the shared takoAvailable flag. Every player callback is forwarded unchanged to
 * PlayEventHelper, and bits of OptimizationFlags switch between alternative paths throughout.
 */
package com.ss.android.ugc.aweme.feed.assem.tikbot

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.tikbot.ability.ITakoFeedIconAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import common.AbilityAccessConfig
import app.ui.AbilityConfig
import common.AbilityLocator
import app.ui.AdapterSpec
import app.ui.BackgroundBuilder
import common.BgFlagHolder
import common.BitSettingHolder
import app.ui.BooleanSettingHolder
import app.ui.ButtonProtocol
import app.ui.CellTriggerable
import common.ChatLimitExperiment
import common.ContainerLookup
import common.DimensionUtils
import app.ui.FeedCardBinder
import common.FeedUiFlags
import common.FragmentOwnerResolver
import app.ui.GradientDrawableResult
import common.IconTouchHelper
import app.ui.LargeFeedCardBinder
import common.LazyFactory
import common.LazyValue
import common.LivePhotoTagView
import common.MaskInfo
import common.OptimizationFlags
import common.OwnerResolver
import common.PlayError
import common.PlayEventHelper
import common.PlayProgressEvent
import common.PlaybackInfo
import common.PlayerHolder
import common.PriorityHolder
import common.SimpleIconExperiment
import app.ui.SmallFeedCardBinder
import common.TakoAsyncGate
import common.TakoBubbleCallback
import common.TakoBubbleGate
import common.TakoPageFlags
import common.TakoService
import common.TouchExperiment
import common.VideoBitrate
import common.VideoViewModelProvider
import app.ui.ViewModelLazyFactory
import common.ViewUtils
import app.ui.VisualSearchHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * One instance serves one feed cell and keeps per-instance caches for abilities, availability and
 * the page check. Only takoAvailable in the companion is shared between all instances.
 */
class TakoAssem : BaseCellSlotComponent<VideoItemParams>(), ComponentPriorityProtocol, OnUIPlayListener, ITakoFeedIconAbility {

    /**
     * Cache for the player ability, filled by currentPlayTime when abilityMode is not negative;
     * null means it has not been looked up yet or the lookup found nothing.
     */
    @JvmField
    var playerAbility: IPlayerComponentAbility? = null

    /**
     * Cache filled by routerService() on its first non-negative-mode call.
     */
    @JvmField
    var routerService: ITakoRouterService? = null

    /**
     * Three-state cache: null means not computed yet, otherwise it holds the result of the bit
     * test made in isChatEnabled.
     */
    @JvmField
    var chatEnabled: Boolean? = null

    /**
     * Cache filled by shrinkAbility() in non-negative mode.
     */
    @JvmField
    var shrinkAbility: VideoShrinkAbility? = null

    /**
     * Cache filled by chatAbility() in non-negative mode. Because a null lookup result is stored
     * as null, the lookup is repeated on the next call.
     */
    @JvmField
    var interactAbility: InteractAreaCommonAbility? = null

    @JvmField
    var isAttached = false

    /**
     * The pending availability check launched by handleVisibility. While it is non-null, no second
     * check is launched; onDetached and hiding cancel it and clear it.
     */
    @JvmField
    var job: Job? = null

    /**
     * One-shot flag read by setChatVisible: when it is set, the next call with visible true clears
     * it and re-shows the container once.
     */
    @JvmField
    var needsRevealOnShow = false

    /**
     * Memoized result of checkAvailable. A false result is stored too, so a missing router service
     * is not looked up again.
     */
    @JvmField
    var cachedResult: Boolean? = null

    /**
     * Page permission, computed from the first params passed to shouldShow and reused for every
     * later bind on this instance.
     */
    @JvmField
    var pageAllowed: Boolean? = null

    /**
     * Makes the background and bubble setup in initIcon run once per instance, even though
     * initIcon is called on every bind that shows the icon.
     */
    @JvmField
    var hasInitBackground = false

    /**
     * Bubble background built ahead of time in onViewCreated when bit 16 is set, so initIcon can
     * reuse it instead of building a new one.
     */
    @JvmField
    var bubbleDrawable: GradientDrawableResult? = null

    /**
     * The touch helper currently attached to the touch target. onViewCreated keeps it so it can
     * detach the helper before installing a new one.
     */
    @JvmField
    var touchCallback: IconTouchHelper? = null

    // A negative mode resolves abilities through lazy delegates instead of the cached fields.
    @JvmField
    val abilityMode: Int = AbilityAccessConfig.mode

    @JvmField
    val videoViewModel: LazyValue<VideoViewModel> =
        ViewModelLazyFactory.create(this, VideoViewModel::class, VideoViewModelProvider.INSTANCE)

    /**
     * Exists only in negative mode; otherwise null, and routerService() uses the cached field
     * instead.
     */
    @JvmField
    val routerServiceLazy: LazyValue<ITakoRouterService?>? =
        if (abilityMode < 0) LazyFactory.create { pluggableSpi(ITakoRouterService::class.java) } else null

    /**
     * Goes through the feed panel platform ability to reach the player ability. Evaluates to null
     * when the panel ability is not found.
     */
    @JvmField
    val playerAbilityLazy: LazyValue<IPlayerComponentAbility?>? = if (abilityMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.locate(this), IFeedPanelPlatformAbility::class.java, null)?.getPlayerAbility()
    } else null

    @JvmField
    val interactAbilityLazy: LazyValue<InteractAreaCommonAbility?>? = if (abilityMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.locate(this), InteractAreaCommonAbility::class.java, null)
    } else null

    /**
     * Starts as an IO-dispatched scope. onViewCreated may replace it with a lifecycle scope, or
     * with null, under bit 2. Every launch in this class names Dispatchers.Main or IO explicitly,
     * so the starting dispatcher does not decide where the work runs.
     */
    @JvmField
    var scope: CoroutineScope? = CoroutineScope(Dispatchers.IO)

    @JvmField
    val shrinkAbilityLazy: LazyValue<VideoShrinkAbility?>? = if (abilityMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.locate(this), VideoShrinkAbility::class.java, null)
    } else null

    /**
     * Chosen once, at construction. Bit 1024 forces the small card. Example: flags 1024 gives
     * SmallFeedCardBinder whatever the bubble setting says. Otherwise the simple-icon experiment
     * together with compact mode also gives the small card, and only then does the
     * "tako_feed_icon_bubble_enable" setting (default true) choose between large and small.
     */
    @JvmField
    val layoutSelector: FeedCardBinder = when {
        (OptimizationFlags.get() and 1024) != 0 -> SmallFeedCardBinder()
        SimpleIconExperiment.enabled.getValue() as Boolean && FeedUiFlags.compactMode -> SmallFeedCardBinder()
        else -> {
            SettingsManager.LIZLLL()
            if (SettingsManager.LIZ("tako_feed_icon_bubble_enable", true)) LargeFeedCardBinder() else SmallFeedCardBinder()
        }
    }

    /**
     * Chat counts as enabled when bit 0 of the bit setting is clear. Example: bits 6 gives 6 and 1
     * = 0, so enabled; bits 5 gives 1, so disabled.
     */
    @JvmField
    val chatEnabledLazy: LazyValue<Boolean>? =
        if (abilityMode < 0) LazyFactory.create { (BitSettingHolder.getBits() and 1) == 0 } else null

    override fun getPriorityHolder(): PriorityHolder? = null

    override fun isForced(): Boolean = false

    override fun onPriorityChanged(isFollow: Boolean) {
    }

    /**
     * Cancelling the job stops a pending availability check from setting takoAvailable after the
     * cell has left. Clearing the field lets a later visible call launch a fresh check.
     */
    override fun onDetached() {
        job?.cancel(null)
        job = null
    }

    override fun getAssemKey(): String {
        return CellTriggerable.getAssemKey(this)
    }

    override fun getAdapterSpec(): AdapterSpec? = null

    /**
     * Visibility codes are the View constants: 0 is VISIBLE and 8 is GONE. With bit 64, the write
     * is skipped when the state already matches. Example: the container is at 0 and visible is
     * true, so the two sides compare equal and nothing is written.
     */
    fun setChatVisible(visible: Boolean) {
        if ((OptimizationFlags.get() and 64) != 0) {
            if ((getContainerView().getVisibility() == 0) != visible) {
                ViewUtils.setVisibility(if (visible) 0 else 8, getContainerView())
            }
        } else {
            ViewUtils.setVisibility(if (visible) 0 else 8, getContainerView())
        }
        // The child key is the same string as getComponentKey, so the interaction area tracks this
        // component under the key it registered with in onBind.
        if (isChatEnabled()) {
            chatAbility()?.setChildVisible("right_container_chat_gpt", this, visible)
        }
        if (needsRevealOnShow && visible) {
            needsRevealOnShow = false
            // isShown needs the view and all of its ancestors to be visible, so the reveal is
            // skipped while the cell is offscreen, and the flag is already cleared. The launch
            // targets Main because scope may be the IO-based default.
            if (getContainerView().isShown()) {
                val scope = scope
                if (scope != null) {
                    scope.launch(Dispatchers.Main) { ensureVisible(getContainerView()) }
                }
            }
        }
    }

    /**
     * Requires itemState to hold VideoItemParams, or the casts throw. A visible call binds the
     * icon view, the item, a callback that records the play position, and a bubble callback. A
     * hidden call passes null for both the view and the item, with no-op callbacks.
     */
    fun syncTako(visible: Boolean) {
        if (visible) {
            TakoService.INSTANCE.bindAweme(
                (itemState?.data as VideoItemParams).baseFeedPageParams?.param,
                OwnerResolver.find(this) ?: FragmentOwnerResolver.find(this),
                layoutSelector.getIconView(),
                (itemState?.data as VideoItemParams).getAweme(),
                { recordPlayPosition() },
                { },
                TakoBubbleCallback(this)
            )
            return
        }
        TakoService.INSTANCE.bindAweme(
            (itemState?.data as VideoItemParams).baseFeedPageParams?.param,
            OwnerResolver.find(this) ?: FragmentOwnerResolver.find(this),
            null,
            null,
            { },
            { },
            { }
        )
    }

    /**
     * Negative mode reads the lazy delegate. Otherwise the cached field is used, with a locator
     * lookup when it is empty.
     */
    fun chatAbility(): InteractAreaCommonAbility? {
        if (abilityMode < 0) {
            return interactAbilityLazy?.getValue()
        }
        var service = interactAbility
        if (service == null) {
            service = AbilityLocator.find(AbilityLocator.locate(this), InteractAreaCommonAbility::class.java, null)
            interactAbility = service
        }
        return service
    }

    /**
     * Returns null for a null or empty aid, or when no player ability is reachable. Otherwise it
     * asks the play session, if there is one, for the play time of that aid.
     */
    fun currentPlayTime(): Long? {
        val aid = (itemState?.data as VideoItemParams).getAweme().getAid()
        if (aid != null && aid.length > 0) {
            val player: IPlayerComponentAbility?
            if (abilityMode < 0) {
                player = playerAbilityLazy?.getValue()
            } else {
                var abilityService = playerAbility
                if (abilityService == null) {
                    val panelAbility = AbilityLocator.find(AbilityLocator.locate(this), IFeedPanelPlatformAbility::class.java, null)
                    abilityService = panelAbility?.getPlayerAbility()
                    playerAbility = abilityService
                }
                player = abilityService
            }
            if (player == null) {
                return null
            }
            return player.getPlaySession()?.getPlayTime(aid)
        }
        return null
    }

    /**
     * The binder chosen in layoutSelector therefore also fixes which layout is inflated.
     */
    override fun getLayoutResId(): Int = layoutSelector.layoutRes()

    fun routerService(): ITakoRouterService? {
        if (abilityMode < 0) {
            return routerServiceLazy?.getValue()
        }
        var service = routerService
        if (service == null) {
            service = pluggableSpi(ITakoRouterService::class.java)
            routerService = service
        }
        return service
    }

    fun shrinkAbility(): VideoShrinkAbility? {
        if (abilityMode < 0) {
            return shrinkAbilityLazy?.getValue()
        }
        var service = shrinkAbility
        if (service == null) {
            service = AbilityLocator.find(AbilityLocator.locate(this), VideoShrinkAbility::class.java, null)
            shrinkAbility = service
        }
        return service
    }

    /**
     * Also used as the child key in setChatVisible, so the two must stay equal.
     */
    override fun getComponentKey(): String = "right_container_chat_gpt"

    override fun getAbilityConfig(): AbilityConfig? {
        return null
    }

    override fun getWrapperedListener(): OnUIPlayListener = PlayEventHelper.wrap(this)

    /**
     * chatEnabledLazy is built under the same abilityMode < 0 test, so it is non-null whenever
     * this branch runs.
     */
    fun isChatEnabled(): Boolean {
        if (abilityMode < 0) {
            return chatEnabledLazy!!.getValue()
        }
        var enabled = chatEnabled
        if (enabled == null) {
            enabled = (BitSettingHolder.getBits() and 1) == 0
            chatEnabled = enabled
        }
        return enabled
    }

    override fun getButtonProtocol(): ButtonProtocol? = null

    /**
     * Views may be null and each use is guarded. Only the first call sets up backgrounds and the
     * bubble, but every call ends by showing the chat entry.
     */
    fun initIcon(iconView: SmartImageView?, backgroundView: ImageView?, bubbleView: View?) {
        if (!hasInitBackground) {
            hasInitBackground = true
            // With the background flag set, a background is applied: under bit 4 the UI config
            // drawable comes first, then the resource id. If neither is present, the background
            // view is still made visible. With the flag clear, only the icon gets a placeholder
            // image.
            if (BgFlagHolder.flag.getValue() as Boolean) {
                if ((OptimizationFlags.get() and 4) != 0) {
                    val bg: Drawable? = TakoService.INSTANCE.getUiConfig().getBackgroundDrawable()
                    if (bg != null) {
                        if (backgroundView != null) {
                            backgroundView.setBackground(bg)
                            ensureVisible(backgroundView)
                        }
                    } else {
                        val resId = TakoService.INSTANCE.getIconResources().getBackgroundRes()
                        if (resId != null) {
                            if (backgroundView != null) {
                                backgroundView.setBackgroundResource(resId)
                                ensureVisible(backgroundView)
                            }
                        } else {
                            backgroundView?.let { ensureVisible(it) }
                        }
                    }
                } else {
                    val resId = TakoService.INSTANCE.getIconResources().getBackgroundRes()
                    if (resId != null) {
                        if (backgroundView != null) {
                            backgroundView.setBackgroundResource(resId)
                            ensureVisible(backgroundView)
                        }
                    } else {
                        backgroundView?.let { ensureVisible(it) }
                    }
                }
            } else {
                iconView?.setActualImageResource(TakoService.INSTANCE.getIconResources().getPlaceholderRes())
            }
            // Without a context the bubble is skipped, and because hasInitBackground is already
            // true it is not tried again on this instance.
            if (BooleanSettingHolder.getBooleanSetting()) {
                val context = getContext_2()
                if (context != null) {
                    // Both branches use the same parameters as onViewCreated (8 dp corner radius,
                    // attribute pf, 18 dp stroke). Bit 16 only decides whether the drawable built
                    // there is reused.
                    val drawable = if ((OptimizationFlags.get() and 16) != 0) {
                        bubbleDrawable ?: BackgroundBuilder().let { b ->
                            b.cornerRadius = DimensionUtils.dp(8)
                            b.colorAttr = R.attr.pf
                            b.strokeWidth = DimensionUtils.dp(18)
                            b.build(context)
                        }
                    } else {
                        BackgroundBuilder().let { b ->
                            b.cornerRadius = DimensionUtils.dp(8)
                            b.colorAttr = R.attr.pf
                            b.strokeWidth = DimensionUtils.dp(18)
                            b.build(context)
                        }
                    }
                    if (bubbleView != null) {
                        ensureVisible(bubbleView)
                        bubbleView.setBackground(drawable)
                    }
                }
            }
        }
        setChatVisible(true)
    }

    /**
     * Passed to TakoService as a callback from syncTako. Video items save the shared player's
     * current position. Photo items save the current photo index, or -1 when the photo ability is
     * missing. Any other item saves nothing.
     */
    fun recordPlayPosition() {
        val aweme = (itemState?.data as VideoItemParams).getAweme()
        val service = TakoService.INSTANCE
        if (service.isVideoAweme(aweme)) {
            val aid = aweme.getAid()
            service.saveVideoPosition(PlayerHolder.player().getCurrentPosition(), aid)
        } else if (service.isPhotoAweme(aweme)) {
            val aid = aweme.getAid()
            val ability = AbilityLocator.find(AbilityLocator.locate(this), IPhotoModeAbility::class.java, null)
            service.savePhotoPosition(ability?.getCurrentIndex() ?: -1, aid)
        }
    }

    /**
     * Resolves the router service on Main, so callers may run on IO, as in handleVisibility.
     * Returns true only when the service exists.
     */
    suspend fun checkAvailable(): Boolean {
        var result = cachedResult
        if (result == null) {
            result = withContext(Dispatchers.Main) { routerService() != null }
        }
        cachedResult = result
        return cachedResult == true
    }

    /**
     * The page check uses the params from the first call only. After that, bit 2 of the bit
     * setting shows the icon for every item; otherwise the UI config decides per item. Example:
     * with bits 2 and the page allowed, the icon shows without the per-item check.
     */
    fun shouldShow(params: VideoItemParams): Boolean {
        var allowed = pageAllowed
        if (allowed == null) {
            val config = TakoService.INSTANCE.getUiConfig()
            allowed = config.isAllowed(params.baseFeedPageParams?.param)
        }
        pageAllowed = allowed
        return allowed == true &&
            ((BitSettingHolder.getBits() and 2) != 0 || TakoService.INSTANCE.getUiConfig().isVisible(params.getAweme()))
    }

    /**
     * The binder hands back its views, and the icon is either set up or hidden depending on
     * shouldShow. When bit 32 is clear, the availability result is fetched early so that later
     * checkAvailable calls can use the cached value.
     */
    override fun onBind(param: VideoItemParams) {
        chatAbility()?.register(this)
        layoutSelector.bindActions { iconView, backgroundView, bubbleView ->
            if (shouldShow(param)) initIcon(iconView, backgroundView, bubbleView) else setChatVisible(false)
        }
        if ((BitSettingHolder.getBits() and 32) == 0) {
            scope?.let {
                it.launch(Dispatchers.Main) { checkAvailable() }
            }
        }
    }

    /**
     * This callback and all the playback callbacks after it pass their arguments unchanged to
     * PlayEventHelper, with this component as the first argument, and add no behaviour of their
     * own.
     */
    override fun onBrightnessChanged(vid: String?, brightness: Float) {
        PlayEventHelper.onBrightnessChanged(this, vid, brightness)
    }

    override fun onBufferedPercent(vid: String?, percent: Long, code: Int) {
        PlayEventHelper.onBufferedPercent(this, vid, percent, code)
    }

    override fun onBufferedTimeMs(vid: String?, bufferedDurationMs: Long) {
        PlayEventHelper.onBufferedTimeMs(this, vid, bufferedDurationMs)
    }

    override fun onBuffering(vid: String?, isBuffering: Boolean) {
        PlayEventHelper.onBuffering(this, vid, isBuffering)
    }

    override fun onBuffering(vid: String?, isBuffering: Boolean, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onBuffering(this, vid, isBuffering, playbackInfo)
    }

    override fun onBuffering(isBuffering: Boolean) {
        PlayEventHelper.onBuffering(this, isBuffering)
    }

    override fun onCompleteLoaded(vid: String?, isComplete: Boolean) {
        PlayEventHelper.onCompleteLoaded(this, vid, isComplete)
    }

    override fun onCrosstalkHappened(vid: String?) {
        PlayEventHelper.onCrosstalkHappened(this, vid)
    }

    override fun onCrosstalkHappened(vid: String?, crosstalkVids: List<Any?>?) {
        PlayEventHelper.onCrosstalkHappened(this, vid, crosstalkVids)
    }

    override fun onDecoderBuffering(vid: String?, isBuffering: Boolean) {
        PlayEventHelper.onDecoderBuffering(this, vid, isBuffering)
    }

    override fun onDecoderBuffering(vid: String?, isBuffering: Boolean, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onDecoderBuffering(this, vid, isBuffering, playbackInfo)
    }

    override fun onDecoderBuffering(isBuffering: Boolean) {
        PlayEventHelper.onDecoderBuffering(this, isBuffering)
    }

    override fun onFrameAboutToBeRendered(type: Int, position: Long, duration: Long, extra: Map<Any?, Any?>?) {
        PlayEventHelper.onFrameAboutToBeRendered(this, type, position, duration, extra)
    }

    override fun onLiveRenderFirstFrame(vid: String?, event: PlayProgressEvent?) {
        PlayEventHelper.onLiveRenderFirstFrame(this, vid, event)
    }

    override fun onLoopPlay(vid: String?, loopCount: Int) {
        PlayEventHelper.onLoopPlay(this, vid, loopCount)
    }

    override fun onMaskInfoCallback(vid: String?, info: MaskInfo?) {
        PlayEventHelper.onMaskInfoCallback(this, vid, info)
    }

    override fun onPausePlay(vid: String?) {
        PlayEventHelper.onPausePlay(this, vid)
    }

    override fun onPausePlay(vid: String?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPausePlay(this, vid, playbackInfo)
    }

    override fun onPlayCompleted(vid: String?) {
        PlayEventHelper.onPlayCompleted(this, vid)
    }

    override fun onPlayCompleted(vid: String?, loopCount: Int) {
        PlayEventHelper.onPlayCompleted(this, vid, loopCount)
    }

    override fun onPlayCompletedFirstTime(vid: String?) {
        PlayEventHelper.onPlayCompletedFirstTime(this, vid)
    }

    override fun onPlayCompletedFirstTime(vid: String?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPlayCompletedFirstTime(this, vid, playbackInfo)
    }

    override fun onPlayFailed(error: PlayError?) {
        PlayEventHelper.onPlayFailed(this, error)
    }

    override fun onPlayFailed(vid: String?, error: PlayError?) {
        PlayEventHelper.onPlayFailed(this, vid, error)
    }

    override fun onPlayFailed(vid: String?, error: PlayError?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPlayFailed(this, vid, error, playbackInfo)
    }

    override fun onPlayPause(vid: String?) {
        PlayEventHelper.onPlayPause(this, vid)
    }

    override fun onPlayPrepare(vid: String?) {
        PlayEventHelper.onPlayPrepare(this, vid)
    }

    override fun onPlayPrepared(vid: String?) {
        PlayEventHelper.onPlayPrepared(this, vid)
    }

    override fun onPlayProgressChange(current: Float) {
        PlayEventHelper.onPlayProgressChange(this, current)
    }

    override fun onPlayProgressChange(vid: String?, cacheMaxDuration: Long, playTime: Long) {
        PlayEventHelper.onPlayProgressChange(this, vid, cacheMaxDuration, playTime)
    }

    override fun onPlayRelease(vid: String?) {
        PlayEventHelper.onPlayRelease(this, vid)
    }

    override fun onPlayStop(vid: String?) {
        PlayEventHelper.onPlayStop(this, vid)
    }

    override fun onPlayStop(vid: String?, extra: JSONObject?) {
        PlayEventHelper.onPlayStop(this, vid, extra)
    }

    override fun onPlayStop(vid: String?, extra: JSONObject?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPlayStop(this, vid, extra, playbackInfo)
    }

    /**
     * Overloads differ only in their extra arguments; each one maps to the PlayEventHelper method
     * with the same signature.
     */
    override fun onPlayStop(vid: String?, fromActivityPause: Boolean) {
        PlayEventHelper.onPlayStop(this, vid, fromActivityPause)
    }

    override fun onPlayerInternalEvent(vid: String?, what: Int, extra: JSONObject?) {
        PlayEventHelper.onPlayerInternalEvent(this, vid, what, extra)
    }

    override fun onPlaying(vid: String?) {
        PlayEventHelper.onPlaying(this, vid)
    }

    override fun onPlaying(vid: String?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPlaying(this, vid, playbackInfo)
    }

    override fun onPreRenderSessionMissed(vid: String?) {
        PlayEventHelper.onPreRenderSessionMissed(this, vid)
    }

    override fun onPreparePlay(vid: String?) {
        PlayEventHelper.onPreparePlay(this, vid)
    }

    override fun onPreparePlay(vid: String?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onPreparePlay(this, vid, playbackInfo)
    }

    override fun onRenderFirstFrame(event: PlayProgressEvent?) {
        PlayEventHelper.onRenderFirstFrame(this, event)
    }

    override fun onRenderFirstFrame(vid: String?, event: PlayProgressEvent?) {
        PlayEventHelper.onRenderFirstFrame(this, vid, event)
    }

    override fun onRenderFirstFrameFromResume(vid: String?) {
        PlayEventHelper.onRenderFirstFrameFromResume(this, vid)
    }

    override fun onRenderReady(playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onRenderReady(this, playbackInfo)
    }

    override fun onRenderSeekComplete(vid: String?, seekFlag: Boolean) {
        PlayEventHelper.onRenderSeekComplete(this, vid, seekFlag)
    }

    override fun onResumePlay(vid: String?) {
        PlayEventHelper.onResumePlay(this, vid)
    }

    override fun onResumePlay(vid: String?, playbackInfo: PlaybackInfo?) {
        PlayEventHelper.onResumePlay(this, vid, playbackInfo)
    }

    override fun onRetryOnError(error: PlayError?) {
        PlayEventHelper.onRetryOnError(this, error)
    }

    override fun onRetryOnError(vid: String?, error: PlayError?) {
        PlayEventHelper.onRetryOnError(this, vid, error)
    }

    override fun onSeekEnd(vid: String?, success: Boolean) {
        PlayEventHelper.onSeekEnd(this, vid, success)
    }

    override fun onSeekStart(vid: String?, seekType: Int, progress: Float) {
        PlayEventHelper.onSeekStart(this, vid, seekType, progress)
    }

    override fun onSpeedChanged(vid: String?, speed: Float) {
        PlayEventHelper.onSpeedChanged(this, vid, speed)
    }

    override fun onStopPlay(vid: String?) {
        PlayEventHelper.onStopPlay(this, vid)
    }

    override fun onVideoBitrateChanged(vid: String?, bitrate: VideoBitrate?, bitRate: Int) {
        PlayEventHelper.onVideoBitrateChanged(this, vid, bitrate, bitRate)
    }

    override fun onVideoSecondFrame(vid: String?) {
        PlayEventHelper.onVideoSecondFrame(this, vid)
    }

    override fun onVideoSizeChanged(vid: String?, videoWidth: Int, videoHeight: Int) {
        PlayEventHelper.onVideoSizeChanged(this, vid, videoWidth, videoHeight)
    }

    /**
     * On tako pages the container is made non-clickable, including the group click of a live photo
     * tag, so taps on it do nothing here.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (TakoPageFlags.isEnabled()) {
            val containerView = getContainerView()
            if (containerView is LivePhotoTagView) {
                containerView.setGroupClickable(false)
            }
            ViewUtils.bindClickListener(null, getContainerView())
            getContainerView().setClickable(false)
        }
        layoutSelector.bindTouchActions(view, { }, { })
        // In touch mode 1 off tako pages, any earlier helper is reset and its listener detached
        // before a new one is installed, so a repeated onViewCreated leaves only one listener on
        // the target.
        if ((TouchExperiment.mode.getValue() as Number).toInt() == 1 && !TakoPageFlags.isEnabled()) {
            val previousHelper = touchCallback
            if (previousHelper != null) {
                previousHelper.reset()
                if (previousHelper.isTouchBound) {
                    previousHelper.view.setOnTouchListener(null)
                    previousHelper.isTouchBound = false
                }
            }
            touchCallback = null
            val touchTarget = layoutSelector.getTouchTarget()
            if (touchTarget != null) {
                val helper = IconTouchHelper(
                    touchTarget,
                    TakoService.INSTANCE.getTouchConfig(),
                    { },
                    { }
                )
                helper.reset()
                // The return value of handleTouch is passed straight back as the listener's
                // consumed flag.
                touchTarget.setOnTouchListener { _, event -> helper.handleTouch(event) }
                helper.isTouchBound = true
                touchCallback = helper
            }
        }
        // Registering as ITakoFeedIconAbility in the cell scope is how other components reach
        // getTakoIconView and isChatEntranceEnabled. It happens only when bit 512 is clear and
        // visual search is enabled.
        if ((OptimizationFlags.get() and 512) == 0) {
            if (VisualSearchHolder.enabled.getValue() as Boolean) {
                AbilityLocator.register(this, VideoCellScope::class.java, this, ITakoFeedIconAbility::class.java, null, null)
            }
        }
        if ((OptimizationFlags.get() and 1) != 0) {
            // The values are read and then discarded, so only the reads themselves happen at this
            // point.
            BitSettingHolder.getBits()
            ChatLimitExperiment.limit.getValue() as Boolean
        }
        if ((OptimizationFlags.get() and 2) != 0) {
            // Swaps the scope for the lifecycle scope of the container's owner. If the lookup
            // finds nothing, scope becomes null and later launches through scope?. are skipped.
            scope = ContainerLookup.find(getContainerView())?.getLifecycleOwner()?.lifecycleScope
        }
        // Bit 16 builds the bubble drawable here once, for initIcon to reuse.
        if ((OptimizationFlags.get() and 16) != 0 && BooleanSettingHolder.getBooleanSetting()) {
            val context = getContext_2()
            if (context != null) {
                val builder = BackgroundBuilder()
                builder.cornerRadius = DimensionUtils.dp(8)
                builder.colorAttr = R.attr.pf
                builder.strokeWidth = DimensionUtils.dp(18)
                bubbleDrawable = builder.build(context)
            }
        }
    }

    override fun isSticky(): Boolean = false

    /**
     * Bit 128 with the bubble gate off reduces this method to cancelling the job on hide.
     * Otherwise hiding cancels the job and unbinds, but only if the feature is available and the
     * gate is on.
     */
    fun handleVisibility(isVisibleToUser: Boolean) {
        if ((OptimizationFlags.get() and 128) != 0 && !TakoBubbleGate.isEnabled()) {
            if (!isVisibleToUser) {
                job?.cancel(null)
                job = null
            }
            return
        }
        if (!isVisibleToUser) {
            job?.cancel(null)
            job = null
            if (!takoAvailable) {
                return
            }
            if (TakoBubbleGate.isEnabled()) {
                syncTako(false)
            }
            return
        }
        // takoAvailable is shared by all cells, so once any cell confirms it, every cell skips
        // straight to syncing.
        if (!takoAvailable) {
            if (TakoAsyncGate.isEnabled()) {
                // The job is not cleared when it finishes. After a failed check, later visible
                // calls return here until a hide or a detach clears it.
                if (job != null) return
                val aweme = (itemState?.data as VideoItemParams).getAweme()
                val aid = aweme?.getAid()
                val owner = OwnerResolver.find(this) ?: FragmentOwnerResolver.find(this) ?: return
                // The first visible call only starts the check and returns without syncing.
                // Syncing happens on a later visible call, after the check has set the flag. A
                // null aid leaves the flag unset.
                job = owner.lifecycleScope.launch(Dispatchers.IO) {
                    if (aid != null && checkAvailable()) {
                        takoAvailable = true
                    }
                }
                return
            }
            // Without the async gate, availability is assumed straight away and any pending check
            // is dropped.
            job?.cancel(null)
            job = null
            takoAvailable = true
        }
        if (!TakoBubbleGate.isEnabled()) {
            return
        }
        syncTako(true)
    }

    override fun getTakoIconView(): View = getContainerView()

    override fun isChatEntranceEnabled(): Boolean {
        return isChatEnabled()
    }

    companion object {

        /**
         * Volatile because the IO coroutine in handleVisibility writes it while callers on the
         * main thread read it. It is never reset to false by the code here.
         */
        @JvmField
        @Volatile
        var takoAvailable = false

        @JvmStatic
        fun ensureVisible(view: View) {
            if ((OptimizationFlags.get() and 8) != 0) {
                if (view.getVisibility() != 0) {
                    ViewUtils.setVisibility(0, view)
                }
                return
            }
            ViewUtils.setVisibility(0, view)
        }
    }
}
