/*
 * Sizes and positions the live video view each time a new stream size arrives. resizeVideoView
 * first exits if the data channel reports picture-in-picture. It then takes the source size from
 * the player, or from a rotated resolution for screen-record streams, and picks a crop ratio for
 * game and PC streams. It publishes the size on the data channel and sets the top margin and the
 * two video offsets. For a LiveTextureView it also sets the scale mode, gravity and layout params
 * for a portrait or landscape screen. The crop ratio in layoutHelper carries over between calls,
 * so one call can depend on what an earlier call chose.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.res.Configuration
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import common.AbilityBinder
import common.AbilityHost3
import app.ui.AnchorLayoutParams
import app.ui.AudioController
import app.ui.BattleData
import app.ui.BattleStateListener
import common.CheckUtils
import common.CropRatio
import common.DataHolder
import app.ui.EmptyExtras
import app.ui.FloatDefaultTypeToken
import common.FragmentComponent
import app.ui.GiftDeviceUtils
import common.IBackgroundListener
import common.ILivePlayEventListener
import common.ILivePlayListener
import common.ILivePlayStateListener
import common.IPlayerEventListener
import common.IPlayerLifecycleListener
import common.IRoomFragmentListener
import common.IRoomPageListener
import app.ui.LandscapeCommentState
import common.LandscapeMargins
import common.LayoutChangeEvent
import app.ui.LiveLog
import app.ui.LiveTextureView
import app.ui.Logger13
import app.ui.PreAdjustPlayer
import common.ResolutionKey
import common.ResourceUtils
import common.RoomComponent
import common.RoomIdChecker
import app.ui.ScaleDefaultTypeToken
import app.ui.ServiceLocator7
import common.StreamDataHolder
import common.VideoSizeKey
import common.VideoSizePairKey
import app.ui.VideoViewParams
import common.ViewRects
import common.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiLiveVideoSizePairData
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LandscapeInteractionMarginData
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.VideoViewTransformChanged
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameEnableIntelligentRotationSetting
import com.bytedance.android.livesdk.livesetting.game.GameLivePcRenderConfigSetting
import com.bytedance.android.livesdk.livesetting.game.GameLiveRenderCuttingSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveWatchLinkMicCohostLayoutFlickOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveWatchLinkMicLayoutFlickOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostNotUseOldArchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostAllowCheckBusinessConditionToAdjustVideoView
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizeAudienceResize
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerSize
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlin.Pair
import online.lihon.tiktok.R

/**
 * Fragment that hosts live playback. Its public fields are the shared state that resizeVideoView
 * reads and writes.
 */
open class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener, ILivePlayStateListener, IRoomPageListener, IRoomFragmentListener, BattleStateListener, IPlayerLifecycleListener, IPlayerEventListener, IBackgroundListener, AbilityHost3, AbilityBinder {
    /**
     * Room id, shown in the updateLayout log tags and checked by RoomIdChecker.isRoomBlocked when
     * choosing the landscape scale mode.
     */
    @JvmField
    var roomId = 0L
    /**
     * Current room. Supplies the stream type, custom tabs, enlarge-view info, game tag and
     * cover/owner data. When it is null, enterRoomConfig data is used where the code offers a
     * fallback.
     */
    @JvmField
    var room: Room? = null
    /**
     * Decides whether the game/PC crop logic runs and which crop branch applies. LiveMode.VIDEO
     * keeps the texture view from being stretched to match its parent.
     */
    @JvmField
    var liveMode: LiveMode? = null
    /**
     * Used as the "studio mode" flag for every mode other than LIVE_STUDIO. LIVE_STUDIO uses
     * fullyHidden instead.
     */
    @JvmField
    var anchorInteractMode = false
    /**
     * Scene source. A scene of 2 or 4 is treated as link mode, a negative scene as no scene, and
     * isAdjusted() blocks the top-margin reset.
     */
    @JvmField
    var animationHelper: PreAdjustPlayer? = null
    /**
     * Key-value store and event bus. It is read for the PIP flag, rotated resolution and audience
     * params, and written with video size, aspect ratio and crop scale.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Fallback for enlarge-view info, game tag and stream type when room lacks them.
     */
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * When non-null and a battle is active or started, the crop mask is dropped for the current
     * call.
     */
    @JvmField
    var secondaryListener: BattleData? = null
    /**
     * Fills the size array through getVideoSize. If this is null, the size stays 0x0 and the game
     * crop step is skipped.
     */
    @JvmField
    var player: AudioController? = null
    /**
     * Vertical offset below a landscape video shown on a portrait screen, top margin included.
     * Only written in that case.
     */
    @JvmField
    var videoOffsetLarge = 0
    /**
     * Half of the video height plus the top margin. Computed alongside videoOffsetLarge.
     */
    @JvmField
    var videoOffsetHalf = 0
    @JvmField
    var fragmentComponent: FragmentComponent? = null
    @JvmField
    var roomComponent: RoomComponent? = null

