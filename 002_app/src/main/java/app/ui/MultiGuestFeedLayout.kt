/*
 * Builds and drives the multi-guest link-mic layout shown on a live feed card. It filters the
 * seats a layout may show, creates the layout view, binds an adjustable player to the feed
 * container, and installs theme and shared-background view models against a lifecycle owner. Each
 * helper comes from a getter at the end of the class: a Kotlin lazy delegate when lazyMode is
 * negative, otherwise a nullable field filled on first access. trySetupContainer is the main
 * entry: once the player reports initialized it binds the container, sets up or defers the text
 * header, installs abilities, starts the info center and noticeboard, and places the black
 * overdraw mask. The shared background ImageView and the mask are toggled opposite to each other,
 * and dropLayoutOnly and hideSharedBgAndClearData clear per-layout state.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.MultiGuestFeedSharedBgParentSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.ThemeAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.SharedBgAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.live.liveinteract.platform.common.settings.LinkMicNonsupportElementTypesSetting
import com.bytedance.android.live.room.MultiLiveUIChangeEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayerProxySwitchInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatSharedBgAudienceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixMultiGuestDetachedVmSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioShareBackgroundTopRatio
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestFeedVmStoreOwnerCompatSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCardOverdrawOptSetting
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.sei.SeiTextHeaderExtra
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * Overrides FeedLayoutBase's info-center, data-channel, log-tag and container lookups, and its
 * element resolution, layout-view creation, position-identity and role hooks; the remaining public
 * methods are called from outside to feed it player, SEI and shared-background events.
 */
class MultiGuestFeedLayout : FeedLayoutBase() {
    // A negative lazyMode builds the helpers through the lazy delegates, otherwise they are created on first access
    val lazyMode: Int = LazyInitConfig.mode

    var layoutState = 1

    var unsetValue = -1

    /**
     * This and the nullable helper fields below back the getters at the end of the class only when
     * lazyMode is zero or positive; in lazy mode they stay null.
     */
    var previewRenderer: PreviewRenderer? = null

    @JvmField
    var infoCenter: LinkMicManager? = null

    var layoutManager: LayoutManager? = null

    var noticeboardController: NoticeboardGuestController? = null

    var dataHolder: MultiGuestDataHolder? = null

    var bizHelper: BizHelper? = null

    var feedPreviewLog: PreviewLog? = null

    var bizConfig: BizConfig? = null

    var feedParams: FeedParams? = null

    var sharedBgViewModel: MultiGuestSharedBgGuestViewModel? = null

    var lifecycleHolder: LifecycleHolder? = null

    /**
     * Reset to false by dropLayoutOnly.
     */
    var layoutReady : Boolean = false

    /**
     * Created by setSharedBgCover at index 0 of its chosen parent. Its tag under R.id.w7_ holds
     * the image path currently shown, so a repeat call with the same path and parent returns
     * early; hideSharedBgAndClearData resets the tag to "".
     */
    var sharedBgView: ImageView? = null

    var textHeaderView: TextHeaderTextView? = null
    /**
     * Stored on every updateTextHeader call so initTextHeaderView can replay it after creating or
     * moving the header view.
     */
    var textHeaderExtra: SeiTextHeaderExtra? = null

    /**
     * Set by trySetupContainer when the first-frame SEI defer setting is on. It is consumed by
     * ensureDeferredTextHeaderInit once updateTextHeader receives non-empty text on a FEED page,
     * and cleared by initTextHeaderView.
     */
    var deferTextHeaderInit: Boolean = false

    var placeholderView: View? = null

    var infoCenterStarted = false

    /**
     * 降低 Overdraw：直播卡片最底层黑色遮罩图
     */
    var overdrawMaskView: View? = null

    /**
     * When non-null, trySetupContainer applies user muting through it before the rest of the
     * setup.
     */
    var linkMicController: LinkMicController? = null

    /**
     * Its initialized and destroyed state gates trySetupContainer and requestLayoutRefresh, and
     * its player rectangle drives setSharedBgCover and notifyPlayerRange.
     */
    var adjustablePlayer: AdjustablePlayer? = null

    /**
     * Read here only for the latest layout key printed by requestLayoutRefresh.
     */
    var appData: SeiAppData? = null

    /**
     * Last (width, height) pair given to onVideoStreamSizeChange; in this class it is only logged.
     */
    var streamSize: Pair<Int, Int>? = null

    /**
     * Preferred container for the deferred text header, the shared background and the preview
     * renderer. While it is null, setSharedBgCover returns early and previewRendererOrNull yields
     * null.
     */
    var layoutContainer: FrameLayout? = null

    /**
     * Cleared by dropLayoutOnly.
     */
    var layoutParent: ViewGroup? = null

    // flag indicating that pending layout refresh
    var pendingLayoutRefresh = false

    @JvmField
    var livePlayController: LivePlayController? = null

    @JvmField
    var linkActionCallback: LinkActionCallback? = null

    /**
     * Receives the rectangle chosen by notifyPlayerRange.
     */
    var playerRangeCallback: ((Rect) -> Unit)? = null

    val tag = "feed_new_layout"

    /**
     * Posted the theme view model when bindThemeAbility runs, then the view model carried by each
     * ThemeEvent. postValue hands the value to observers on the main thread, so they see it
     * asynchronously.
     */
    val themeViewModelLiveData = MutableLiveData<MultiGuestThemeViewModel>()

    val lazyFlags: Lazy<Any> = lazy { Any() }

    /**
     * Non-null exactly when lazyMode is negative. Because lazyMode is a val, this holds for the
     * instance's whole life, which is what the `!!` reads in the getters depend on.
     */
    val lazyDataHolder: Lazy<MultiGuestDataHolder>? =
        if (lazyMode < 0) lazy { MultiGuestDataHolder() } else null

    /**
     * The helper is given the same data holder that dataHolderR returns, so both share one
     * instance.
     */
    val lazyBizHelper: Lazy<BizHelper>? =
        if (lazyMode < 0) lazy { BizHelper().apply { this.dataHolder = dataHolderR } } else null

    val lazyConfigSet: Lazy<Any> = RoomIdProvider.lazyValue { Any() }

    /**
     * Collects the preview renderer (voice chat only) and the layout manager each time
     * trySetupContainer runs its initialized branch.
     */
    val layoutItems: MutableList<LayoutItem> = ArrayList()

