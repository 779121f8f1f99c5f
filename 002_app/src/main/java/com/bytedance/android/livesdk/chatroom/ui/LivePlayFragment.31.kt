/*
 * Builds the live room's playback view tree and hands early state to other room components.
 * onCreateView inflates the room layout, or reuses a preloaded copy, and inserts a player view
 * into the player container. It sizes and aligns that view from the feed cover data in
 * enterRoomConfig, then publishes SEI, video size, shared background and the landscape adjuster
 * through dataChannel. It also sets up the interaction mask, the app foreground/background
 * callback and, when the entry conditions hold, captures a frame from the preview player and
 * starts playback early. enterRoomConfig must be set before onCreateView runs, and so must
 * dataChannel once execution reaches the SEI cache check, since both are dereferenced with !!.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.AbilityHost
import app.ui.ActivityBinder
import app.ui.AnimatedImageView
import common.AppForeBackgroundCallback
import app.ui.BattleData
import app.ui.BattleStateListener
import common.ColorUtils
import common.ContainerLayoutChangeListener
import common.CoverPlaceholder
import common.CreateViewIdleTask
import app.ui.DataChannelAware
import common.DebugViewMarker
import app.ui.DelayedExecutor
import app.ui.EmptyExtras
import common.EnterRoomGlobalChannel
import common.EnterRoomRecord
import common.EnterRoomStats
import common.EnterRoomTracker
import common.FirstFrameAnimView
import common.HostActivity
import common.InflateStage
import common.InteractionMaskController
import common.LandscapeAdjustCallback
import common.LandscapeAdjusterChannel
import app.ui.LandscapeCanvasAdjuster
import app.ui.LayoutInflateHelper
import app.ui.LayoutMode
import app.ui.LivePlayCallback
import common.LivePlayLifecycleHelper
import common.LiveLogger
import app.ui.LiveRoomCallbacks
import common.LiveRoomLayoutCallbacks
import common.LiveRoomSessionCallbacks
import app.ui.LiveTextureView
import common.MethodHandler
import common.MethodRunner
import common.PlayerViewHolder
import common.PlayerViewPostTask
import common.PlayerViewSizeListener
import app.ui.PreAdjustPlayer
import common.PreloadManager
import common.PreviewSeiChannel
import common.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import common.RoomTrace
import common.ScreenUtils
import common.ServiceLocator
import common.SharedBgImageParams
import common.SurfaceDetachEvent
import common.SurfaceLayoutChangeListener
import app.ui.TexturePlayerView
import common.VideoSizeChangedListener
import common.ViewUtils
import common.WidgetHolder
import com.bytedance.android.live.liveinteract.api.LinkMicPreLoadView
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.room.SeiCacheChannel
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.livesetting.LiveInteractionMaskConfigSetting
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayerProxySwitchInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveWatchPreloadSettings
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerAppBackgroundEventSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSurfaceViewSceneSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveUseSurfaceViewExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveCardSmoothFrameSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import online.lihon.tiktok.R

/**
 * Fragment that hosts live playback in a room; most fields are filled by onCreateView and read by
 * the callbacks the fragment implements.
 */
