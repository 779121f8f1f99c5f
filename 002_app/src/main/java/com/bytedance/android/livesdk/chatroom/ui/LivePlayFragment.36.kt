/*
 * Sets up the live-room playback screen once its view exists: it applies immersive layout, picks a
 * display mode for the render view, and either starts a fresh player view or takes over a player
 * that the feed is already running. When a feed player is taken over, it is moved or its surface
 * is rebound into this fragment's container. In the smooth-enter case, a snapshot of the player's
 * last frame covers the switch until a frame check or a 2-second timeout runs. After that it
 * finishes background, surface and data-channel setup and may start the cached enter-room request.
 * Fields hold the per-room state shared between these steps and the tasks posted at the end.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import app.ui.ArrayUtils
import common.AudienceVideoViewListener
import common.BackgroundCover
import app.ui.BroadcastController
import common.CoverTimeoutTask
import app.ui.DataChannelAware
import app.ui.DragLayoutFinder
import app.ui.EnterRoomApiCallback
import app.ui.EnterRoomCache
import app.ui.EnterRoomCallback
import common.EnterRoomStats
import app.ui.EnterTimeTracker
import common.EventListener
import common.FirstLayoutTask
import app.ui.FragmentHost3
import common.FrameDrawListener
import common.GameBillboardObserver
import app.ui.ImmersiveLayoutHelper
import app.ui.ImmersiveVideoController
import common.InteractionLayerCallback
import common.LinkTransitionInfo
import app.ui.LiveLog
import common.LivePerformanceTracer
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveTextureView
import app.ui.Logger18
import common.PlayerChannelListener
import common.PlayerLog
import app.ui.PreEnterCache
import common.ResourceUtils
import common.RoomDataHolder
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.ScopeProvider
import app.ui.ScreenUtils6
import app.ui.ServiceLocator7
import app.ui.SmoothEnterAnimator
import common.StreamDataHolder
import app.ui.TexturePlayerView
import common.TextureRenderView
import common.UserLevelObserver
import common.ViewCreatedTask
import common.ViewUtils
import app.ui.VoiceView
import common.WatchStatusHelper
import app.ui.WidgetHolder2
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.publicscreen.api.GameBillboardChannel
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelChannel
import com.bytedance.android.livesdk.dataChannel.LeftBottomECSlotWidgetShow
import com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomClickPerfOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomImmersiveVideoSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveInnerStreamUseSurfaceControlExp
import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveCardSmoothFrameSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.widgetloadpriority.PreLoadInteractionLayer
import online.lihon.tiktok.R

import kotlin.Pair

/**
 * Room playback fragment whose fields carry per-room state from the arguments and earlier calls
 * into onViewCreated. The videoView, roomId, streamId, enterRoomConfig and dataChannel fields must
 * already be set before the view is created, because onViewCreated reads them directly or through
 * !!.
 */