    /**
     * A Lazy caches its first result, so if layoutContainer or dataChannel is null on first access
     * this stays null for good. The non-lazy getter instead retries on every access while its
     * field is null.
     */
    val lazyPreviewRenderer: Lazy<PreviewRenderer?>? =
        if (lazyMode < 0) lazy {
            layoutContainer?.let { layout ->
                dataChannel?.let { channel -> PreviewRenderer(layout, layout, bizConfigR, channel) }
            }
        } else null

    /**
     * Property initializers and init blocks run in declaration order. lazyDataHolder is declared
     * above this block, so dataHolderR already works here in lazy mode; moving this block above it
     * would make the `!!` throw.
     */
    init {
        val injector = ScopedLinkInjector.instance
        // Registers only when nothing is stored under this key yet, so the first instance to reach
        // this point keeps its holder in the injector.
        if (injector.get("MULTI_GUEST_DATA_HOLDER") == null) {
            ChainBuilder.debug(tag, "injector MULTI_GUEST_DATA_HOLDER")
            injector.inject(dataHolderR, "MULTI_GUEST_DATA_HOLDER")
        }
    }

    /**
     * Builds the manager from bizHelperR and the flags of bizConfigR. If dataChannel is null on
     * first access, it caches null permanently.
     */
    val lazyInfoCenter: Lazy<LinkMicManager?>? =
        if (lazyMode < 0) lazy {
            dataChannel?.let { LinkMicManager(it, false, bizHelperR, bizConfigR.flags, true) }
        } else null

    init {
        Rect()
    }

    val keyIndexMap = HashMap<String, Int>()

    /**
     * Disposable container passed to RightRequestHelper.request when updateTextHeader loads the
     * header font.
     */
    val lazyDisposables: Lazy<DisposableContainer> = RoomIdProvider.lazyValue { DisposableContainer() }

    /**
     * The page type is captured when the config is first read. If feedParams is still null then,
     * the config keeps a null page type.
     */
    val lazyBizConfig: Lazy<BizConfig>? =
        if (lazyMode < 0) lazy { BizConfig(feedParams?.pageType) } else null

    /**
     * Needs both the data channel and a FrameLayout container; the room id falls back to -1 when
     * feedParams is missing.
     */
    val lazyLayoutManager: Lazy<LayoutManager?>? =
        if (lazyMode < 0) lazy {
            dataChannel?.let { channel ->
                getFeedLayout()?.let { container ->
                    LayoutManager(container, container, channel, bizConfigR, feedParams?.roomId ?: -1L)
                }
            }
        } else null

    val lazyNoticeboardController: Lazy<NoticeboardGuestController?>? =
        if (lazyMode < 0) lazy { dataChannel?.let { NoticeboardGuestController(it) } } else null

    val lazyFeedPreviewLog: Lazy<PreviewLog>? =
        if (lazyMode < 0) lazy { PreviewLog("feed_preview", "") } else null

    /**
     * Both listeners hold this layout and are handed to the player in bindContainer. The range
     * listener also receives stream sizes through sendSize.
     */
    val playerRangeListener = FeedPlayerRangeListener(this)

    val containerListener = FeedContainerListener(this)

    /**
     * Goes through infoCenterR, so the first call may build the manager.
     */
    override fun getInfoCenter(): LinkMicManager? {
        return infoCenterR
    }

    /**
     * Prefers the widget's channel and falls back to fallbackDataChannel. It is null whenever
     * feedParams is null, and most methods then quietly do nothing.
     */
    override val dataChannel: DataChannel?
        get() = feedParams?.widget?.dataChannel ?: feedParams?.fallbackDataChannel

    override fun getLogTag(): String {
        return tag
    }

    /**
     * Null when containerView is absent or is not a FrameLayout.
     */
    override fun getFeedLayout(): FrameLayout? {
        return feedParams?.containerView as? FrameLayout
    }

    /**
     * Runs the text-header setup that trySetupContainer postponed. It does nothing unless that
     * setup was deferred or no container can be found, and it prefers layoutContainer over the
     * feed layout.
     */
    fun ensureDeferredTextHeaderInit() {
        if (!deferTextHeaderInit) {
            return
        }
        val layout = layoutContainer ?: getFeedLayout() ?: return
        ChainBuilder.debug(tag, "ensureDeferredTextHeaderInit")
        // Cleared before the call because initTextHeaderView ends in updateTextHeader, which calls
        // this method again; with the flag still set, it would re-enter.
        deferTextHeaderInit = false
        initTextHeaderView(layout.context, layout)
    }

    /**
     * Three-valued: null when there is no extra or its recommendOpt is null, true only for 1, and
     * false for any other value such as 0.
     */
    val recommendOpt: Boolean?
        get() {
            val extra = textHeaderExtra
            if (extra != null && extra.recommendOpt != null) {
                return extra.recommendOpt == 1
            }
            return null
        }

    /**
     * Resolves the layout key and per-page seat lists, then drops seats whose identifier appears
     * in the room-mode or page-type filter settings. Without feedParams, a page type or any filter
     * value, the resolved pair is returned unchanged.
     */
    override fun resolveElements(config: ElementConfig): Pair<String, Map<PageKey, List<SeatType>>>? {
        val pair = resolveLayout(config, roomMode = feedParams?.roomMode) ?: return null
        val params = feedParams ?: return pair
        val roomMode = params.roomMode
        val pageType = params.pageType ?: return pair
        // The two lists are concatenated. Duplicates do no harm because the list is only used for
        // contains checks.
        val filterValues = LinkMicNonsupportElementTypesSetting.getRoomModeFilterList(roomMode) +
            LinkMicNonsupportElementTypesSetting.getPageTypeFilterList(pageType.toString())
        if (filterValues.isEmpty()) {
            return pair
        }
        val layoutKey = pair.first
        val layoutMap = pair.second
        val newLayoutMap = HashMap<PageKey, List<SeatType>>()
        // Every page key is kept even when all its seats are filtered out. Example: filter [x]
        // with seats [s1 (identifier x), s2] leaves [s2]; with seats [s1] it leaves an empty list
        // under the same key.
        for ((key, seats) in layoutMap) {
            val seatList = ArrayList<SeatType>()
            for (seat in seats) {
                if (filterValues.contains(seat.identifier)) {
                    ChainBuilder.debug(
                        tag,
                        "getBizConfig roomMode:$roomMode pageType:$pageType filter ${seat.name}"
                    )
                } else {
                    seatList.add(seat)
                }
            }
            newLayoutMap[key] = seatList
        }
        return Pair(layoutKey, newLayoutMap)
    }