open class LivePlayFragment : BaseFragment(), MethodHandler, MethodRunner, DataChannelAware, LiveRoomCallbacks, RoomEventListener, RoomLifecycleListener, BattleStateListener, LiveRoomSessionCallbacks, LivePlayCallback, LiveRoomLayoutCallbacks, AbilityHost {
    var animationHelper: PreAdjustPlayer? = null
    var dataChannel: DataChannel? = null
    /**
     * Used as the key for RoomTrace marks and, when nonzero, matched against the first element of
     * the preview SEI pair held in DataChannelGlobal.
     */
    var traceId: Long = 0
    /**
     * During early start, hlsUrl is checked first and started with defaultResolution; streamUrl is
     * used only when hlsUrl is empty and is started together with flvUrl.
     */
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var bottomBar: AnimatedImageView? = null
    var coverView: View? = null
    var videoView: PlayerViewHolder? = null
    var rootContainer: ViewGroup? = null
    var surfaceView: SurfaceView? = null
    var playerContainer: ViewGroup? = null
    var landscapeAdjuster: LandscapeCanvasAdjuster? = null
    var previewBitmap: Bitmap? = null
    var overlayView: View? = null
    var constraintContainer: ConstraintLayout? = null
    var playerView: View? = null
    /**
     * Set to true only at the end of the early-start branch in onCreateView, after any player
     * start call there.
     */
    var earlyAttached = false
    var streamId: String? = null
    var enterRoomStats: EnterRoomStats? = null
    var widgetHolder: WidgetHolder? = null
    var maskController: InteractionMaskController? = null
    var firstFrameAnimView: FirstFrameAnimView? = null
    var lifecycleHelper: LivePlayLifecycleHelper? = null
    var listener: RoomEventListener? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Only 1 and 0 change the overlay size in onCreateView; any other value leaves the overlay's
     * inflated layout params as they are.
     */
    var screenOrientation = 1
    /**
     * Together with lastCount, holds the preview player's video view width and height, captured
     * just before that player's handoff is prepared.
     */
    var pendingCount = 0
    var lastCount = 0
    /**
     * Vertical distance from the immersive top margin to the preview video's top; for example, top
     * 200 and margin 150 gives 50, and equal values give 0.
     */
    var coverTopOffset = 0
    var isStarted = false
    var isPaused = false
    var isStopped = false
    var pullStreamData: String? = null
    var isReleased = false
    /**
     * Both flags are read once, when the fragment is constructed, so settings changed later do not
     * affect this instance.
     */
    val isSurfaceViewEnabled: Boolean = LiveUseSurfaceViewExperiment.isEnable()
    val isLoadingOptEnabled: Boolean = MultiGuestV3RoomLoadingOptSetting.isEnable()
            || MultiCohostRoomLoadingOptSetting.isEnable()
    /**
     * While false, and the mask-after-first-frame setting is on, onCreateView shows the
     * interaction mask.
     */
    var isFirstFrameShow = false
    val appLifecycleCallback: AppForeBackgroundCallback
    val keyCallback: VideoSizeChangedListener