    /**
     * Wrapper around the video view. resizeVideoView dereferences it with !!, so it must be set
     * before any call with non-zero width and height.
     */
    @JvmField
    var videoView: StreamDataHolder? = null
    /**
     * Holds the video_background view, which is shown for landscape video on a portrait screen and
     * hidden otherwise.
     */
    @JvmField
    var rootView: View? = null
    /**
     * Hidden on the portrait layout path and made visible on the landscape path.
     */
    @JvmField
    var contentView: View? = null
    /**
     * Compared with 1, which is Configuration.ORIENTATION_PORTRAIT, to tell the portrait screen
     * paths apart.
     */
    @JvmField
    var screenOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * When true, blocks the top-margin resets and the co-host/default layout step in portrait.
     */
    @JvmField
    var hasCoverOverlay = false
    @JvmField
    var isPrepared = false
    @JvmField
    var startTime = 0L
    /**
     * When true, suppresses the crop mask, keeps the extra top margin from being applied, and
     * selects the "pk-for-host" scale mode in studio mode.
     */
    @JvmField
    var fullyHidden = false
    /**
     * When true, the crop mask is not applied for this call.
     */
    @JvmField
    var isAudioFocused = false
    @JvmField
    var lastRoomId: Long? = null
    /**
     * Crop ratio chosen for game/PC streams. It is kept across calls and is cleared only when the
     * room has custom tabs. A ratio of 0 means the later "ratio > 0" checks ignore it.
     */
    @JvmField
    var layoutHelper: CropRatio? = null

    lateinit var dataHolder: DataHolder