    /**
     * Without a data channel it shows a toast and returns null. Otherwise it builds the view with
     * the inflater for the config's context and this layout's flags and player.
     */
    override fun createLayoutView(
        config: ElementConfig,
        layout: FrameLayout,
        resolvePair: Pair<String, Map<PageKey, List<SeatType>>>?
    ): LayoutBizView? {
        val channel = dataChannel
        return if (channel == null) {
            ToastUtils.showToast("dataChannel is null,pls check")
            null
        } else {
            // The info center is passed inside a WeakReference, so the view does not hold it
            // strongly; if infoCenterR is null, the reference wraps null.
            LayoutBizView(
                LayoutInflaterHelper.from(config.context),
                channel,
                WeakReference(infoCenterR),
                config,
                layout,
                resolvePair,
                bizConfigR.flags,
                adjustablePlayer,
                true
            )
        }
    }

    /**
     * Acts only on identities of type 1 that carry a value. For these it creates the link-mic
     * channel in advance, flagged with the config's anchor state.
     */
    override fun onPosIdentityReady(config: ElementConfig) {
        val posIdentity = config.posIdentity
        if (posIdentity == null || posIdentity.type != 1) {
            return
        }
        val linkMicId = posIdentity.value
        if (linkMicId == null) {
            return
        }
        ChainBuilder.debug(
            tag,
            "onPosIdentityReady linkMicId=$linkMicId isAnchor=${config.isAnchor}"
        )
        val lwp = infoCenterR
        lwp?.getOrCreateChannel(linkMicId, true, config.isAnchor)
    }

    /**
     * Wraps the role in a one-element list and passes it to the data channel's k00 under the
     * RoleChannel class. It does nothing when there is no channel.
     */
    override fun switchRole(role: LinkRole) {
        ChainBuilder.debug(tag, "switchRole role=$role")
        val channel = dataChannel ?: return
        channel.k00(
            MultiGuestLayoutRenderV2.RoleChannel::class.java,
            listOf(role)
        )
    }

    /**
     * Detaches this layout's state without destroying helpers. It zeroes the show-log counters
     * when that option is on, clears the parent and ready flag, sends SEI_END to a live player,
     * and then hides the shared background.
     */
    fun dropLayoutOnly(source: String?) {
        ChainBuilder.debug(
            tag,
            "dropLayoutOnly source=$source hasExternal=${adjustablePlayer != null}"
        )
        if (FeedLayoutOptSetting.getConfig().addShowLog) {
            (dataChannel?.Rk0(DataChannelKey::class.java) as ShowLogCounter?)?.let {
                it.audienceCount = 0L
                it.guestCount = 0L
                it.count = 0L
            }
        }
        layoutParent = null
        layoutReady = false
        // The end event goes only to a player that exists and is not destroyed.
        adjustablePlayer?.takeIf { !it.isDestroyed() }?.let {
            it.sendEvent(SeiType.SEI_END, PreviewLog("feed_preview_drop", source.orEmpty()))
        }
        // The view reset goes through MainThreadHelper.post rather than running inline.
        MainThreadHelper.post {
            hideSharedBgAndClearData("dropLayoutOnly")
        }
    }

    /**
     * Does nothing if the shared background was never created. Otherwise it hides the background
     * (showing the overdraw mask), drops its drawable, and resets the path tag so the next
     * non-empty path always reloads.
     */
    fun hideSharedBgAndClearData(source: String) {
        Logger.info(
            "dev_test_layout",
            "hideSharedBgIvAndClearData source:$source"
        )
        sharedBgView?.let {
            setSharedBgVisible(false)
            it.setImageResource(0)
            it.setTag(R.id.w7_, "")
        }
    }

    /**
     * Returns at once in voice-chat room mode. Otherwise it creates the black full-size mask once,
     * turns off child clipping, hides VoiceView children when the voice-chat opt setting allows,
     * and positions the mask among the container's children.
     */
    fun applyOverdrawOpt(container: FrameLayout) {
        if (feedParams?.let { isVoiceChatMode(it.roomMode) }.isTrueValue()) {
            return
        }

        if (overdrawMaskView == null) {
            overdrawMaskView = View(container.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
            }
        }
        container.clipChildren = false

        var hasVoiceView = false

        for (child in container.children) {
            if (child is VoiceView) {
                if (LiveCardOverdrawOptSetting.enableOverdrawOptForVoiceChat()) {
                    child.visibility = View.GONE
                    Logger.debug("live_overdraw_opt", "onLiveFeedContainerSet and enableOverdrawOpt")
                }
                hasVoiceView = true
            }
        }

        // With a VoiceView present, the mask is moved to index 1, and only if the disable setting
        // is on; without one, it is moved to index 0 so it draws below all other children. Each
        // move first detaches and then attaches through RoomIdProvider.
        if (hasVoiceView) {
            if (container.getChildAt(1) != overdrawMaskView && LiveCardOverdrawOptSetting.disableOverdrawOptForVoiceChat()) {
                overdrawMaskView?.let {
                    RoomIdProvider.detach(it)
                }
                overdrawMaskView?.let {
                    RoomIdProvider.attach(1, it, container)
                }
                Logger.debug("live_overdraw_opt", "onLiveFeedContainerSet and disableOverdrawOpt")
            }
        } else {
            if (container.getChildAt(0) != overdrawMaskView) {
                overdrawMaskView?.let {
                    RoomIdProvider.detach(it)
                }
                overdrawMaskView?.let {
                    RoomIdProvider.attach(0, it, container)
                }
            }
        }

        // Re-applies visibility so the mask is hidden again if the shared background was already
        // showing.
        if (isTrue(sharedBgView?.isViewVisible())) {
            setSharedBgVisible(true)
        }
    }

    /**
     * Logs the player and stream state, then refreshes the player only when it exists, is not
     * destroyed and is initialized. On an early return pendingLayoutRefresh keeps its value.
     */
    fun requestLayoutRefresh(reason: String) {
        val player = adjustablePlayer
        val size = streamSize
        val playerFrame = player?.getPlayerRect()
        val spotCount = player?.getSpots()?.size ?: 0
        ChainBuilder.debug(
            tag,
            "requestLayoutRefresh reason=$reason hasExternal=${player != null} destroyed=${player?.isDestroyed()} initialized=${player?.isInitialized()} pendingLayoutRefresh=$pendingLayoutRefresh streamSize=${size?.first ?: 0}x${size?.second ?: 0} spotCount=$spotCount playerFrame=$playerFrame latestLayoutKey=${appData?.linkMicContainer?.layoutKey.orEmpty()}"
        )
        if (player == null || player.isDestroyed() || !player.isInitialized()) {
            return
        }
        pendingLayoutRefresh = false
        player.refresh(PreviewLog(reason, ""))
    }