    /**
     * Inflates the room view and wires it up in a fixed order: layout, player view, sizing,
     * data-channel handoffs, mask, callbacks, then early playback. MethodIDManager.begin returns
     * whether a trace was opened, and end is called only in that case.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val traced = MethodIDManager.begin(202270)
        super.onCreateView(inflater, container, savedInstanceState)
        RoomTrace.mark(traceId, "live_play_fragment_create_view")
        EnterRoomTracker.attachConfig(enterRoomConfig!!)
        val roomId = enterRoomConfig!!.mRoomsData.roomId
        // An invalid room id is only logged; view creation still continues.
        if (roomId <= 0) {
            EnterRoomTracker.logError("the roomId is invalid(" + enterRoomConfig!!.mRoomsData.roomId + ")")
        } else {
            // The enter-room record may be absent, and each state field is updated only when the
            // record exists.
            val record: EnterRoomRecord? =
                EnterRoomTracker.records.get(roomId)
            if (record != null) {
                record.createViewState = 1
            }
            if (record != null) {
                record.pageState = 1
            }
        }
        val inflateHelper = LayoutInflateHelper.INSTANCE
        // The same layout id is chosen for lookup and inflation, so a preloaded view is reused
        // only if it matches the layout the setting selects.
        var viewInteract2Room = inflateHelper.obtainPreloadedView(
            if (LiveViewTreeOptSetting.enableViewTreeOpt()) online.lihon.tiktok.R.layout.grm
            else online.lihon.tiktok.R.layout.grl
        )
        if (viewInteract2Room == null) {
            viewInteract2Room = inflateHelper.inflate(
                if (LiveViewTreeOptSetting.enableViewTreeOpt()) online.lihon.tiktok.R.layout.grm
                else online.lihon.tiktok.R.layout.grl,
                container
            )
        }
        ServiceLocator.getService(IPerformanceService::class.java)
            .markFragmentCreated()
        // The stage is set before dispatchStage so that listeners see FRAGMENT_CREATED when they
        // are notified.
        LayoutInflateHelper.currentStage = InflateStage.FRAGMENT_CREATED
        LayoutInflateHelper.dispatchStage()
        if (!LiveWatchPreloadSettings.xmlResDisable()) {
            inflater.context
            PreloadManager.preloadXmlRes()
        }
        DelayedExecutor.post(CreateViewIdleTask(this))

        // With the new perf option on, the background keeps its inflated appearance. Otherwise the
        // failure image uses a placeholder built from the context, or a drawable resource when
        // there is no context.
        if (!LiveViewTreeOptSetting.enableViewTreeNewPerfOpt()) {
            val videoBackground = viewInteract2Room.findViewById<AnimatedImageView>(R.id.video_background)
            if (context != null) videoBackground.setFailureImage(CoverPlaceholder.create(context!!))
            else {
                videoBackground.setFailureImage(ResourceUtils.getDrawable(R.drawable.ete))
            }
            // For smooth preview entry, the background loses its foreground and becomes fully
            // transparent. Otherwise it is opaque and gets a foreground resolved from a theme
            // attribute.
            if (enterRoomConfig!!.mFeedCoverData.enterPreviewSmooth) {
                viewInteract2Room.findViewById<View>(R.id.video_background).foreground = null
                ViewUtils.setAlpha(viewInteract2Room.findViewById<View>(R.id.video_background), 0.0f)
            } else {
                ViewUtils.setAlpha(viewInteract2Room.findViewById<View>(R.id.video_background), 1.0f)
                viewInteract2Room.findViewById<View>(R.id.video_background).foreground = ColorDrawable(
                    ColorUtils.resolveAttrColor(R.attr.c85, context))
            }
        }
        playerContainer = viewInteract2Room.findViewById(R.id.ny8)
        // The post runs PlayerViewPostTask on the player view's message queue, after the current
        // work including the rest of onCreateView.
        playerView = obtainPlayerView()

        if (playerView != null) {
            HandlerHook.viewPost(playerView, PlayerViewPostTask(this))
        }
        // A container size from the feed cover overrides the inflated layout params, and both
        // components must be non-null. The texture view receives a video size only when both sides
        // of playerSize are positive.
        val playerContainerSize: kotlin.Pair<Int?, Int?>? = enterRoomConfig!!.mFeedCoverData.playerContainerSize
        if (playerContainerSize != null) {
            val containerLayoutParams = playerContainer!!.getLayoutParams()
            containerLayoutParams.width = playerContainerSize.first!!
            containerLayoutParams.height = playerContainerSize.second!!
            val playerSize: kotlin.Pair<Int, Int> = enterRoomConfig!!.mFeedCoverData.playerInfo.playerSize
            if (playerView is LiveTextureView && playerSize.first > 0 && playerSize.second > 0) {
                (playerView as LiveTextureView).setVideoSize(playerSize.first, playerSize.second)
            }
        }
        // Index 0 places the player below the container's other children, and -1 for both sizes is
        // MATCH_PARENT.
        playerContainer!!.addView(
            playerView, 0, ViewGroup.LayoutParams(-1, -1)
        )
        DebugViewMarker.mark(20.0f, Color.RED, playerView)
        val smoothEnterStreamGravity: Int? = enterRoomConfig!!.mFeedCoverData.smoothEnterStreamGravity
        // The stream gravity is applied only when the container gave the player FrameLayout
        // params.
        if (smoothEnterStreamGravity != null && playerView!!.getLayoutParams() is FrameLayout.LayoutParams) {
            (playerView!!.getLayoutParams() as FrameLayout.LayoutParams).gravity = smoothEnterStreamGravity
        }

        val smoothEnterContainerGravity: Int? = enterRoomConfig!!.mFeedCoverData.smoothEnterContainerGravity
        // Only CENTER and TOP gravity are turned into RelativeLayout rules; any other value leaves
        // the container's placement unchanged.
        if (smoothEnterContainerGravity != null && playerContainer!!.getLayoutParams() is RelativeLayout.LayoutParams) {
            if (smoothEnterContainerGravity == Gravity.CENTER) {
                (playerContainer!!.getLayoutParams() as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL)
            } else if (smoothEnterContainerGravity == Gravity.TOP) {
                (playerContainer!!.getLayoutParams() as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }

        // Exposes the player container to link-mic components under the LinkMicPreLoadView key.
        dataChannel?.put(LinkMicPreLoadView::class.java, this.playerContainer)

        // 8 is View.GONE, so the player view starts hidden and takes no layout space.
        ViewUtils.setVisibility(8, playerView)
        videoView = PlayerViewHolder(playerView).apply {
            this.sizeListener = PlayerViewSizeListener(this@LivePlayFragment)
        }

        // The landscape adjuster is created only when the game landscape setting allows it, and
        // its target inset is 16dp. It is stored with putSticky so observers that register later
        // still receive it, and the layout refresh is posted so it runs after the container is
        // laid out.
        if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            val adjuster = LandscapeCanvasAdjuster(playerContainer as ViewGroup)
            landscapeAdjuster = adjuster
            adjuster.setTargetInset(ResourceUtils.dp2px(16f).toInt())

            landscapeAdjuster!!.callback = LandscapeAdjustCallback(this)

            EmptyExtras.EMPTY.let {
                dataChannel
                    ?.putSticky(LandscapeAdjusterChannel::class.java, landscapeAdjuster)
            }

            HandlerHook.viewPost(playerContainer, Runnable {
                refreshPlayerLayout(this@LivePlayFragment)
            })
        }
        bottomBar = viewInteract2Room.findViewById(R.id.lv9)
        coverView = viewInteract2Room.findViewById(R.id.m_r)
        val layoutParams = bottomBar!!.getLayoutParams()
        if (layoutParams is FrameLayout.LayoutParams) {
            // Gravity is forced only when the bottom bar's params are FrameLayout params; other
            // parent types are left as they are.
            layoutParams.gravity = Gravity.LEFT
        }
        // In the inner_draw entry scene, the surface is detached right away during view creation.
        if (TextUtils.equals(enterRoomConfig!!.mRoomsData.enterRoomScene, "inner_draw")) {
            onSurfaceDetach(SurfaceDetachEvent.of(this, "LivePlayFragment_onCreateView"))
        }

        // Surface-view handling requires both the experiment flag and the per-scene setting. It
        // adds a layout listener on the player view and a lifecycle observer on the fragment.
        if (isSurfaceViewEnabled && LiveSurfaceViewSceneSetting.isEnableScene(enterRoomConfig)) {
            val surfaceHost = playerView
            surfaceHost!!.addOnLayoutChangeListener(SurfaceLayoutChangeListener(surfaceHost, this))
            lifecycle.addObserver(LayoutLifecycleObserver(this))
        }
        LiveLogger.log(
            "1VNExperienceV1",
            "LivePlayFragment_onCreateView hc = " + hashCode()
        )
        this.overlayView = viewInteract2Room.findViewById<View>(R.id.ny5)
        constraintContainer = viewInteract2Room.findViewById(R.id.nsj)
        // The overlay is sized to the full screen, with width and height swapped in landscape: in
        // portrait its width is the screen width, and in landscape its width is the screen height.
        val layoutParams1 = overlayView!!.layoutParams
        layoutParams1?.let {
            // 1: portrait, 0: landscape
            if (screenOrientation == 1) {
                it.width = ScreenUtils.getScreenWidth()
                it.height = ScreenUtils.getScreenHeight()
            } else if (screenOrientation == 0) {
                it.width = ScreenUtils.getScreenHeight()
                it.height = ScreenUtils.getScreenWidth()
            }
        }
        constraintContainer!!.addOnLayoutChangeListener(ContainerLayoutChangeListener(this))
        // Feed SEI is cached only when nothing is cached yet, the text is non-empty and does not
        // contain "ByteVC". The "== false" check also excludes a null value.
        var data: String? = enterRoomConfig!!.mFeedCoverData.playerInfo.sei
        if (dataChannel!!.get(
                SeiCacheChannel::class.java
            ) == null && !TextUtils.isEmpty(data) && data?.contains("ByteVC") == false
        ) {
            dataChannel!!.put(
                SeiCacheChannel::class.java,
                BattleData(null, data)
            )
        }
        // A positive video size goes straight to keyCallback when the loading optimisation is on;
        // otherwise it is published on MultiGuestV3VideoSizeChannel.
        var playerSize = enterRoomConfig!!.mFeedCoverData.playerInfo.playerSize
        if (playerSize.first > 0 && playerSize.second > 0) {
            if (this.isLoadingOptEnabled) {
                keyCallback.onVideoSizeChanged(playerSize.first, playerSize.second)
            } else {
                dataChannel
                    ?.put(
                        MultiGuestV3VideoSizeChannel::class.java,
                        playerSize
                    )
            }
        }
        // Restores the shared background handed over from the feed preview, unless the enter-room
        // rollback switch is on. When the pre-adjust path owns the load, this only logs.
        if (!LinkMicLayerProxySwitchInfoSetting.isEnterRoomRollbackEnabled() && this.dataChannel != null && enterRoomConfig!!.mFeedCoverData != null && enterRoomConfig!!.mFeedCoverData.previewLayoutHandoff != null) {
            val previewLayoutHandoff = enterRoomConfig!!.mFeedCoverData.previewLayoutHandoff
            LiveLogger.log("shared_bg", "restoreFeedPreviewHandoffToChannel sharedBgImageFilePath: ${previewLayoutHandoff.sharedBgImageFilePath}")
            if (!TextUtils.isEmpty(previewLayoutHandoff.sharedBgImageFilePath)) {
                if (LinkMicLayerProxySwitchInfoSetting.isSharedBgLoadByPreAdjust()) {
                    LiveLogger.log("shared_bg", "$traceId skip restore shared-bg load, by pre-adjust path=${previewLayoutHandoff.sharedBgImageFilePath}")
                } else {
                    val playerInfo = enterRoomConfig!!.mFeedCoverData.playerInfo
                    // The image is loaded only when the player's actual range is non-empty. The
                    // file path is still published on AudienceMultiGuestShareBgChannel even when
                    // the range is empty.
                    if (playerInfo != null && !playerInfo.playerActualRange.isEmpty) {
                        val playerActualRange = enterRoomConfig!!.mFeedCoverData.playerInfo.playerActualRange
                        // Width, height, top and left are taken from the player's actual range;
                        // the remaining arguments are fixed values for this restore call.
                        val sharedBgImageViewParams = SharedBgImageParams(playerActualRange.width(), playerActualRange.height(), playerActualRange.top, playerActualRange.left, 0, false, LayoutMode.NORMAL, "restoreFeedPreviewHandoffToChannel", null, false, "", false)
                        this.loadSharedBgImage(sharedBgImageViewParams, previewLayoutHandoff.sharedBgImageFilePath, true)
                    }
                    this.dataChannel!!.put(AudienceMultiGuestShareBgChannel::class.java, previewLayoutHandoff.sharedBgImageFilePath)
                }
            }
        }

        val sei = enterRoomConfig!!.mFeedCoverData.playerInfo.sei
        var battleData = BattleData(null, sei)
        // The preview pair is used only when its first element equals this fragment's nonzero
        // traceId. When it does not match, the BattleData built from the empty feed SEI is kept.
        if (TextUtils.isEmpty(sei) && LinkMicMultiGuestShareBgOptSetting.isEnable()) {
            // Fall back to the SEI cached by the preview card of the same room
            var cachedData: BattleData? = null
            if (traceId != 0L) {
                val pair = DataChannelGlobal.INSTANCE.get(_root_ide_package_.common.PreviewSeiChannel::class.java) as kotlin.Pair<*, *>?
                if (traceId == pair?.first) {
                    cachedData = pair?.second as BattleData?
                }
            }
            if (cachedData != null) {
                battleData = cachedData
            }
        }

        // Receives either the feed SEI or the matching cached preview SEI, whichever was chosen
        // above.
        applySeiData(battleData)

        run {
            val playerInfo = enterRoomConfig!!.mFeedCoverData.playerInfo
            val playerActualRange = playerInfo.playerActualRange
            // return@run leaves only this block, so a zero or negative range skips the pre-adjust
            // update but not the rest of onCreateView.
            if (playerActualRange.width() <= 0 || playerActualRange.height() <= 0) return@run
            // 设置 PreAdjustPlayerManager 的播放区域范围
            val jaf = animationHelper
            if (jaf == null) {
                LiveLogger.log("1VNExperienceV1", "updateEmptyViewToMultiGuestPreAdjustPlayerManager return as manager is null!")
            } else if (isLoadingOptEnabled) {
                // The range is passed on only when the loading optimisation is on; a missing
                // helper is just logged.
                jaf.updatePlayerRange(playerActualRange, playerInfo.playerViewSize)
            }

        }

        maskController = InteractionMaskController(viewInteract2Room)
        // && binds tighter than ||, so the mask shows when the preview card asks for it, or when
        // the setting is on and the first frame has not yet appeared.
        if (shouldSyncPreviewCardEnterMask() || LiveInteractionMaskConfigSetting.enableMaskShowAfterFirstFrame() && !isFirstFrameShow) {
            maskController!!.showMask()
        } else {
            maskController!!.hideMask()
        }
        // Posts null on the global enter-room channel so that its observers are notified that this
        // fragment's view is being created.
        DataChannelGlobal.INSTANCE.post(EnterRoomGlobalChannel::class.java, null)
        lifecycleHelper = LivePlayLifecycleHelper(this)
        // Without the view-tree option, the background of this container is cleared at runtime.
        if (!LiveViewTreeOptSetting.enableViewTreeOpt()) {
            val bg = viewInteract2Room.findViewById<View?>(R.id.nsn)
            if (bg != null) {
                bg.setBackgroundResource(0)
            }
        }

        rootContainer = viewInteract2Room.findViewById(R.id.video_view_container)
        surfaceView = viewInteract2Room.findViewById(R.id.nkj)

        // The callback is registered only when the setting is on and the host app context service
        // exists. The returned disposable, if any, is added to this fragment's disposables.
        if (LivePlayerAppBackgroundEventSetting.enable() && ServiceLocator.getService(
                IHostAppContext::class.java
            ) != null
        ) {
            // 监听APP切换至前后台
            LiveLogger.log("LivePlayFragment", "registerAppLifeCycle")
            val appCallbackDisposable = ServiceLocator.getService(
                IHostAppContext::class.java
            ).registerAppEnterForeBackgroundCallback(appLifecycleCallback)
            appCallbackDisposable?.let {
                this.addDisposable(it)
            }
        }
        // Early start requires all of these: the first-frame message is enabled, the entry was a
        // click or is not inner_draw, the preview exemption does not apply, enterRoomId is
        // positive, and the room is not a prefetched user room.
        if (((shouldSendFirstFrameMsg() && enterRoomConfig != null && enterRoomConfig!!.mRoomsData != null) && (TextUtils.equals(
                enterRoomConfig!!.mRoomsData!!.actionType,
                "click"
            ) || !TextUtils.equals(
                enterRoomConfig!!.mRoomsData!!.enterRoomScene,
                "inner_draw"
            )) && (!LiveEnterRoomSuccessMsgOptExp
                .disableOptForPreviewEnterRoom() || !isEnterPreviewSmooth())) && enterRoomConfig!!.mRoomsData!!.enterRoomId > 0 && !enterRoomConfig!!.mRoomsData!!.isPreFetchUserRoom
        ) {
            // Looks up the player already bound to this streamId, which may exist from the feed
            // preview.
            val jat = ServiceLocator.getService(IPullStreamService::class.java)
                .getPlayerManager()
                .getPlayer(streamId)
            // Records the preview view size before prepareHandoff, which needs both the player and
            // its video view.
            if (enterRoomConfig!!.mFeedCoverData.enterPreviewSmooth && jat != null && jat.videoView != null) {
                pendingCount = jat.videoView.width
                lastCount = jat.videoView.height
                jat.prepareHandoff()
            }
            if (enterRoomConfig!!.mFeedCoverData.enterPreviewSmooth && jat != null) {
                val videoView = jat.videoView
                // For a texture-based view, when the player source is not used, the current
                // texture is cropped only if the view has a positive size and is available. Every
                // other case asks the player to capture a frame.
                if (videoView is TexturePlayerView && !LiveCardSmoothFrameSetting.isPlayerSource()) {
                    val textureView = videoView as TextureView
                    val width = textureView.width.toFloat()
                    val height = textureView.height.toFloat()
                    if (width > 0f && height > 0f && textureView.isAvailable) {
                        previewBitmap = if (textureView.context != null) {
                            cropCenterBitmap(textureView.bitmap)
                        } else {
                            Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.RGB_565)
                        }
                    }
                } else {
                    previewBitmap = jat.captureFrame(true)
                }
                // Adds the video view's top and, if its parent is a View, the parent's top, giving
                // its offset within the grandparent.
                var top = 0
                if (videoView != null) {
                    top += videoView.top
                    val parent = videoView.parent
                    if (parent is View) {
                        top += parent.top
                    }
                }
                val margin = enterRoomConfig!!.mFeedCoverData.immersiveMarginTop
                coverTopOffset = if (margin == top) {
                    0
                } else {
                    top - margin
                }
            }
            if (enterRoomConfig != null && enterRoomConfig!!.mRoomsData != null && enterRoomConfig!!.mRoomsData.timeStamps != null) {
                val stats =
                    enterRoomStats
                val start = enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTime
                val real = enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal
                // The stats keep their previous values unless both timestamps are positive.
                if (stats != null && start > 0 && real > 0) {
                    stats.enterRoomStartTime =
                        start
                    stats.enterRoomStartTimeReal =
                        real
                }
            }

            // Only one player start runs: the HLS path when hlsUrl is set, otherwise the stream
            // URL path when streamUrl is set, and neither if both are empty.
            if (!TextUtils.isEmpty(hlsUrl)) {
                startPlayerWithStreamUrls(hlsUrl, defaultResolution, liveMode, srConfig, false, null, true)
            } else if (!TextUtils.isEmpty(streamUrl)) {
                startPlayer(streamUrl, liveMode, srConfig, flvUrl, false, null, true)
            }

            earlyAttached = true
        }
        // Registers lifecycle, view-model and saved-state owners on the root view so that
        // view-tree lookups resolve to this fragment. Any exception here is swallowed, and the
        // view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(viewInteract2Room, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(viewInteract2Room, this)
            viewInteract2Room.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        if (traced) {
            MethodIDManager.end()
        }
        return viewInteract2Room
    }

}