class LivePlayFragment :
    BaseFragment(),
    FragmentHost3,
    DataChannelAware,
    LiveRoomCallbacks,
    RoomLifecycleListener,
    RoomEventListener,
    EventListener,
    LiveRoomCallbacks2,
    LivePlayCallback,
    LiveRoomCallbacks3,
    AbilityHost2,
    ScopeProvider {

    companion object {
        /**
         * Used as the top margin of the player view whenever a shared player is laid out as
         * landscape.
         */
        @JvmField
        val ITEM_SPACING: Int
    }

    /**
     * Assigned at the start of onViewCreated; since it is lateinit, reading it earlier throws.
     */
    lateinit var rootView: View

    var backgroundView: AnimatedImageView? = null

    var bottomBar: AnimatedImageView? = null

    var contentView: View? = null

    var coverImage: ImageView? = null

    var smoothEnterImage: ImageView? = null

    var interactionLayer: PreLoadInteractionLayer? = null

    lateinit var contentContainer: ViewGroup

    /**
     * Read at the start of view setup for its render view, so it must be initialized before
     * onViewCreated runs.
     */
    lateinit var videoView: StreamDataHolder

    var dataChannel: DataChannel? = null

    /**
     * Passed to the performance tracer, the voice render view and any shared player before its
     * surface is bound.
     */
    var roomId: Long = 0

    var sharedPlayerView: View? = null

    var preEnterCache: PreEnterCache? = null

    var dataHolder: RoomDataHolder? = null

    var liveMode: LiveMode? = null

    var enterRoomConfig: EnterRoomConfig? = null

    /**
     * When this is 0 at view creation, a FirstLayoutTask is posted after the view-created task.
     */
    var orientation: Int = 0

    /**
     * Holds the wall-clock time at which view setup reached the end of player and surface
     * preparation.
     */
    var startTime2: Long = 0L
    var listener: RoomEventListener? = null
        set

    /**
     * Built at construction with this fragment, so its immersive state can be queried as soon as
     * the view exists.
     */
    val immersiveController: ImmersiveVideoController = ImmersiveVideoController(this)
    /**
     * This single instance is registered on the cover image's view tree during smooth enter.
     */
    val frameListener: FrameDrawListener = FrameDrawListener(this)

    var flagF: Boolean = false

    /**
     * Becomes true when a shared player is laid out as landscape, that is width >= height or a
     * landscape game.
     */
    var sharePlayerLandscape: Boolean = false
    var apiTimeTracker: EnterTimeTracker? = null

    /**
     * Frame snapshot shown over the player during smooth enter; it keeps its previous value when
     * no snapshot can be taken.
     */
    var coverBitmap: Bitmap? = null
    /**
     * Vertical shift of the cover image so that it lines up with where the feed drew the player;
     * it starts at 0.
     */
    var coverTopOffset: Int = 0
    var streamId: String? = null
    /**
     * At most one checker exists at a time: any previous one is released before a new one is made
     * for the new cover image.
     */
    var frameChecker: SmoothEnterAnimator? = null
    /**
     * Read once at construction, so a setting change does not affect an existing fragment.
     */
    val multiPlayerEnabled: Boolean = LiveMultiPlayerEnableSetting.getValue()
    var fansClubBadgeKey: String? = null
    var isEnterRoomMsgOptDone: Boolean = false
    /**
     * Guards the enter-room request so that one fragment starts it at most once.
     */
    var enterRoomReported: Boolean = false
    var overlayView: View? = null
    var hasCoverOverlay: Boolean = false
    /**
     * Together with the first-frame message experiment, this decides whether the render view stays
     * visible and whether a snapshot is taken.
     */
    var earlyAttached: Boolean = false
    /**
     * Fallback width and height for the smooth-enter layout when the feed player's view reports a
     * 0x0 size.
     */
    var pendingCount: Int = 0
    var lastCount: Int = 0

    var surfaceHelper: WatchStatusHelper? = null
    var backgroundState: BackgroundCover? = null

    val audienceVideoViewListener: AudienceVideoViewListener
    var gaussianBlurSkipped: Boolean = false
    var enterRoomCallback: EnterRoomCallback? = null
    /**
     * Selects the shared-player path in onViewCreated; it is reset to false when the feed's player
     * or its view is missing.
     */
    var reuseSharedPlayer: Boolean = false
    var lastRoomId: Long? = null
    var widgetHolder: WidgetHolder2? = null
    var enterRoomStats: EnterRoomStats? = null
    var pendingTag: String? = null

    /**
     * Runs the setup steps in a fixed order: immersive layout, render mode, background, then
     * either the shared-player handoff or a plain display mode, then surface pre-creation,
     * data-channel flags, the interaction layer, posted tasks and the optional cached enter-room
     * request. Later steps depend on state set by earlier ones, such as sharePlayerLandscape and
     * coverBitmap.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The start marker is recorded before super so that the trace covers the base fragment's
        // own work.
        LivePerformanceTracer.markStage(roomId, "live_play_fragment_view_created")
        super.onViewCreated(view, bundle)
        rootView = view

        if (LiveRoomImmersiveVideoSetting.enable()) {
            // This is tri-state: false in the hangout scene, null when the controller is not
            // active, and otherwise the override, then liveMode, then immersiveEnabled, taking the
            // first one that is not null.
            var immersive: Boolean? = false
            if (!TextUtils.equals(getRoomCallback().getLiveScene(), "hangout")) {
                val jw = immersiveController
                if (!jw.isImmersiveActive()) {
                    immersive = null
                } else {
                    jw.refreshRoomState()
                    val candidate = jw.getImmersiveOverride()
                    immersive = candidate ?: (jw.liveMode ?: jw.immersiveEnabled)
                }
            }

            val activeIds = arrayOf(
                view.findViewById<View>(R.id.amq),
                view.findViewById<View>(R.id.n79),
                view.findViewById<View>(R.id.nwd),
                view.findViewById<View>(R.id.soq)
            )
            // The immersive layout is applied only for registered activities, and there a null
            // state counts as false. setImmersiveState below still receives the raw value, null
            // included.
            if (LiveRoomImmersiveVideoSetting.enable() && ImmersiveLayoutHelper.isActivityRegistered(ImmersiveLayoutHelper.getActivity(view))) {
                val liveMode = immersive ?: false
                ImmersiveLayoutHelper.setImmersive(view, ArrayUtils.toList(activeIds), liveMode)
            }
            ImmersiveLayoutHelper.setImmersiveState(rootView, immersive)
        }

        // The display mode is chosen in precedence order: pad first, then landscape game, then the
        // default. The same render view is then cast to VoiceView to receive the data channel and
        // room id.
        if (videoView.renderView is LiveTextureView) {
            if (isPadLayout) {
                videoView.setDisplayMode(0, "pad onViewCreated")
            } else if (isLandscapeGameLive) {
                videoView.setDisplayMode(3, "onViewCreated")
            } else {
                videoView.setDisplayMode(2, "onViewCreated")
            }
            (videoView.renderView as VoiceView).setDataChannel(dataChannel)
            (videoView.renderView as VoiceView).setRoomID(roomId)
        }

        backgroundView = rootView.findViewById(R.id.nim)
        // Unless the blur-skip optimisation is on, the background is set up here. Otherwise it is
        // set up near the end of this method, after the player handoff.
        if (!LiveEnterRoomClickPerfOptSetting.optSkipGaussianBlurBackground()) {
            initBackgroundView(!shouldUseBgFallbackCover)
        }
        tryShowColdStartCover()
        resetPlaybackState()

        contentView = view.findViewById(R.id.npk)
        contentContainer = view.findViewById(R.id.ny8)

        Logger18.register(dataChannel, PlayerChannelListener(this))
        // The render view is made GONE unless the click first-frame experiment is enabled and the
        // view was attached early.
        if (!LiveEnterRoomSuccessMsgOptExp.enableFirstFrameMsgOptForClickV2() || !earlyAttached) {
            videoView.setRenderVisibility(8, "onViewCreated")
        }

        bottomBar?.let {
            val bottomBar = it
            ViewUtils.setVisibility(bottomBar, 8)
        }

        overlayView = view.findViewById(R.id.nsl)
        BroadcastController.instance.setIsAnchor(false)

        if (reuseSharedPlayer) {
            val bgState = backgroundState

            // Dismissing the cover only in single-player mode leaves it in place when several
            // players can exist at once.
            if (bgState != null && !multiPlayerEnabled) {
                bgState.dismiss()
            }

            // enterRoomConfig must be non-null here. Without smooth enter, the feed's player view
            // is taken over with no snapshot.
            if (!enterRoomConfig!!.mFeedCoverData.enterPreviewSmooth) {
                // Take over the feed's player view as it is
                val player = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)

                if (player != null && player.videoView != null) {
                    // In surface mode, sharedPlayerView becomes the displayed view and the feed
                    // view is only measured. Otherwise the feed's own view is moved into this
                    // fragment.
                    val sharingSurface = shouldUseSurfaceView()
                    var width = 0
                    var height = 0

                    val playerView: View? = if (sharingSurface) {
                        val videoView: View = player.videoView
                        width = videoView.width
                        height = videoView.height
                        sharedPlayerView
                    } else {
                        val frameView = player.videoView
                        val context = frameView.context
                        // The moved view's MutableContextWrapper is pointed at this fragment's
                        // context, so the view works in its new host.
                        if (context is MutableContextWrapper) {
                            context.baseContext = getContext()
                        }
                        width = frameView.width
                        height = frameView.height
                        frameView
                    }

                    // In surface mode, sharedPlayerView must be non-null here or the !! throws.
                    player.rebindContext(playerView!!.context, "share player", false)
                    // The view is detached from the feed's container first, because Android's
                    // addView throws for a child that still has a parent.
                    if (!sharingSurface) {
                        val parent = playerView.parent as? ViewGroup
                        if (parent != null) {
                            ViewUtils.removeFromParent(playerView, parent)
                        }
                    }

                    val params = videoView.getPlayerLayoutParams()
                    // A square or wider frame counts as landscape. For example, 1920x1080 gets
                    // horizontal-center gravity (1), a top margin of ITEM_SPACING and a
                    // non-blurred background update, while 720x1280 gets CENTER gravity (17).
                    if (width >= height || isLandscapeGameLive) {
                        if (params is FrameLayout.LayoutParams) {
                            params.gravity = 1
                            params.topMargin = ITEM_SPACING
                        }
                        sharePlayerLandscape = true
                        updateBackground(false)
                    } else if (params is FrameLayout.LayoutParams) {
                        params.gravity = 17
                    }

                    ViewUtils.setLayoutParams(playerView, params)
                    if (!sharingSurface) {
                        // Inserted at index 0 so the player is drawn beneath every other child of
                        // the container.
                        contentContainer.addView(playerView, 0)
                    }

                    videoView.setPlayerView(playerView)
                    // A player that is not yet playing has the interaction layer and, further
                    // down, the background hidden.
                    if (!player.isPlaying()) {
                        hideInteractionLayer()
                    }

                    // Portrait video makes the render view VISIBLE with fit mode 2. Landscape
                    // keeps the visibility set earlier and uses fit mode 0.
                    if (width < height) {
                        videoView.setRenderVisibility(0, "trySharePlayer")
                        videoView.setFitMode(2)
                    } else {
                        videoView.setFitMode(0)
                    }

                    player.setSharing(true)
                    if (!player.isPlaying()) {
                        hideBackground("share")
                    }

                    // The room id is set before the player's output is bound to this fragment's
                    // render target.
                    if (sharingSurface) {
                        player.setRoomId(roomId)
                        player.bindSurface(videoView.getRenderTarget(), streamId)
                    }
                } else {
                    // With no live feed player, the shared path is dropped and the render view
                    // falls back to fit mode 2.
                    reuseSharedPlayer = false
                    videoView.setFitMode(2)
                }
            } else {
                // Smooth enter: cover the switch with a snapshot of the last frame
                val player = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)

                if (player != null && player.videoView != null) {
                    var width = 0
                    var height = 0
                    val reuseSurface = shouldUseSurfaceView()
                    // In surface mode, rendering on the feed's view is turned off while
                    // sharedPlayerView takes its place.
                    val playerView2: View? = if (reuseSurface) {
                        val frameView = sharedPlayerView
                        val sourceView = player.videoView
                        width = sourceView.width
                        height = sourceView.height
                        player.setRenderEnabled(false)
                        frameView
                    } else {
                        val frameView2 = player.videoView
                        val context2 = frameView2.context
                        if (context2 is MutableContextWrapper) {
                            context2.baseContext = getContext()
                        }
                        width = frameView2.width
                        height = frameView2.height
                        frameView2
                    }

                    // A view that is not laid out yet reports 0x0, so the stored counts give the
                    // layout some size to work with.
                    if (shouldSendFirstFrameMsg && width == 0 && height == 0) {
                        width = pendingCount
                        height = lastCount
                    }

                    // The link invite status is read once here. Further down it supplies either a
                    // positioned snapshot or video parameters for the cover.
                    val inviteService = ServiceLocator7.getService(IInteractService::class.java)
                    var adapterForInviteStatus: LinkTransitionInfo? = null
                    if (inviteService != null) {
                        adapterForInviteStatus = inviteService.getLinkInviteStatus(roomId, getActivity())
                    }

                    // A snapshot is taken only for non-voice rooms, and only when the first-frame
                    // message flag is off or the view was not attached early.
                    if (liveMode != LiveMode.LIVE_VOICE &&
                        (!shouldSendFirstFrameMsg || !earlyAttached) &&
                        enterRoomConfig!!.mFeedCoverData.enterPreviewSmooth
                    ) {
                        val frameView = player.videoView
                        // For texture players, the frame is read from the TextureView only when it
                        // has a non-zero size and is available. If it has no context, a blank
                        // RGB_565 bitmap of the view's size is used instead. Other players are
                        // asked for a captured frame.
                        if (frameView is TexturePlayerView && !LiveCardSmoothFrameSetting.isPlayerSource()) {
                            val textureView = frameView as TextureView
                            val viewWidth = textureView.width.toFloat()
                            val viewHeight = textureView.height.toFloat()
                            if (viewWidth > 0.0f && viewHeight > 0.0f && textureView.isAvailable) {
                                if (textureView.context != null) {
                                    coverBitmap = cropCenterBitmap(textureView.bitmap)
                                } else {
                                    coverBitmap = Bitmap.createBitmap(
                                        viewWidth.toInt(),
                                        viewHeight.toInt(),
                                        Bitmap.Config.RGB_565
                                    )
                                }
                            }
                        } else {
                            coverBitmap = player.captureFrame(true)
                        }

                        val videoView = player.videoView
                        // Only the direct parent's top is added. For example, a view top of 0 in a
                        // parent at 200 gives 200, and an immersiveMarginTop of 150 then shifts
                        // the cover down by 50.
                        val topOffset = if (videoView == null) {
                            0
                        } else {
                            var measuredTop = videoView.top
                            val parent = videoView.parent
                            if (parent is View) {
                                measuredTop = parent.top + measuredTop
                            }
                            measuredTop
                        }

                        val immersiveTop = enterRoomConfig!!.mFeedCoverData.immersiveMarginTop
                        if (immersiveTop == topOffset) {
                            coverTopOffset = 0
                        } else {
                            coverTopOffset = topOffset - immersiveTop
                        }
                    }

                    player.rebindContext(playerView2!!.context, "share player", false)
                    if (!reuseSurface) {
                        val parent2 = playerView2.parent as? ViewGroup
                        if (parent2 != null) {
                            ViewUtils.removeFromParent(playerView2, parent2)
                        }
                    }

                    val params2 = videoView.getPlayerLayoutParams()
                    // This is the same landscape rule as the non-smooth branch, written the other
                    // way round: only strictly portrait video outside landscape game live is
                    // centered.
                    if (width < height && !isLandscapeGameLive) {
                        if (params2 is FrameLayout.LayoutParams) {
                            params2.gravity = 17
                        }
                    } else {
                        if (params2 is FrameLayout.LayoutParams) {
                            params2.gravity = 1
                            params2.topMargin = ITEM_SPACING
                        }
                        sharePlayerLandscape = true
                        updateBackground(false)
                    }

                    ViewUtils.setLayoutParams(playerView2, params2)

                    videoView.setPlayerView(playerView2)

                    // Voice rooms get no cover image, so none of the frame-check or timeout logic
                    // below runs for them.
                    if (liveMode != LiveMode.LIVE_VOICE) {
                        coverImage = ImageView(getContext())

                        if (LiveEnterRoomSuccessMsgOptExp.enableFrameViewDoFrameCheck()) {
                            val previousChecker = frameChecker
                            if (previousChecker != null) {
                                previousChecker.release()
                                frameChecker = null
                            }
                            if (frameChecker == null) {
                                frameChecker = SmoothEnterAnimator(coverImage)
                            }
                            // When the first-frame message flag is off, the player is asked to
                            // render a frame so that the checker has something to detect.
                            if (!shouldSendFirstFrameMsg) {
                                val holder = ServiceLocator7.getService(IPullStreamService::class.java)
                                    .getPlayerListener()
                                    .getPlayer(streamId)
                                if (holder != null) {
                                    holder.requestRenderFrame()
                                }
                            }
                            val checker = frameChecker
                            if (checker != null) {
                                val listener = frameListener
                                // Attaching happens only once per checker. It stores the listener
                                // and the observer it was added to, so both can be removed later,
                                // and it follows the cover's attach state.
                                if (!checker.isAttached) {
                                    checker.drawListener = listener
                                    val viewTreeObserver = checker.targetView.getViewTreeObserver()
                                    ViewUtils.addViewTreeListener(viewTreeObserver, listener)
                                    checker.observer = viewTreeObserver
                                    checker.isAttached = true
                                    checker.targetView.addOnAttachStateChangeListener(checker.attachStateListener)
                                }
                            }
                        }

                        val coverParams: FrameLayout.LayoutParams
                        // A wide cover matches the player size with TOP gravity (48). A game ratio
                        // narrows the visible width: 1080x608 at ratio 1.5 gives 912, so 168 spare
                        // pixels become -84 on each horizontal margin.
                        if (width > height) {
                            coverParams = FrameLayout.LayoutParams(width, height)
                            coverParams.gravity = 48
                            coverImage?.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                            val gameCurrentRatio = enterRoomConfig?.mFeedCoverData?.gameCurrentRatio ?: 0.0f
                            if (width > 0 && height > 0 && gameCurrentRatio > 0.0f) {
                                val widthHeightRatio = height * gameCurrentRatio
                                val extraSpace = width - widthHeightRatio.toInt()
                                val alignedWidth = extraSpace / 2
                                if (alignedWidth > 0) {
                                    coverParams.rightMargin = -alignedWidth
                                    coverParams.leftMargin = -alignedWidth
                                }
                            }
                        } else {
                            // On a pad in landscape, the cover matches the player size, centered
                            // horizontally, scaled with FIT_CENTER.
                            val pad = ServiceLocator7.getService(IHostPad::class.java)
                            if (pad.isPad() && PlayerLog.isLandscape(getContext())) {
                                coverParams = FrameLayout.LayoutParams(width, height)
                                coverParams.gravity = 1
                                coverImage?.setScaleType(ImageView.ScaleType.FIT_CENTER)
                            } else {
                                val screenHeight = ResourceUtils.getScreenHeight()
                                // For example, a 2400 screen with a 2280 player and a 120
                                // navigation bar gives 120, so the cover fills the parent. A 2000
                                // player gives 400, so the cover keeps the player's own size.
                                val barDiff = screenHeight - height
                                // Full screen when the height only lacks a system bar
                                if (barDiff == 0) {
                                    coverParams = FrameLayout.LayoutParams(-1, -1)
                                } else {
                                    val feedCover2 = enterRoomConfig!!.mFeedCoverData
                                    if (barDiff != feedCover2.navigationBarHeight && barDiff != feedCover2.statusBarHeight) {
                                        coverParams = FrameLayout.LayoutParams(width, height)
                                    } else {
                                        coverParams = FrameLayout.LayoutParams(-1, -1)
                                    }
                                }
                                coverParams.gravity = 1
                                coverImage?.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            }
                        }
                        // The offset computed with the snapshot is applied here. It keeps its
                        // earlier value when no snapshot was taken this time.
                        coverParams.topMargin = coverTopOffset
                        ViewUtils.setImageLayoutParams(coverImage, coverParams)
                        coverImage?.setImageBitmap(coverBitmap)
                        contentContainer.addView(coverImage)

                        // The extra smooth-enter handling runs only when the shared view is a
                        // TexturePlayerView.
                        if (sharedPlayerView is TexturePlayerView) {
                            handleSmoothEnter()
                        }

                        coverImage?.let {
                            val img = it
                            // If the frame checker has not removed the cover by then,
                            // CoverTimeoutTask runs on the cover's view 2000 ms later.
                            HandlerHook.viewPostDelay(img, CoverTimeoutTask(this), 2000L)
                        }
                    }

                    // A snapshot from the link transition is placed as its own image at its rect.
                    // For example, a rect top of 300 with an 80 status bar gives a top margin of
                    // 220. The render view is then raised one Z step above the base so it draws
                    // over that image.
                    if (adapterForInviteStatus != null) {
                        val bitmapData: Pair<Rect, Bitmap>? = adapterForInviteStatus.snapshot
                        if (bitmapData != null) {
                            smoothEnterImage = ImageView(getContext())
                            val rect = bitmapData.first
                            val faceParams = FrameLayout.LayoutParams(rect.width(), rect.height())
                            faceParams.topMargin = rect.top - ResourceUtils.getStatusBarHeight()
                            faceParams.leftMargin = rect.left
                            smoothEnterImage?.setImageBitmap(bitmapData.second)
                            smoothEnterImage?.setTag(bitmapData.second)
                            contentContainer.addView(smoothEnterImage, faceParams)

                            val holder = videoView
                            holder?.let {
                                val baseZ = ResourceUtils.getBaseZ()
                                ViewUtils.setViewZ(it.renderView, (baseZ + 1).toFloat())
                            }
                        } else {
                            // Without a snapshot, the video parameters resize the cover and anchor
                            // it at TOP|LEFT (51). The video view is given the same parameters and
                            // the overlay flag is set.
                            val videoParams = adapterForInviteStatus.videoParams
                            if (videoParams != null) {
                                val coverImg = coverImage
                                if (coverImg != null && coverImg.layoutParams is FrameLayout.LayoutParams) {
                                    val coverSize = coverImage?.layoutParams as FrameLayout.LayoutParams
                                    coverSize.width = videoParams.width
                                    coverSize.height = videoParams.height
                                    coverSize.topMargin = videoParams.topMargin
                                    coverSize.leftMargin = videoParams.leftMargin
                                    coverSize.rightMargin = videoParams.rightMargin
                                    coverSize.gravity = 51
                                    ViewUtils.setImageLayoutParams(coverImage, coverSize)
                                }
                                updateVideoViewParams(videoParams)
                                hasCoverOverlay = true
                            }
                        }
                    }

                    // The player view is added only after the cover images and at index 0, so the
                    // covers stay above it.
                    if (!reuseSurface) {
                        contentContainer.addView(playerView2, 0)
                    }

                    hideInteractionLayer()

                    if (width < height) {
                        val pad2 = ServiceLocator7.getService(IHostPad::class.java)
                        if (pad2.isPad() && PlayerLog.isLandscape(getContext())) {
                            videoView.setFitMode(2)
                        } else {
                            // The render view is made visible here only when the surface-control
                            // experiment is disabled.
                            if (LiveInnerStreamUseSurfaceControlExp.disable()) {
                                videoView.setRenderVisibility(0, "sharePlayerSmoothEnter")
                            }
                            videoView.setFitMode(2)
                        }
                    } else {
                        videoView.setFitMode(0)
                    }

                    // Low 16 bits hold the width, high 16 bits the height
                    val videoSize = player.videoSize
                    // For example, 0x04380780 gives w = 1920 and h = 1080.
                    val w = 0xffff and videoSize
                    val h = videoSize shr 16
                    startPlayback(w, h, ScreenUtils6.getOrientation(), "share player")

                    player.setSharing(true)
                    // In the smooth path the background is hidden whether or not the player is
                    // playing, unlike in the direct takeover path.
                    hideBackground("share")
                    if (reuseSurface) {
                        player.setRoomId(roomId)
                        player.bindSurface(videoView.getRenderTarget(), streamId)
                    }
                } else {
                    reuseSharedPlayer = false
                    videoView.setFitMode(2)
                }
            }
            LiveLog.info("LivePlayFragment", "share player -> render isTextureView= ${videoView.renderView is TextureRenderView}")
        } else {
            // Without a shared player, only pad and default display modes are chosen. There is no
            // landscape-game case here.
            if (isPadLayout) {
                videoView.setDisplayMode(0, "pad onViewCreated")
            } else {
                videoView.setDisplayMode(2, "onViewCreated")
            }
        }

        // This is the deferred background setup. When the blur was skipped, the background is set
        // up with false.
        if (LiveEnterRoomClickPerfOptSetting.optSkipGaussianBlurBackground()) {
            if (gaussianBlurSkipped) {
                initBackgroundView(false)
            } else {
                initBackgroundView(!shouldUseBgFallbackCover)
            }
        }

        // This is a one-shot request: the surface is bound and created early, then the flag is
        // cleared so later view creations do not repeat it.
        if (enterRoomConfig!!.mRoomsData.preCreateSurface) {
            val player = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)
            if (player != null) {
                player.setRoomId(roomId)
                player.bindSurface(videoView.getRenderTarget(), streamId)
                player.createSurface()
            }
            enterRoomConfig!!.mRoomsData.preCreateSurface = false
        }

        startTime2 = System.currentTimeMillis()
        // Cleared unconditionally once view setup has passed the surface stage.
        enterRoomConfig!!.mStreamData.enablePreCreateSurface = false

        showRoomMaskLayer(null, "onViewCreated")

        // Drag-layout setup runs only while the fragment is user-visible, using the pad or
        // portrait layout flag.
        if (userVisibleHint) {
            DragLayoutFinder.setup(getActivity(), isPadOrPortraitLayout)
        }

        val watchLiveService = ServiceLocator7.getService(IWatchLiveService::class.java)
        surfaceHelper = WatchStatusHelper(watchLiveService.getStatusListeners())

        val dc = dataChannel
        if (dc != null) {
            val config = enterRoomConfig
            if (config != null) {
                val commerceStruct: CommerceStruct? = config.mRoomsData.commerceStruct
                // Only a commerce permission value of 1 publishes the bottom-left commerce slot
                // flag into the data channel.
                if (commerceStruct != null && commerceStruct.commercePermission == 1) {
                    dc.put(LeftBottomECSlotWidgetShow::class.java, true)
                }
            }
        }

        // Built with the fragment's UI handler and a callback back into this fragment.
        interactionLayer = PreLoadInteractionLayer(
            dataChannel,
            uiHandler,
            InteractionLayerCallback(this)
        )

        LivePerformanceTracer.markStage(roomId, "live_play_fragment_view_created_end")
        // These posted tasks run after this method returns and the current message is done, in the
        // order they were posted.
        HandlerHook.viewPost(view, ViewCreatedTask(this))

        if (orientation == 0) {
            HandlerHook.viewPost(view, FirstLayoutTask(this, view))
        }

        val optExp = LiveEnterRoomSuccessMsgOptExp
        // This covers a click entry, or any entry outside the inner_draw scene, with the fragment
        // still added. Preview smooth entry is excluded when that experiment disables it. For
        // example, a non-click entry in inner_draw does not qualify.
        if (optExp.enableEnterRoomMsgOptForClick()) {
            val config = enterRoomConfig
            if (config != null &&
                config.mRoomsData != null &&
                isAdded &&
                (TextUtils.equals(enterRoomConfig!!.mRoomsData.actionType, "click") ||
                    !TextUtils.equals(enterRoomConfig!!.mRoomsData.enterRoomScene, "inner_draw")) &&
                (!optExp.disableOptForPreviewEnterRoom() || !isEnterPreviewSmooth)
            ) {
                val mRoomsData2 = enterRoomConfig!!.mRoomsData
                val enterRoomId = mRoomsData2.enterRoomId
                // The room id must be positive and not a prefetched user room. The reported flag
                // plus the lazily made callback keep this to one request per fragment.
                if (enterRoomId > 0L && !mRoomsData2.isPreFetchUserRoom && !enterRoomReported) {
                    enterRoomReported = true
                    if (enterRoomCallback == null) {
                        enterRoomCallback = EnterRoomCallback(this, enterRoomId)
                    }

                    val apiCallback = EnterRoomApiCallback.lazyInstance
                    val cache = EnterRoomCache.getInstance()
                    val config2 = enterRoomConfig
                    if (config2 != null) {
                        val roomsData = config2.mRoomsData
                        if (roomsData != null) {
                            val timeStamps = roomsData.timeStamps
                            if (timeStamps != null) {
                                val stats = enterRoomStats
                                val enterRoomStarTime = timeStamps.enterRoomStarTime
                                val enterRoomStarTimeReal = timeStamps.enterRoomStarTimeReal
                                // Start times are copied into the stats only when both are
                                // positive, so stats that are already set are not overwritten with
                                // zeros.
                                if (stats != null && enterRoomStarTime > 0L && enterRoomStarTimeReal > 0L) {
                                    stats.enterRoomStartTime = enterRoomStarTime
                                    stats.enterRoomStartTimeReal = enterRoomStarTimeReal
                                }
                            }
                        }
                    }

                    // Everything here runs only on a valid cache for this room. The cache is
                    // applied and a leave report is sent. Then the API start time is recorded in
                    // both trackers before the cached enter call is made with the shared callback.
                    if (cache.isCacheValid(config2, enterRoomId)) {
                        cache.applyCache(enterRoomConfig)
                        isEnterRoomMsgOptDone = true
                        preEnterCache = cache.getPreEnterCache(enterRoomConfig)
                        reportLeaveRoom("pre_enter_cache")
                        apiTimeTracker?.recordTime("n_time_api_start")
                        ServiceLocator7.getService(IMessageService::class.java)
                            .messageTimeTracker
                            ?.mark("enter_room_api_start")
                        cache.enterRoom(enterRoomConfig, enterRoomCallback)
                    }
                }
            }
        }

        // dataChannel must be non-null at this point. The level and billboard observers are
        // registered with this fragment passed as owner.
        dataChannel!!.observe(this, UserLevelChannel::class.java, UserLevelObserver())
        dataChannel!!.observe(this, GameBillboardChannel::class.java, GameBillboardObserver(this))
    }
}