    fun setLinkActionCallback(callback: LinkActionCallback?) {
        ChainBuilder.debug(tag, "setLinkActionCallback hasCallback=${callback != null}")
        linkActionCallback = callback
    }

    fun setLivePlayController(controller: LivePlayController?) {
        ChainBuilder.debug(tag, "setLivePlayController hasController=${controller != null}")
        livePlayController = controller
    }

    /**
     * Without a shared-background view it changes nothing, including the mask.
     */
    fun setSharedBgVisible(visible: Boolean) {
        sharedBgView?.let {
            it.setVisible(visible)
            overdrawMaskView?.setVisible(!visible)
        }
    }

    /**
     * Loads a local image as the shared background behind the layout. A disabled voice-chat
     * audience setting or an empty path hides it, a null layoutContainer aborts, and an unchanged
     * path in the same parent is skipped. Otherwise the view is created or moved as needed, then
     * sized for voice chat from the layout or screen width, or else from the player rectangle.
     */
    fun setSharedBgCover(imageFilePath: String?) {
        Logger.info(
            "shared_bg",
            "feed_new_layout setSharedBgCover imageFilePath:$imageFilePath"
        )
        if (isTrue(feedParams?.let { isVoiceChatMode(it.roomMode) }) && !VoiceChatSharedBgAudienceSetting.isEnable()) {
            hideSharedBgAndClearData("voice chat audience shared bg disabled")
            return
        }
        if (TextUtils.isEmpty(imageFilePath)) {
            hideSharedBgAndClearData("imageFilePath is empty")
            Logger.debug(
                "feed_new_layout",
                "setSharedBgCover, hide shared bg as imageFilePath is empty"
            )
            return
        }
        val layout = layoutContainer ?: run {
            Logger.info("shared_bg", "feed_new_layout setSharedBgCover return as layoutContainer is null")
            return
        }
        // The background goes inside the layout only when the parent setting is on and the room is
        // not in voice-chat mode; otherwise it goes in the layout's parent, or in the layout
        // itself when that parent is not a ViewGroup.
        val parent: ViewGroup = if (MultiGuestFeedSharedBgParentSetting.value && !isTrue(feedParams?.let { isVoiceChatMode(it.roomMode) })) {
            layout
        } else {
            layout.parent as? ViewGroup ?: layout
        }
        val curUrl = sharedBgView?.getTag(R.id.w7_) as? String ?: ""
        if (TextUtils.equals(curUrl, imageFilePath) && sharedBgView?.parent == parent) {
            return
        }
        // Recreated when missing or when the wanted parent changed. The old view is detached, any
        // stale view with the same id is removed from the new parent, and the new view is added
        // hidden at index 0, beneath the parent's other children.
        if (sharedBgView == null || sharedBgView?.parent != parent) {
            sharedBgView?.let {
                RoomIdProvider.detach(it)
            }
            val imageView = ImageView(feedParams?.context)
            imageView.id = R.id.w7a
            imageView.visibility = View.GONE
            parent.findViewById<View>(R.id.w7a)?.let {
                parent.removeView(it)
            }
            parent.addView(imageView, 0, FrameLayout.LayoutParams(0, 0))
            sharedBgView = imageView
        }

        sharedBgView?.apply {
            if (isTrue(feedParams?.let { isVoiceChatMode(it.roomMode) })) {
                // Width is the layout's width on SEARCH pages once it is laid out, otherwise the
                // screen width. Height is width × 12 / 5; for example, 1080 gives 2592.
                val maxWidth: Int = if (feedParams?.pageType == PageType.SEARCH && layout.width > 0) {
                    layout.width
                } else {
                    ScreenUtils.getScreenWidth(context)
                }
                val height: Int = (maxWidth * 12f / 5f).toInt()
                Logger.debug(
                    "feed_new_layout",
                    "setSharedBgCover voice chat, width:$maxWidth imageFilePath：$imageFilePath"
                )
                setSharedBgVisible(true)
                // Reuses the view's FrameLayout params when it has them, otherwise starts from new
                // 0×0 params, then pins the view top-centre with no margins.
                val lp = layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)
                lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

                lp.topMargin = 0
                lp.leftMargin = 0
                lp.rightMargin = 0
                lp.width = maxWidth
                lp.height = height

                this.setLayoutParams(lp)
                // The local file is decoded at exactly the view size and centre-cropped; the tag
                // then records the path for the same-path check.
                val downloaderBuilder = ImageLoader.getInstance().load(LocalFile(imageFilePath))
                downloaderBuilder.width = maxWidth
                downloaderBuilder.height = height
                downloaderBuilder.forceResize = true
                downloaderBuilder.scaleType = ImageView.ScaleType.CENTER_CROP

                downloaderBuilder.into(this)
                setTag(R.id.w7_, imageFilePath)
            } else {
                val nowPlayerRect = adjustablePlayer?.getPlayerRect()
                // With no player rectangle nothing is applied and the tag is left as it was, so a
                // later call can still try again.
                nowPlayerRect?.let {
                    val width = nowPlayerRect.width()
                    // Offsets by the layout's left edge only when the background sits in the
                    // layout's parent. Example: the view is in the parent, layout.left is 0 and
                    // rect.left is 20, so left is 20.
                    val left = (if (MultiGuestFeedSharedBgParentSetting.value) 0 else layout.left) + nowPlayerRect.left
                    val parentRight = (sharedBgView?.parent as? View)?.right ?: 0
                    // Example: parent right 1080, layout right 1080 and rect (0, 200, 1080, 800)
                    // give 1080 − 1080 + 1080 − 1080 = 0.
                    val right = parentRight - layout.right + nowPlayerRect.width() - nowPlayerRect.right
                    val height: Int
                    val top: Int
                    if (!LinkMicRtcRatioOptimizeHelper.isEnable()) {
                        // Without the ratio optimisation the background is 1.5 times the player
                        // height and starts at the player's top; a 600 px player gives 900.
                        height = nowPlayerRect.height() * 3 / 2
                        top = (if (MultiGuestFeedSharedBgParentSetting.value) 0 else layout.top) + nowPlayerRect.top
                    } else {
                        // With it, height is width × 12 / 5 and the top moves up by height × ratio
                        // × 8 / 12. Example: width 1080 gives height 2592, and a ratio of 0.25
                        // lifts the top by 432, so a rect top of 200 becomes −232.
                        height = (nowPlayerRect.width() * 12f / 5f).toInt()
                        top = (if (MultiGuestFeedSharedBgParentSetting.value) 0 else layout.top) +
                            (nowPlayerRect.top - height * (LinkMicRtcRatioShareBackgroundTopRatio.value * 8f / 12f)).toInt()
                    }
                    // Both values are zero until the player range has been calculated, so the
                    // background is hidden and the method waits for a later call.
                    if (width == 0 && height == 0) {
                        Logger.info(
                            "feed_new_layout",
                            "setSharedBgCover, waitting onPlayerRangeCalculateFinish"
                        )
                        hideSharedBgAndClearData("width&height is 0")
                        return
                    }
                    // Built only for the debug log below.
                    val audienceLayoutParams = Rect(
                        left,
                        top,
                        left + width,
                        top + height
                    )
                    Logger.debug(
                        "feed_new_layout",
                        "setSharedBgCover, " +
                                "AudienceLayoutParams:" +
                                audienceLayoutParams +
                                " top:" +
                                top +
                                " imageFilePath：" +
                                imageFilePath +
                                " LinkMicRtcRatioOptimizeHelper.isEnable():" +
                                LinkMicRtcRatioOptimizeHelper.isEnable()
                    )
                    setSharedBgVisible(true)
                    val lParams =
                        layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(
                            0,
                            0
                        )

                    // No gravity is set here, so the margins place the view relative to the
                    // parent's top-left.
                    lParams.topMargin = top
                    lParams.leftMargin = left
                    lParams.rightMargin = right
                    lParams.width = width
                    lParams.height = height

                    this.setLayoutParams(lParams)
                    val downloaderBuilder = ImageLoader.getInstance().load(LocalFile(imageFilePath))
                    downloaderBuilder.width = width
                    downloaderBuilder.height = height
                    downloaderBuilder.forceResize = true
                    downloaderBuilder.scaleType = ImageView.ScaleType.CENTER_CROP

                    downloaderBuilder.into(this)

                    setTag(R.id.w7_, imageFilePath)
                }
            }
        }
    }

    /**
     * Maps CAN_APPLY to 2 and CANNOT_APPLY to 1. It passes the number on MultiLiveUIChangeEvent
     * and, on IsViewerLimitedStatusChannel, true only for CANNOT_APPLY. The when is used as a
     * value, so any new ApplyResult case must be added here before this compiles.
     */
    fun syncAudienceApplyUi(applyState : ApplyResult) {
        val uiMode = when (applyState) {
            ApplyResult.CAN_APPLY -> {
                2
            }
            ApplyResult.CANNOT_APPLY -> {
                1
            }
        }

        ChainBuilder.debug(tag, "syncAudienceApplyUi applyState=$applyState uiMode=$uiMode")
        var channel = dataChannel
        channel?.k00(
            MultiLiveUIChangeEvent::class.java,
            uiMode
        )
        channel = dataChannel
        channel?.k00(IsViewerLimitedStatusChannel::class.java, uiMode == 1)
    }

    /**
     * Prefers the player's actual rectangle. Otherwise it converts the range info's float rect
     * with toInt, which truncates toward zero (10.7 becomes 10). It does nothing when neither is
     * available.
     */
    fun notifyPlayerRange(rangeInfo: RangeInfo?) {
        val realRangeR = adjustablePlayer?.getPlayerRect()
        if (realRangeR != null) {
            playerRangeCallback?.invoke(realRangeR)
            return
        }
        val rect = rangeInfo?.content?.rect ?: return
        Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()).let {
            playerRangeCallback?.invoke(it)
        }
    }

    /**
     * Full setup runs only when the player reports initialized. Otherwise, if the root-view option
     * is on and the player's container group is a different view, the player is moved onto this
     * container. In every other case nothing happens.
     */
    fun trySetupContainer(container: FrameLayout) {
        ChainBuilder.debug(
            tag,
            "externalLayout?.hasSetupAndInitialized():${adjustablePlayer?.isInitialized()}"
        )
        val groupR = adjustablePlayer?.getContainerGroup()
        if (orFalse(adjustablePlayer?.isInitialized())) {
            adjustablePlayer?.bindContainer(
                container,
                null,
                null,
                playerRangeListener,
                containerListener,
                null
            )
            val mutedController = linkMicController
            if (mutedController != null) {
                // If a link-mic controller exists but feedParams is null, the method returns here
                // and all later setup is skipped.
                val params = feedParams ?: return
                mutedController.setUserMuted(
                    "feed_new_layout#trySetupContainer",
                    CornerSettings.fromRoomId(params.roomId)
                )
            }

            // With the defer setting on, the header is created later, when
            // ensureDeferredTextHeaderInit sees the first non-empty header text.
            if (LinkMicLayerProxySwitchInfoSetting.isFeedPreviewFirstFrameSeiDeferEnable()) {
                deferTextHeaderInit = true
                ChainBuilder.debug(tag, "trySetupContainer defer initTextHeaderView")
            } else {
                initTextHeaderView(container.context, container)
            }

            val controller = linkMicController
            // The audience role is announced before abilities are installed and helpers are
            // started.
            switchRole(LinkRole.AUDIENCE)
            val player = adjustablePlayer

            ChainBuilder.debug(
                tag,
                "attachForHelper hasInfoCenter=${infoCenterR != null} hasPadding=${layoutManagerOrNull != null} layoutManager=${controller != null}"
            )
            ChainBuilder.debug(tag, "installAbility")

            val currentParams = feedParams
            val containerView = currentParams?.containerView
            val activity = currentParams?.context?.let { ContextUtils.getActivity(it) }
            val lifecycleOwner = ServiceLocator.get(IHostAppContext::class.java).getLifecycleOwner(containerView, activity)
            val scope = ServiceLocator.get(IHostAppContext::class.java).getScope(containerView, activity)

            dataChannel?.d41(ToolbarEventSource::class.java, scope)

            // return@install leaves only this block, skipping view-model installation; the info
            // center, renderer, layout manager and mask steps after it still run.
            run install@{
                val provider: LifecycleOwner
                if (!FeedLayoutOptSetting.getConfig().fixMemoryLeak) {
                    provider = lifecycleOwner ?: return@install
                } else {
                    val oldHolder = lifecycleHolder
                    if (oldHolder != null && oldHolder.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                        oldHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    }
                    val newHolder = LifecycleHolder()
                    provider = newHolder
                    newHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    newHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    lifecycleHolder = newHolder
                }

                // The owner tested here is the host owner even when a private holder provides the
                // subscriptions. A null owner falls to the else branch, fails the
                // ViewModelStoreOwner check and only logs a warning.
                when (lifecycleOwner) {
                    is Fragment -> {
                        // A fragment that is not added is skipped when the detached-VM fix is on.
                        if (BugFixMultiGuestDetachedVmSetting.isEnable() && !lifecycleOwner.isAdded) {
                            ChainBuilder.warn(
                                tag,
                                "installAbility skip newViewModel as fragment is detached, owner=$lifecycleOwner"
                            )
                            return@install
                        }
                        val fragment: Fragment = lifecycleOwner
                        val themeClass = MultiGuestThemeViewModel::class
                        // The fragment branch keys view models through ViewModelKeyProducer and
                        // fragment producers; the activity and compat branches key them by class
                        // name. Both view models in a branch share one initializer.
                        val initializer = ViewModelInitializer()
                        bindThemeAbility(
                            ViewModelFactoryHelper.create(
                                ViewModelKeyProducer(themeClass),
                                DefaultViewModelStateFactory(),
                                ViewModelOwnerUtils.ownerProducer(fragment),
                                ViewModelOwnerUtils.storeProducer(fragment),
                                ::ViewModelStateHolder,
                                FragmentStoreProducer(fragment),
                                FragmentLifecycleProducer(fragment),
                                FragmentArgumentsProducer(fragment, false),
                                initializer,
                                themeClass
                            ) as MultiGuestThemeViewModel,
                            scope,
                            provider
                        )
                        val sharedBgClass = MultiGuestSharedBgGuestViewModel::class
                        val model = ViewModelFactoryHelper.create(
                            ViewModelKeyProducer(sharedBgClass),
                            DefaultViewModelStateFactory(),
                            ViewModelOwnerUtils.ownerProducer(fragment),
                            ViewModelOwnerUtils.storeProducer(fragment),
                            ::ViewModelStateHolder,
                            FragmentStoreProducer(fragment),
                            FragmentLifecycleProducer(fragment),
                            FragmentArgumentsProducer(fragment, false),
                            initializer,
                            sharedBgClass
                        ) as MultiGuestSharedBgGuestViewModel
                        bindSharedBgAbility(model, scope)
                        sharedBgViewModel = model
                    }
                    is HostActivity -> {
                        val hostActivity: HostActivity = lifecycleOwner
                        val themeClass = MultiGuestThemeViewModel::class
                        val initializer = {}
                        bindThemeAbility(
                            ViewModelFactoryHelper.create(
                                { themeClass.java.name },
                                DefaultViewModelStateFactory(),
                                ViewModelOwnerUtils.ownerProducer(hostActivity),
                                ViewModelOwnerUtils.storeProducer(hostActivity),
                                ::ViewModelStateHolder,
                                ActivityStoreProducer(hostActivity),
                                ActivityLifecycleProducer(hostActivity),
                                null,
                                initializer,
                                themeClass
                            ) as MultiGuestThemeViewModel,
                            scope,
                            provider
                        )
                        val sharedBgClass = MultiGuestSharedBgGuestViewModel::class
                        val model = ViewModelFactoryHelper.create(
                            { sharedBgClass.java.name },
                            DefaultViewModelStateFactory(),
                            ViewModelOwnerUtils.ownerProducer(hostActivity),
                            ViewModelOwnerUtils.storeProducer(hostActivity),
                            ::ViewModelStateHolder,
                            ActivityStoreProducer(hostActivity),
                            ActivityLifecycleProducer(hostActivity),
                            null,
                            initializer,
                            sharedBgClass
                        ) as MultiGuestSharedBgGuestViewModel
                        bindSharedBgAbility(model, scope)
                        sharedBgViewModel = model
                    }
                    else -> {
                        // Any other owner is supported only when the compat setting is on and the
                        // owner also holds a ViewModelStore.
                        if (MultiGuestFeedVmStoreOwnerCompatSetting.isEnable() && lifecycleOwner is ViewModelStoreOwner) {
                            val storeOwner: ViewModelStoreOwner = lifecycleOwner
                            val themeClass = MultiGuestThemeViewModel::class
                            val initializer = {}
                            bindThemeAbility(
                                ViewModelFactoryHelper.create(
                                    { themeClass.java.name },
                                    DefaultViewModelStateFactory(),
                                    { lifecycleOwner },
                                    ViewModelOwnerUtils.storeProducer(storeOwner),
                                    ::ViewModelStateHolder,
                                    null,
                                    null,
                                    null,
                                    initializer,
                                    themeClass
                                ) as MultiGuestThemeViewModel,
                                scope,
                                provider
                            )
                            val sharedBgClass = MultiGuestSharedBgGuestViewModel::class
                            val model = ViewModelFactoryHelper.create(
                                { sharedBgClass.java.name },
                                DefaultViewModelStateFactory(),
                                { lifecycleOwner },
                                ViewModelOwnerUtils.storeProducer(storeOwner),
                                ::ViewModelStateHolder,
                                null,
                                null,
                                null,
                                initializer,
                                sharedBgClass
                            ) as MultiGuestSharedBgGuestViewModel
                            bindSharedBgAbility(model, scope)
                            sharedBgViewModel = model
                        } else {
                            ChainBuilder.warn(
                                tag,
                                "installAbility skip newViewModel, unsupported owner=$lifecycleOwner"
                            )
                        }
                    }
                }

                // With sharedBgLoadOpt off, each ShareBgEvent reloads the cover here.
                // ShareBgDoneEvent always triggers updateScreenSize. Neither subscription is made
                // if no view model was created.
                if (!FeedLayoutOptSetting.getConfig().sharedBgLoadOpt) {
                    sharedBgViewModel?.subscribe(ShareBgEvent.EVENT, null, provider) {
                        setSharedBgCover(it.sharedBgPath)
                    }
                }
                sharedBgViewModel?.subscribe(ShareBgDoneEvent.EVENT, null, provider) {
                    sharedBgViewModel?.updateScreenSize()
                }
            }

            infoCenterR?.start()
            // The preview renderer is bound and tracked only in voice-chat mode.
            if (isTrue(feedParams?.let { isVoiceChatMode(it.roomMode) })) {
                previewRendererOrNull?.bindPlayer(player)
                previewRendererOrNull?.let {
                    layoutItems.add(it)
                }
            }

            // The layout manager receives the player only when useInjectedLayoutManager is on,
            // otherwise null.
            layoutManagerOrNull?.bindPlayer(if (!FeedLayoutOptSetting.getConfig().useInjectedLayoutManager) null else player)
            layoutManagerOrNull?.let {
                layoutItems.add(it)
            }
            noticeboardControllerR?.start()
            applyOverdrawOpt(container)
        } else if (LinkMicLayerProxySwitchInfoSetting.value.changeRootViewOpt && groupR != null && groupR != container) {
            // The current time is passed as the log source.
            adjustablePlayer?.attachLayout(container, PreviewLog("trySetupContainer", System.currentTimeMillis().toString()))
            if (LinkMicLayerProxySwitchInfoSetting.isFeedPreviewFirstFrameSeiDeferEnable()) {
                deferTextHeaderInit = true
                ChainBuilder.debug(tag, "trySetupContainer defer initTextHeaderView")
            } else {
                initTextHeaderView(container.context, container)
            }
            applyOverdrawOpt(container)
            return
        }
    }

    /**
     * Stores the extra, then shows the header only when the extra is non-null, its font text is
     * non-empty and the page is FEED; otherwise the header is hidden. When shown, it creates any
     * deferred header, animates it in, resizes its side margins, sets the text and loads the font,
     * applying padding once the font request succeeds.
     */
    fun updateTextHeader(playInfo: SeiTextHeaderExtra?) {
        val text = playInfo?.font ?: ""
        textHeaderExtra = playInfo
        if (playInfo != null && text.isNotEmpty() && feedParams?.pageType == PageType.FEED) {
            ensureDeferredTextHeaderInit()
        }
        ChainBuilder.debug(
            tag,
            "updateTextHeader playInfo:$playInfo textHeaderView:$textHeaderView"
        )
        if (playInfo != null && text.isNotEmpty() && feedParams?.pageType == PageType.FEED) {
            textHeaderView?.let {
                val oldVisibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.animateVisibility(oldVisibility, View.VISIBLE, it)
            }

            val layoutParams = textHeaderView?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // When no lattice size is available, the margins are left as they were.
                val commonHandModeLatticeSize = LatticeSizeHelper.getCommonHandModeLatticeSize(
                    recommendOpt
                )
                if (commonHandModeLatticeSize != null) {
                    val marginPx = ViewHider.dpToPx(commonHandModeLatticeSize)
                    layoutParams.marginStart = marginPx
                    layoutParams.marginEnd = marginPx

                    textHeaderView?.apply {
                        prepareForLayout()
                        setLayoutParams(layoutParams)
                    }
                }
            }

            textHeaderView?.setText(ClickTracker.buildText(playInfo))

            // Padding is applied only in the success callback; each missing padding value becomes
            // 0 dp. Failures are only logged.
            RightRequestHelper.request(
                FontUtils.normalize(text),
                lazyDisposables.value,
                {
                    textHeaderView?.let { textHeaderView ->
                        val padding = playInfo.padding

                        textHeaderView.setPadding(
                            ViewHider.dpToPx(padding?.paddingLeft ?: 0),
                            ViewHider.dpToPx(padding?.paddingTop ?: 0),
                            ViewHider.dpToPx(padding?.paddingRight ?: 0),
                            ViewHider.dpToPx(padding?.paddingBottom ?: 0)
                        )
                    }
                },
                {
                    ChainBuilder.warn("feed_new_layout", "feed updateTextHeader $it")
                })
            return
        }
        textHeaderView?.let {
            val oldVisibility = it.visibility
            it.visibility = View.GONE
            VisibilityAnimator.animateVisibility(oldVisibility, View.GONE, it)
        }
    }

    /**
     * Does nothing when host is null. Otherwise it registers the shared-background ability on the
     * host, binds the view model to it and gives the view model this layout's data channel.
     */
    fun bindSharedBgAbility(viewModel: MultiGuestSharedBgGuestViewModel, host: AbilityHost?) {
        host?.let {
            AbilityResolver.register(it, SharedBgAbilityImpl(null, viewModel), ISharedBgAbility::class.java, null)
            viewModel.bindAbility(it)
            viewModel.dataChannel = dataChannel
        }
    }

    /**
     * FEED pages only. The context falls back to the widget's and then the feed layout's; the
     * container falls back to the feed layout. If the header already sits in the target container,
     * it only clears the defer flag.
     */
    fun initTextHeaderView(context: Context?, container: FrameLayout?) {
        val params = feedParams
        if (params?.pageType != PageType.FEED) {
            ChainBuilder.debug(tag, "initTextHeaderView isFeedScene is false")
            return
        }
        val realContext = context ?: params?.widget?.context ?: getFeedLayout()?.context ?: return
        val containerActual = container ?: getFeedLayout() ?: return
        if (textHeaderView?.parent == containerActual) {
            ChainBuilder.debug(
                tag,
                "initTextHeaderView return as parent is same as container"
            )
            deferTextHeaderInit = false
            return
        }
        ChainBuilder.debug(tag, "initTextHeaderView")
        deferTextHeaderInit = false
        textHeaderView?.let {
            RoomIdProvider.detach(it)
        }
        // Reuses a view with this id already inside the container before creating a new one.
        textHeaderView = containerActual.findViewById(R.id.yuu)
        if (textHeaderView == null) {
            // A new header fills the width with wrapped height, 86 dp from the top, with side
            // margins equal to the lattice size or 60 dp. It starts hidden until updateTextHeader
            // shows it.
            textHeaderView = TextHeaderTextView(realContext, null).apply {
                ensureTypefaceListener()
                gravity = Gravity.CENTER
                val size = LatticeSizeHelper.getCommonHandModeLatticeSize(this@MultiGuestFeedLayout.recommendOpt) ?: 60
                val marginPx = ViewHider.dpToPx(size)
                val initLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    topMargin = ViewHider.dpToPx(86)
                    marginStart = marginPx
                    marginEnd = marginPx
                }
                prepareForLayout()
                layoutParams = initLayoutParams
                id = R.id.yuu
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityAnimator.animateVisibility(oldVisibility, View.GONE, this)
                containerActual.addView(this, initLayoutParams)
            }
        }
        // Brought to the front so it draws above the layout's other children, then the last stored
        // extra is replayed.
        textHeaderView?.bringToFront()
        updateTextHeader(textHeaderExtra)
    }

    /**
     * For each volume entry it gets or creates the info-center channel for that linkMicId
     * (non-anchor) and emits a one-element list with the volume.
     */
    fun onTalkVolumeSei(source: String, data: List<InteractAudioVolumeInfo>?) {
        ChainBuilder.debug(tag, "onTalkVolumeSei source:$source data$data")
        data?.forEach { info ->
            val volume = info.volume
            val linkMicId = info.linkMicId

            val lwp = infoCenterR
            if (lwp != null) {
                val volQ = lwp.getOrCreateChannel(linkMicId, true, false)
                volQ?.subject?.onNext(listOf(volume))
            }

            // In voice-chat mode the renderer's RoomManager ability receives setGuestPriority for
            // every entry in the list.
            if (isTrue(feedParams?.let { params -> isVoiceChatMode(params.roomMode) })) {
                previewRendererOrNull?.let { renderer ->
                    data.forEach { volumeInfo ->
                        findAbility(renderer.roomManager, RoomManager::class.java)
                            ?.setGuestPriority(volumeInfo.volume, volumeInfo.linkMicId)
                    }
                }
            }
        }
    }

    /**
     * Records the size, forwards it to the range listener, and retries a pending layout refresh.
     */
    fun onVideoStreamSizeChange(width: Int, height: Int) {
        ChainBuilder.debug(
            tag,
            "onVideoStreamSizeChange size=${width}x${height} pendingLayoutRefresh=${pendingLayoutRefresh}"
        )
        streamSize = width to height
        playerRangeListener.sendSize(width, height)

        if (pendingLayoutRefresh) {
            requestLayoutRefresh("video_size")
        }
    }

    /**
     * With a host, it registers the theme ability, enables the view model, sets its room id (0
     * without feedParams) and binds it. The ThemeEvent subscription and the first postValue happen
     * even when host is null.
     */
    fun bindThemeAbility(viewModel: MultiGuestThemeViewModel, host: AbilityHost?, vmOwner: LifecycleOwner?) {
        host?.let {
            AbilityResolver.register(it, ThemeAbilityImpl(viewModel), IThemeAbility::class.java, null)
            val roomId = feedParams?.roomId ?: 0L
            viewModel.enabled = true
            viewModel.roomId = roomId
            viewModel.bindAbility(it)
        }
        viewModel.selectSubscribe(ThemeEvent.EVENT, null, vmOwner) {
            themeViewModelLiveData.postValue(it.vm)
        }
        themeViewModelLiveData.postValue(viewModel)
    }

    /**
     * Each getter below follows one pattern: in lazy mode it returns the delegate's value;
     * otherwise it creates the object into its field on first access. The nullable ones retry on
     * every access while their inputs are missing.
     */
    val dataHolderR: MultiGuestDataHolder
        get() {
            if (lazyMode < 0) return lazyDataHolder!!.value
            if (dataHolder == null) {
                dataHolder = MultiGuestDataHolder()
            }
            return dataHolder!!
        }

    /**
     * The page type is fixed when this is first read, so reading it before feedParams is set
     * leaves the config with a null page type.
     */
    val bizConfigR : BizConfig
        get() {
            if (lazyMode < 0) return lazyBizConfig!!.value
            if (bizConfig == null) {
                bizConfig = BizConfig(feedParams?.pageType)
            }
            return bizConfig!!
        }

    /**
     * Null while there is no data channel.
     */
    val noticeboardControllerR: NoticeboardGuestController?
        get() {
            if (lazyMode < 0) return lazyNoticeboardController!!.value
            if (noticeboardController == null) {
                noticeboardController = dataChannel?.let { NoticeboardGuestController(it) }
            }
            return noticeboardController
        }

    /**
     * Needs a data channel and a FrameLayout feed container; until both exist, it returns null and
     * retries on the next access.
     */
    val layoutManagerOrNull: LayoutManager?
        get() {
            if (lazyMode < 0) return lazyLayoutManager!!.value
            if (layoutManager == null) {
                layoutManager = dataChannel?.let { channel ->
                    getFeedLayout()?.let { container ->
                        LayoutManager(container, container, channel, bizConfigR, feedParams?.roomId ?: -1L)
                    }
                }
            }
            return layoutManager
        }

    val feedPreviewLogR: PreviewLog
        get() {
            if (lazyMode < 0) return lazyFeedPreviewLog!!.value
            if (feedPreviewLog == null) {
                feedPreviewLog = PreviewLog(
                    "feed_preview",
                    ""
                )
            }
            return feedPreviewLog!!
        }

    /**
     * Built on layoutContainer, not the feed layout, so it stays null until layoutContainer is
     * set.
     */
    val previewRendererOrNull: PreviewRenderer?
        get() {
            if (lazyMode < 0) return lazyPreviewRenderer!!.value
            if (previewRenderer == null) {
                previewRenderer = layoutContainer?.let { layout ->
                    dataChannel?.let { channel ->
                        PreviewRenderer(layout, layout, bizConfigR, channel)
                    }
                }
            }
            return previewRenderer
        }

    /**
     * Reading it may first build bizHelperR and bizConfigR, which it passes to the manager.
     */
    val infoCenterR: LinkMicManager?
        get() {
            if (lazyMode < 0) return lazyInfoCenter!!.value
            if (infoCenter == null) {
                infoCenter = dataChannel?.let {
                    LinkMicManager(
                        it,
                        false,
                        bizHelperR,
                        bizConfigR.flags,
                        true
                    )
                }
            }
            return infoCenter
        }

    /**
     * Non-null in both modes. In non-lazy mode the helper takes dataHolderR when it is first
     * built.
     */
    val bizHelperR: BizHelper
        get() {
            if (lazyMode < 0) return lazyBizHelper!!.value
            if (bizHelper == null) {
                bizHelper = BizHelper().apply {
                    this.dataHolder = dataHolderR
                }
            }
            return bizHelper!!
        }
}