    /**
     * width and height only gate the call and decide orientation (w > h); the size pushed to the
     * view comes from the player or the rotated resolution. defaultHeight is the fallback when the
     * screen height reads 0. from is used only in logs. anchorLayoutParams can turn off
     * auto-adjust and affects the landscape scale mode.
     */
    fun resizeVideoView(width: Int, height: Int, defaultHeight: Int, from: String?, anchorLayoutParams: AnchorLayoutParams?) {
        val pipChannel = dataChannel
        // While in picture-in-picture nothing is resized or published, so the layout keeps its
        // last state.
        if (pipChannel != null && pipChannel.require0(PIPStatusData::class.java) as Boolean) {
            return
        }
        LiveLog.info("RenderView", " resizeVideoView:width: $width,height: $height,$from")
        // A zero width or height makes the whole call do nothing, including the data-channel
        // publishes.
        if (width != 0 && height != 0) {
            // size[0] is the video width and size[1] the height. It stays 0x0 if no size source
            // fills it.
            val size = IntArray(2)
            var w = width
            var h = height
            if (TtliveGameEnableIntelligentRotationSetting.isEnable()) {
                val screenSize =
                    dataChannel?.require0(ResolutionKey::class.java) as Pair<*, *>?
                val room = this.room
                // For screen-record rooms with a known rotated resolution, that pair replaces both
                // the orientation inputs (w, h) and the video size.
                if (room != null && room.streamType == LiveMode.SCREEN_RECORD && screenSize != null) {
                    w = screenSize.first as Int
                    h = screenSize.second as Int
                    size[0] = screenSize.first as Int
                    size[1] = screenSize.second as Int
                    Logger13.logInfo(
                        "GameLiveCommentSeiHelper",
                        "use rotatedResolution:" + size[0] + "x" + size[1]
                    )
                } else {
                    player?.getVideoSize(size)
                    Logger13.logInfo(
                        "GameLiveCommentSeiHelper",
                        "use mRoomPlayer.getVideoSize:" + size[0] + "x" + size[1]
                    )
                }
            } else {
                player?.getVideoSize(size)
            }
            // Picks the crop ratio for game and PC streams; leaving the block early keeps the previous one.
            run {
                // Runs only with a known video size and a game or PC live mode. Otherwise
                // layoutHelper keeps whatever an earlier call set.
                if (size[0] != 0 && size[1] != 0 && LiveMode.isWatchGameLiveOrPCLive(liveMode)) {
                    val hasCustomTabs =
                        room?.customTabInfo?.customTabs?.customTabList?.let { !it.isEmpty() }
                    // Non-empty custom tabs clear the crop, so the video is shown uncropped.
                    val v3Hidden = CheckUtils.isTrue(hasCustomTabs)
                    if (v3Hidden) {
                        layoutHelper = null
                    } else if (size[0] <= size[1]) {
                        val room = this.room
                        val config = enterRoomConfig
                        // A null setting value passes here, because only an explicit false blocks
                        // it.
                        if (GameLivePcRenderConfigSetting.getValue() != false && !ServiceLocator7.getService(
                                IHostPad::class.java
                            ).isPadDisabled()
                        ) {
                            // Enlarge info comes from the room first, then from the entry config's
                            // room data.
                            val enlargeViewInfo = room?.enlargeViewInfo
                                ?: config?.mRoomsData?.enlargeView
                            // Continues only when CheckUtils.isNotFalse returns false for the
                            // enlarge flag.
                            if (!CheckUtils.isNotFalse(enlargeViewInfo?.enablerEnlargeView)) {
                                Logger13.logDebug(
                                    "FeedGameLiveCuttingHelper",
                                    "getPCPortraitAdaptScreenConfig = " + enlargeViewInfo?.portraitView
                                )
                                if (enlargeViewInfo != null) {
                                    val portraitView = enlargeViewInfo.portraitView
                                    // The crop is stored with ratio 0 and the portrait value, so
                                    // the ratio-based mask and offsets below treat it as having no
                                    // ratio.
                                    if (portraitView > 0) {
                                        layoutHelper = CropRatio(0f, portraitView)
                                    }
                                }
                            }
                        }
                    } else {
                        val streamType = liveMode
                        // Landscape video from a studio or third-party PC stream uses the
                        // landscape enlarge setting.
                        if (streamType == LiveMode.LIVE_STUDIO || streamType == LiveMode.THIRD_PARTY) {
                            val room = this.room
                            val config = enterRoomConfig
                            if (GameLivePcRenderConfigSetting.getValue() != false && !ServiceLocator7.getService(
                                    IHostPad::class.java
                                ).isPadDisabled()
                            ) {
                                val enlargeViewInfo = room?.enlargeViewInfo
                                    ?: config?.mRoomsData?.enlargeView
                                if (!CheckUtils.isNotFalse(enlargeViewInfo?.enablerEnlargeView)) {
                                    val landscapeView = enlargeViewInfo?.landscapeView
                                    Logger13.logDebug(
                                        "FeedGameLiveCuttingHelper",
                                        "getPCLandscapeCuttingRatio = " + landscapeView
                                    )
                                    if (landscapeView != null) {
                                        // 1 gives a 1.33 crop and 2 a 1.0 crop. Any other value
                                        // leaves the run block and keeps the previous
                                        // layoutHelper.
                                        layoutHelper = when (landscapeView) {
                                            1 -> CropRatio(1.33f, 0)
                                            2 -> CropRatio(1f, 0)
                                            else -> return@run
                                        }
                                    }
                                }
                            }
                        } else {
                            val dataChannel = dataChannel
                            // The aspect ratio is stored only once per channel. For example,
                            // 1920x1080 stores 1.777…, and later calls do not overwrite it.
                            if (dataChannel != null && dataChannel.require0(
                                    FloatDefaultTypeToken::class.java
                                ) == null
                            ) {
                                val videoAspectRatio =
                                    size[0].toFloat() / size[1]
                                this.dataChannel!!.store(
                                    FloatDefaultTypeToken::class.java,
                                    videoAspectRatio
                                )
                            }
                            // Maps the live mode to the numeric stream type the cutting setting
                            // expects, for example SCREEN_RECORD to 4. Any other mode maps to 0.
                            val streamType = when (liveMode) {
                                LiveMode.THIRD_PARTY -> 1
                                LiveMode.SCREEN_RECORD -> 4
                                LiveMode.LIVE_STUDIO -> 6
                                else -> 0
                            }
                            // The game tag id comes from the room, then from the entry config's
                            // room data, and stays 0 if neither has one.
                            var tagId: Long = 0
                            val room = this.room
                            if (room != null && room.gameTagDetail != null) {
                                tagId = room.gameTagDetail.gameTagId
                            } else {
                                val enterRoomConfig2 = enterRoomConfig
                                val data = enterRoomConfig2?.mRoomsData
                                if (enterRoomConfig2 != null && data != null && data.gameTagDetail != null) {
                                    tagId = data.gameTagDetail.gameTagId
                                }
                            }
                            val targetCuttingData =
                                GameLiveRenderCuttingSetting.getTargetCuttingData(
                                    size[0], size[1], streamType, tagId
                                )
                            // A null result or a null target ratio leaves layoutHelper as it was.
                            if (targetCuttingData != null) {
                                val targetRatio = targetCuttingData.targetRatio
                                if (targetRatio != null) layoutHelper = CropRatio(
                                    targetRatio, 0
                                )
                            }
                            // Publishes the crop ratio only when it is positive. This can be a
                            // ratio kept from an earlier call.
                            val ratio = layoutHelper?.ratio?.takeIf { it > 0f }
                            if (ratio != null) this.dataChannel?.store(
                                ScaleDefaultTypeToken::class.java, ratio
                            )
                        }
                    }
                }
            }
            val secondary = secondaryListener
            // The mask is null during a battle, or when fullyHidden or isAudioFocused is set. The
            // && binds tighter than ||, so those two flags apply even without a secondary
            // listener.
            val overlayMask = if (secondary != null && (secondary.isBattleActive() || secondaryListener!!.isBattleStarted())
                || fullyHidden || isAudioFocused
            ) null else layoutHelper
            val channel = dataChannel
            if (channel != null) {
                // The same size pair is stored under two keys and published once, so both stored
                // and live readers see it.
                channel.store(VideoSizeKey::class.java, Pair(size[0], size[1]))
                dataChannel?.publish(MultiLiveVideoSizePairData::class.java, Pair(size[0], size[1]))
                dataChannel?.store(VideoSizePairKey::class.java, Pair(size[0], size[1]))
            }
            val viewHolder = videoView
            // The view must have FrameLayout params here, or this cast throws.
            val params = viewHolder!!.layoutParams() as FrameLayout.LayoutParams
            // Landscape video on a portrait screen.
            if (w > h && screenOrientation == 1) {
                val preAdjustResolver = animationHelper
                // With the resize optimisation on, link mode means scene 2 or 4, or the interact
                // service's link mode when there is no helper. With it off, link mode means the
                // link has started.
                val hasLinkMode = if (LinkmicRtcRatioOptimizeAudienceResize.isEnable()) {
                    if (preAdjustResolver != null) preAdjustResolver.getScene() == 2 || preAdjustResolver.getScene() == 4 else ServiceLocator7.getService(
                        IInteractService::class.java
                    ).isLinkMode()
                } else {
                    ServiceLocator7.getService(IInteractService::class.java)
                        .isLinkStarted()
                }
                // Outside link mode and when not hidden, the top margin is set to ITEM_SPACING.
                if (!hasLinkMode && !fullyHidden) {
                    params.topMargin = ITEM_SPACING
                }
                // Uses defaultHeight when the adjusted screen size reads 0.
                var realHeight = ViewVisibility.adjustSize(ResourceUtils.getScreenSize())
                if (realHeight == 0) {
                    realHeight = defaultHeight
                }
                // With a crop, for example realHeight 1080 and ratio 1.33, large is 812 and half
                // is 406, each plus the margin. Without a crop and a 1920x1080 video, integer math
                // gives 1080*1080/1920 = 607 and 607/2 = 303.
                if (overlayMask != null && overlayMask.ratio > 0) {
                    val realHeightForWH = realHeight / overlayMask.ratio
                    videoOffsetLarge = realHeightForWH.toInt() + params.topMargin
                    videoOffsetHalf = (realHeightForWH / 2f).toInt() + params.topMargin
                } else {
                    videoOffsetLarge = realHeight * h / w + params.topMargin
                    videoOffsetHalf = realHeight * h / w / 2 + params.topMargin
                }
                // Shows the background behind the letterboxed landscape video if it is not already
                // visible (0 is View.VISIBLE).
                if (rootView != null) {
                    val backgroundView = rootView!!.findViewById<View>(R.id.video_background)
                    if (backgroundView != null && backgroundView.visibility != 0) {
                        ViewUtils.setViewVisibility(0, backgroundView)
                    }
                }
            } else {
                // Portrait video under the player-size optimisation clears the margin for
                // non-PC/game stream types with no scene set and no cover.
                if (LinkmicRtcRatioOptimizePlayerSize.isEnable() && w < h) {
                    val streamType =
                        if (enterRoomConfig != null && enterRoomConfig!!.mRoomsData != null) {
                            val roomsStreamType = enterRoomConfig!!.mRoomsData.streamType
                            val extras = EmptyExtras.VALUES
                            roomsStreamType
                        } else {
                            null
                        }
                    if (streamType != LiveMode.THIRD_PARTY && streamType != LiveMode.SCREEN_RECORD && streamType != LiveMode.LIVE_STUDIO && animationHelper != null && animationHelper!!.getScene() < 0 && !hasCoverOverlay) {
                        params.topMargin = 0
                    }
                }
                // Clears the margin when nothing has adjusted the layout, no link has started, and
                // the scene check passes.
                if (!hasCoverOverlay && !fullyHidden) {
                    val resolver = animationHelper
                    if ((resolver == null || !resolver.isAdjusted()) && !ServiceLocator7.getService(IInteractService::class.java)
                            .isLinkStarted() && !isSceneUnset()
                    ) {
                        params.topMargin = 0
                    }
                }
                // Reaching here with w > h means the screen is not portrait. PC/game stream types
                // then get no top margin when CheckUtils.isValidOrientation passes.
                if (w > h) {
                    val streamType =
                        if (enterRoomConfig != null && enterRoomConfig!!.mRoomsData != null) {
                            val roomsStreamType = enterRoomConfig!!.mRoomsData.streamType
                            val extras = EmptyExtras.VALUES
                            roomsStreamType
                        } else {
                            null
                        }
                    if ((streamType == LiveMode.THIRD_PARTY || streamType == LiveMode.SCREEN_RECORD || streamType == LiveMode.LIVE_STUDIO) && CheckUtils.isValidOrientation(
                            screenOrientation
                        )
                    ) {
                        params.topMargin = 0
                    }
                }
                // Hides the background (8 is View.GONE) when the video is not letterboxed on a
                // portrait screen.
                if (rootView != null) {
                    val backgroundView = rootView!!.findViewById<View>(R.id.video_background)
                    if (backgroundView != null && backgroundView.visibility != 8) {
                        ViewUtils.setViewVisibility(8, backgroundView)
                    }
                }
            }
            // Applies the margin changes before the texture-view handling below, which may push a
            // second layout.
            videoView!!.updateLayout(
                params,
                "resizeVideoView_5995 from: $from;roomId =$roomId"
            )
            // Calls setPlaying(false) on the pull-stream listener's player when one exists.
            ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener()
                ?.let {
                    if (it.player != null) {
                        it.player.setPlaying(false)
                    }
                }
            // Scale mode, gravity and the second layout pass apply only to LiveTextureView.
            if (videoView != null && videoView!!.view is LiveTextureView) {
                // When the business-condition setting is on and the anchor layout is already
                // adjusted, auto-adjust is off and the width, height and gravity set here are left
                // alone.
                val disableAutoAdjust = (CohostAllowCheckBusinessConditionToAdjustVideoView.enable()
                        && anchorLayoutParams != null && anchorLayoutParams.isAdjusted)
                val enableAutoAdjust = !disableAutoAdjust
                var viewParam: FrameLayout.LayoutParams? = null
                // The params are changed only when the parent is a FrameLayout. Otherwise
                // viewParam stays null and the second updateLayout is skipped.
                if (videoView!!.parentView() != null && videoView!!.parentView() is FrameLayout) {
                    viewParam =
                        videoView!!.layoutParams() as FrameLayout.LayoutParams
                    if (liveMode != LiveMode.VIDEO && enableAutoAdjust
                        && !ServiceLocator7.getService(IPadMultiScreenService::class.java).isMultiScreenEnabled()
                    ) {
                        // -1 is MATCH_PARENT, so the view fills its parent. This is skipped for
                        // VIDEO mode and in pad multi-screen.
                        viewParam.width = -1
                        viewParam.height = -1
                    }
                }
                // Portrait screen that is not showing a landscape game stream.
                if (screenOrientation == 1 && !isLandscapeGameLive()) {
                    if (contentView != null) {
                        ViewUtils.setViewVisibility(8, contentView!!)
                    }
                    // For LIVE_STUDIO this follows fullyHidden, and for all other modes
                    // anchorInteractMode.
                    val liveStudioMode: Boolean =
                        if (liveMode == LiveMode.LIVE_STUDIO) fullyHidden else anchorInteractMode
                    val paramsChannel = dataChannel
                    // True whenever audience video params are stored, and it then blocks the
                    // non-game scale mode.
                    val isFinishing = paramsChannel != null && paramsChannel.require0(
                        AudienceVideoViewParams::class.java
                    ) != null
                    if (w > h) {
                        // Landscape video on a portrait screen gets scale mode 4 with the crop
                        // ratio when a positive mask exists outside studio mode, and mode 0
                        // otherwise.
                        if (!liveStudioMode && overlayMask != null && overlayMask.ratio > 0 && screenOrientation == 1) {
                            (videoView!!.view as LiveTextureView).setTargetScaleResolution(
                                overlayMask.ratio
                            )
                            (videoView!!.view as LiveTextureView).setScaleMode(
                                4, "game_ultra_wide_cropped"
                            )
                        } else {
                            (videoView!!.view as LiveTextureView).setScaleMode(
                                0, "game"
                            )
                        }
                        if (viewParam != null && enableAutoAdjust) {
                            viewParam.gravity = Gravity.CENTER_HORIZONTAL
                        }
                        // Called on every landscape-video pass of the portrait layout.
                        updateBackground(false)
                    } else {
                        // Portrait video uses scale mode 0 centred only when GiftDeviceUtils is
                        // supported in mode 0, studio mode is off, and no audience params exist.
                        if (GiftDeviceUtils.isSupported() && GiftDeviceUtils.getMode() == 0 && !liveStudioMode && !isFinishing) {
                            (videoView!!.view as LiveTextureView).setScaleMode(
                                0, "non-game"
                            )
                            if (viewParam != null) {
                                viewParam.gravity = Gravity.CENTER
                            }
                        } else if (liveStudioMode) {
                            if (fullyHidden) {
                                (videoView!!.view as LiveTextureView).setScaleMode(
                                    3, "pk-for-host"
                                )
                            } else if (!MultiCohostRoomLoadingOptSetting.isEnable() || !CoHostNotUseOldArchSetting.value) {
                                (videoView!!.view as LiveTextureView).setScaleMode(2, "pk")
                            }
                            if (viewParam != null && (!MultiCohostRoomLoadingOptSetting.isEnable() || !CoHostNotUseOldArchSetting.value)) {
                                viewParam.gravity = Gravity.CENTER_HORIZONTAL
                            }
                        } else {
                            val resolver = animationHelper
                            if (viewParam != null) {
                                // A missing helper counts as scene -1.
                                val linkMode = resolver?.getScene() ?: -1
                                if (!fullyHidden && !hasCoverOverlay) {
                                    // With no scene, the scene check decides. Scene 2 needs both
                                    // flick-opt settings on. Scene 4 always qualifies.
                                    val shouldUseCoHost = if (linkMode == -1) isSceneUnset()
                                    else linkMode == 2 && LiveWatchLinkMicLayoutFlickOptSetting.value && LiveWatchLinkMicCohostLayoutFlickOptSetting.value
                                    if (linkMode == 4 || shouldUseCoHost) {
                                        val videoTextureView = videoView!!.view as LiveTextureView
                                        videoTextureView.setScaleMode(
                                            2, "normal-mode 111"
                                        )
                                        if (dataChannel != null && dataChannel!!.require0(
                                                AudienceVideoViewParams::class.java
                                            ) != null
                                        ) {
                                            val requiredAudienceParams =
                                                dataChannel!!.require0(AudienceVideoViewParams::class.java) as VideoViewParams?
                                            if (requiredAudienceParams != null) {
                                                Logger13.logDebug(
                                                    "LivePlayFragment",
                                                    "apply AudienceVideoViewParams, width=" + requiredAudienceParams.width + ",height=" + requiredAudienceParams.height + ",top=" + requiredAudienceParams.top + ", source=" + requiredAudienceParams.source + ", from=" + requiredAudienceParams.from
                                                )
                                                // Stored audience params replace the computed layout
                                                // params entirely.
                                                viewParam =
                                                    requiredAudienceParams.toLayoutParams()
                                            }
                                        } else applyDefaultLayout(defaultHeight, viewParam)
                                    } else applyDefaultLayout(defaultHeight, viewParam)
                                }
                            }
                        }
                        // Runs for every non-studio portrait-video pass, including one where
                        // viewParam is null.
                        if (!liveStudioMode) {
                            adjustWatchLayout(w, h, viewParam, overlayMask)
                        }
                    }
                    // The portrait path always sends LayoutChangeEvent(false, false) after
                    // choosing the scale mode.
                    onEvent(LayoutChangeEvent(false, false))
                } else {
                    // Landscape screen path. It also covers a landscape game stream on a portrait
                    // screen.
                    val videoPhoneView = videoView!!.view as LiveTextureView
                    val rect: Rect = ViewRects.SHARED_RECT
                    // Scale mode 0 applies only for a room that is not blocked, under any one of
                    // these: a pad layout with mode 1, the landscape link-mic setting off, no live
                    // link session together with a failed orientation, pad or layout-mode-0 check,
                    // or a locked landscape. Every other case uses mode 3.
                    val displayMode =
                        if (!RoomIdChecker.isRoomBlocked(roomId) && (isPadLayout()
                                    && anchorLayoutParams != null && anchorLayoutParams.layoutMode == 1
                                    || !LiveSdkLinkMicLandscapeSetting.isEnable()
                                    || !ServiceLocator7.getService(
                                IInteractService::class.java
                            ).isLinkSessionAlive() && (!CheckUtils.isValidOrientation(
                                ResourceUtils.ORIENTATION
                            ) || !isPadLayout() || anchorLayoutParams == null || anchorLayoutParams.layoutMode != 0)
                                    || ResourceUtils.isLandscapeLocked())
                        ) 0
                        else 3
                    videoPhoneView.setScaleMode(
                        displayMode,
                        "horzontal-screen"
                    )
                    viewParam?.gravity = Gravity.CENTER
                    // On a pad in a valid orientation, the first event flag is false. Otherwise it
                    // is the inverse of the landscape comment state.
                    if (CheckUtils.isValidOrientation(ResourceUtils.ORIENTATION) && ServiceLocator7.getService(
                            IHostPad::class.java
                        ).isPad()
                    ) {
                        onEvent(LayoutChangeEvent(false, false))
                    } else {
                        onEvent(LayoutChangeEvent(!LandscapeCommentState.isCommentOn(), false))
                    }
                    // computeMargins fills left, top, right and bottom in that order, and they are
                    // published as LandscapeInteractionMarginData.
                    val margins = IntArray(4)
                    computeMargins(w, h, margins)
                    if (dataChannel != null) {
                        val margin = LandscapeMargins().apply {
                            left = margins[0]
                            top = margins[1]
                            right = margins[2]
                            bottom = margins[3]
                        }
                        dataChannel?.publish(
                            LandscapeInteractionMarginData::class.java,
                            margin
                        )
                    }
                    // The content view is made visible. It gets the parsed solid background only
                    // when the room has a cover or an owner avatar.
                    if (contentView != null) {
                        ViewUtils.setViewVisibility(0, contentView!!)
                        if (contentView != null
                            && room != null
                            && (room!!.cover != null || room!!.owner != null && room!!.owner.avatarMedium != null)
                        ) {
                            ViewUtils.setViewVisibility(0, contentView!!)
                            contentView!!.setBackgroundColor(ColorProtector.parseColor("#000000"))
                        }
                    }
                }
                (videoView!!.view as LiveTextureView).setVideoSize(size[0], size[1])
                // The second layout pass applies the gravity, size or audience params chosen
                // above.
                if (viewParam != null) {
                    videoView!!.updateLayout(
                        viewParam,
                        "resizeVideoView_6101 from: $from;roomId =$roomId"
                    )
                }
            }
            // Tells data-channel listeners the video view was re-laid out, passing the view
            // itself.
            if (videoView != null && videoView!!.view != null) {
                dataChannel?.publish(
                    VideoViewTransformChanged::class.java, videoView!!.view as View
                )
            }
        }
    }

    /**
     * ITEM_SPACING is the top margin applied to landscape video on a portrait screen outside link
     * mode. It is 0 here.
     */
    companion object {
        @JvmField
        val ITEM_SPACING: Int = 0
    }
}
