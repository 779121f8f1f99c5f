/*
 * Implements the play fragment of a live room: companion helpers build local image requests,
 * classify rooms, compare strings, crop bitmaps, map recall scenes to live modes and report entry
 * diagnosis, while the instance side sizes the player, sends a pre-enter room request, adjusts the
 * landscape canvas, publishes room info to the data channel, tears the player down and records
 * first-frame block data. Shared mutable state (player, dataChannel, landscapeCanvasAdjuster,
 * enterRoomSession, room and the end fragments) is read by most methods, each of which returns
 * quietly when what it needs is null. refreshPlayerLayout routes into applyLandscapeLayout, and
 * preEnterRoom needs enterRoomConfig and its rooms data to be set before it is called.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import app.ui.AbilityHost2
import app.ui.AdLogUtils
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockInfoKey
import app.ui.CanvasParams
import app.ui.DataChannelAware
import app.ui.DecodeOptionsWrapper
import app.ui.EnterErrorAction
import app.ui.EnterParamsBuilder
import app.ui.EnterRoomCallback
import app.ui.EnterRoomHelper2
import app.ui.EnterRoomHost
import app.ui.EnterRoomRequestQueue
import app.ui.EnterSuccessAction
import app.ui.EpiFeatureParams
import app.ui.EpiFeatureUtils
import app.ui.FragmentHost3
import app.ui.ImageRequest4
import app.ui.ImageRequestCreator
import app.ui.ImageResizeSpec
import app.ui.IoScheduler
import app.ui.LandscapeCanvasAdjuster
import app.ui.LandscapeCommentState
import app.ui.LandscapeDialogGuard
import app.ui.LiveEffectHelper
import app.ui.LiveEnterStateMachine
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LocalFile
import app.ui.ResourceUtils
import app.ui.RoomDetailChannel
import app.ui.RoomEnterReporter
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomRequestKeys
import app.ui.RoomTagChannel
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.StringUtils5
import app.ui.ThemeFlags2
import app.ui.TraceLogger
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.WidgetHolder2
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.game.LandExpWebAdaptVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentPaymentDialogVisibilityChannel
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveScrollUpInterceptOpt
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.game.model.AccessRecallMessage
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerSize
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchRoomEnterDiagnosisSetting
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveTrimStreamDataExp
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveEnablePlayerSetTimeoutSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livesdkapi.host.IHostSignalService
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import java.util.HashMap
import online.lihon.tiktok.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment hosting live playback; besides the interfaces it implements, the methods below depend
 * only on fields that are assigned from outside, so each must cope with them still being null.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, LiveRoomCallbacks2, RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks3, LivePlayCallback, AbilityHost2, ScopeProvider {
    public var roomId = 0L
    public var room: Room? = null

    public var enterRoomSession: EnterRoomHelper2? = null
    public var player: AudioController? = null
    public var container: ViewGroup? = null
    public var landscapeCanvasAdjuster: LandscapeCanvasAdjuster? = null
    public var audienceEndFragment: LiveNewAudienceEndFragment? = null
    public var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    public var recommendSwipeWidget: RecommendSwipeOptWidget? = null
    public var streamId: String? = null
    public var widgetHolder: WidgetHolder2? = null

    public var isFragmentResumed: Boolean = false

    public var enterRoomConfig: EnterRoomConfig? = null
    /**
     * The host wraps this fragment, and preEnterRoom reads enterRoomConfig, enterRoomSession and
     * dataChannel back through host.fragment rather than through this.
     */
    public val enterRoomRequestQueue: EnterRoomRequestQueue =
        EnterRoomRequestQueue(EnterRoomHost(this))
    public var pendingTag: String? = null

    public var isCloseRequested = false
    public var isStarted = false

    /**
     * Volatile so a handler published on one thread is visible to others; obtainPlayerHandler
     * fills it lazily.
     */
    @Volatile
    public var playerHandler: BPEAHandler? = null
    public var mainViewReadyToReveal = false
    /**
     * Set only in stopAndDestroyPlayer, and only when a player existed to stop.
     */
    public var hasPredictExited = false
    /**
     * Holds the first non-empty first-frame block info seen by recordPlayerBlockInfo; later values
     * never replace it.
     */
    public var audioTag: String? = null

    public var dataChannel: DataChannel? = null

    public val appLifecycleCallback = LiveEnterStateMachine(this)

    companion object {
        // Builds an image request for a file path, resizing only when both sizes are positive, so
        // passing 0 for either keeps the decoded size.
        fun buildLocalImageRequest(width: Int, height: Int, path: String): ImageRequest4 {
            val builder = ImageRequestCreator.fromUri(Uri.fromFile(LocalFile(path)))
            if (width > 0 && height > 0) {
                builder.resizeSpec = ImageResizeSpec(width, height)
            }
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1080x1920 image
            // takes about 4.1 MB instead of about 8.3 MB, at the cost of alpha and colour depth.
            if (ThemeFlags2.useLowMemoryBitmap()) {
                builder.decodeOptions = DecodeOptionsWrapper(
                    ImageDecodeOptionsBuilder().apply {
                        setBitmapConfig(Bitmap.Config.RGB_565)
                    }
                )
            }
            return builder.build()
        }

        // Checks run in order, so a room flagged both screenshot and audio reports "game"; only a
        // null room yields "other", and a room with none of the flags yields "video".
        fun getRoomType(room: Room?): String {
            return if (room == null) "other"
            else if (room.isScreenshot) "game"
            else if (room.isThirdParty) "thirdparty"
            else if (room.isLiveTypeAudio) "audio"
            else "video"
        }

        fun isScrollUpInterceptEnabled(): Boolean = LiveScrollUpInterceptOpt.enable()

        fun supportsLowLatency(room: Room?): Boolean =
            room != null && room.isSupportLowLatency
        // Returns null for an empty scheme, invalid JSON or a missing "product_num" key; if the
        // key exists but cannot be read as a number, optLong yields 0 rather than null.
        fun parseProductNum(scheme: String?): Long? {
            return if (TextUtils.isEmpty(scheme)) null else try {
                val jsonObject = JSONObject(scheme)
                if (!jsonObject.has("product_num")) null else jsonObject.optLong("product_num")
            } catch (e: JSONException) {
                null
            }
        }

        // Crops the centre of the bitmap to at most the screen size and recycles the source, so
        // callers must not use the source afterwards; returns null only when the source was
        // already recycled.
        fun cropCenterBitmap(source: Bitmap): Bitmap? {
            val screenWidth = ResourceUtils.getScreenWidth()
            val screenHeight = ResourceUtils.getScreenHeight()

            val imgWidth = source.width
            val imgHeight = source.height

            // 必须大于屏幕才裁剪
            val startX = if (screenWidth < imgWidth) (imgWidth - screenWidth) / 2 else 0
            // Example: screen 1080x2400 and image 1440x2400 give startX = (1440-1080)/2 = 180 and
            // startY = 0, producing a 1080x2400 crop.
            val startY = if (screenHeight < imgHeight) (imgHeight - screenHeight) / 2 else 0

            val finalWidth = Math.min(screenWidth, imgWidth)
            val finalHeight = Math.min(screenHeight, imgHeight)

            return if (!source.isRecycled) {
                val target = Bitmap.createBitmap(source, startX, startY, finalWidth, finalHeight).also {
                    source.recycle()
                    // Records where the source was recycled so later drawing of that recycled
                    // bitmap can be traced to this point.
                    BitmapCrashChecker.recordBitmapRecyclePoint(source)
                }

                target
            } else {
                null
            }
        }

        // True when the strings are equal ignoring case, or when the longer one contains the
        // shorter one case-sensitively; "ABC" with "abc" matches via equals, but "ABC" with "ab"
        // does not.
        fun isFuzzyMatch(a: String?, b: String?): Boolean {
            if (a.isNullOrEmpty() || b.isNullOrEmpty()) return false
            if (a.equals(b, ignoreCase = true)) return true

            return (if (a.length >= b.length) a else b)
                .contains(if (a.length >= b.length) b else a)
        }

        fun isStrictlySubstring(a: String?, b: String?): Boolean {
            // Unlike isFuzzyMatch this is directional: a must be strictly longer than b and
            // contain it, so ("live", "liv") is true but ("liv", "live") is false.
            return !a.isNullOrEmpty() && !b.isNullOrEmpty() && a.length > b.length && a.contains(b)
        }

        /**
         * 从生命周期中恢复横屏画布状态
         */
        fun refreshPlayerLayout(fragment: LivePlayFragment) {
            TraceLogger.beginSection("LivePlayFragment@afba.onResume\$1L")

            // Does nothing until both the adjuster and the container exist, so calling this before
            // the view is set up has no effect.
            if (fragment.landscapeCanvasAdjuster != null && fragment.container != null) {
                // Full-height landscape layout applies only to a landscape phone; tablets in
                // landscape take the same reset path as portrait.
                val needFullHeight = ViewUtils4.isLandscape(ResourceUtils.appContext) &&
                    !ServiceLocator7.get(IHostPad::class.java).isPad

                if (needFullHeight) {
                    // Transform is skipped while the landscape comment state is active, which
                    // sends applyLandscapeLayout down its dialog-visibility checks instead.
                    fragment.applyLandscapeLayout(
                        mode = ResourceUtils.getDimensionPixelSize(R.dimen.av2),
                        isTransform = !LandscapeCommentState.isActive(),
                        animate = false
                    )
                } else {
                    // Mode 0 without transform or animation, bypassing the dialog checks in
                    // applyLandscapeLayout.
                    fragment.landscapeCanvasAdjuster?.adjust(0, false, false)
                }
            }

            TraceLogger.endSection("LivePlayFragment@afba.onResume\$1L")
        }

        fun getLiveModeFromScene(accessRecallMessage: AccessRecallMessage?): LiveMode {
            // A null message and any scene not listed below both map to VIDEO.
            return if (accessRecallMessage == null) LiveMode.VIDEO
            else when (accessRecallMessage.scene) {
                "LIVE_STUDIO_AUDIENCE", "LIVE_STUDIO" -> LiveMode.LIVE_STUDIO
                "OBS", "OBS_AUDIENCE" -> LiveMode.THIRD_PARTY
                "MOBILE_GAME_AUDIENCE", "MOBILE_GAME" -> LiveMode.SCREEN_RECORD
                else -> LiveMode.VIDEO
            }
        }
        fun reportEnterRoomDiagnosis() {
            // Each report runs in its own runCatching, so a failure or missing service in the
            // first does not prevent the second.
            if (!LiveWatchRoomEnterDiagnosisSetting.isEnabled()) return
            runCatching {
                ServiceLocator7.get(IHostConfig::class.java)?.reportScene("live_watch_room_entering", null)
            }
            runCatching {
                ServiceLocator7.get(IHostPerformanceOpt::class.java)?.onSceneEnter("live_watch_room_entering")
            }
        }
    }

    public fun adjustVideoSize() {
        // Resets the player view layout before reading the video size, so the reset happens even
        // when the size turns out to be unknown.
        val player = player ?: return
        resetPlayerViewLayout()
        val videoSize = IntArray(2)
        // The setting chooses between reading the size directly and a cached value; both fill
        // index 0 with width and index 1 with height.
        if (LinkmicRtcRatioOptimizePlayerSize.isEnable()) {
            player.getVideoSizeNoCache(videoSize)
        } else {
            player.getVideoSize(videoSize)
        }
        // A zero width or height means no size is known yet, so playback is not started with an
        // invalid aspect.
        if (videoSize[0] == 0 || videoSize[1] == 0) return
        startPlayback(videoSize[0], videoSize[1], ViewVisibility.getDisplayWidth(context), "adjust")
    }

    /**
     * Creates the handler on the looper from LiveEffectHelper on first call and reuses it
     * afterwards.
     */
    public fun obtainPlayerHandler(): Handler =
        playerHandler ?: BPEAHandler(LiveEffectHelper.getLooper()).also {
            playerHandler = it
        }

    public override fun preEnterRoom() {
        val queue = enterRoomRequestQueue
        val config = (queue.host as EnterRoomHost).fragment.enterRoomConfig ?: return
        val roomsData = config.mRoomsData ?: return
        val targetRoomId = roomsData.roomId
        // Skips invalid room ids, and a queue that already requested or has a pending request, so
        // repeated calls send at most one request.
        if (targetRoomId <= 0L || queue.requested || queue.hasPendingRequest()) return

        if (queue.subscription != null) {
            // Drops any earlier subscription before starting a new one.
            queue.cancelRequest()
        }
        var fromSharedLink = true
        // Marked before the request is built so a call made while this one runs returns at the
        // guard above.
        queue.requested = true
        val requestId = System.currentTimeMillis().toString()
        val enterParams = HashMap<String, String>()
        enterParams["room_enter_request_id"] = requestId
        enterParams["smart_enter_scene"] = "smart_pre_enter"
        var shareFromUserId = roomsData.shareFromUserId
        // The sharer id comes from the log data only for a share deep link with the host setting
        // on; otherwise the rooms-data id is kept and share_source is not added later.
        if (roomsData.fromShareDeepLink && ServiceLocator7.get(IHostSetting::class.java).enableShareLinkSource()) {
            shareFromUserId = config.mLogData.shareFromUserId
        } else {
            fromSharedLink = false
        }
        val reporter = RoomEnterReporter.instance
        val logRequestId = config.mLogData.requestId
        val enterType = roomsData.enterType
        val roomLabels = roomsData.roomLabels
        val host = queue.host as EnterRoomHost
        val session = host.fragment.enterRoomSession
        // Source combines the merged entrance and the enter method when both are known
        val enterSource = if (session != null) {
            if (!TextUtils.isEmpty(session.enterSource)) {
                session.enterSource
            } else if (!TextUtils.isEmpty(session.enterFromMerge)) {
                if (TextUtils.isEmpty(session.enterMethod)) session.enterFromMerge
                else StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append(session.enterFromMerge).append("-")
                        .append(session.enterMethod)
                )
            } else {
                ""
            }
        } else if (!TextUtils.isEmpty(roomsData.enterFromMergeRecommend)) {
            roomsData.enterFromMergeRecommend
        } else if (!TextUtils.isEmpty(roomsData.enterFromMerge)) {
            if (TextUtils.isEmpty(roomsData.enterMethod)) roomsData.enterFromMerge
            else StringBuilderUtils.release(
                StringBuilderUtils.acquire().append(roomsData.enterFromMerge).append("-")
                    .append(roomsData.enterMethod)
            )
        } else {
            ""
        }
        val liveReason = config.mLogData.liveReason
        val logParams: HashMap<String, String> =
            AdLogUtils.toStringMap(AdLogUtils.buildLogParams(null, host.fragment.dataChannel, ""))
        val enableTrim = LiveTrimStreamDataExp.isEnableTrim(config)
        val enterFromMerge = roomsData.enterFromMerge
        val enterMethod = roomsData.enterMethod
        val ecParams = HashMap<String, String>()
        ecParams["ecommerce_use_async_load"] = config.mECData.isPrefetchPinEnabled.toString()
        val fromPortalId = config.mLogData.fromPortalId
        val isFresh = roomsData.isFresh
        val requestKey = RoomRequestKeys.keyOf(targetRoomId)
        val actionType = roomsData.actionType
        val wbcTag = roomsData.wbcTag
        val streamType = roomsData.streamType
        val enterTag = roomsData.enterTag
        val callback = EnterRoomCallback(queue, targetRoomId)

        val paramsBuilder = EnterParamsBuilder()
        paramsBuilder.add("common_label_list", roomLabels)
        paramsBuilder.add("enter_source", enterSource)
        paramsBuilder.add("request_id", logRequestId)
        paramsBuilder.add("enter_type", enterType)
        paramsBuilder.add("live_reason", liveReason)
        paramsBuilder.add("enter_from_uid_by_shared", shareFromUserId)
        paramsBuilder.add("is_fresh", if (isFresh) "1" else "0")
        paramsBuilder.add("ecommerce_use_new_promotion", "1")
        paramsBuilder.add("action_type", actionType)
        paramsBuilder.add("sort_wbc_tag", wbcTag)
        paramsBuilder.add("need_trim_pull_stream", if (enableTrim) "1" else "0")
        val requestParams = paramsBuilder.params
        // Later putAll calls overwrite earlier keys, so log parameters, then e-commerce
        // parameters, then the optional extras take precedence over the builder values.
        requestParams.putAll(logParams)
        requestParams.putAll(ecParams)
        // Portal id is sent only when positive; zero or negative means none.
        if (fromPortalId > 0L) {
            requestParams["portal_id"] = fromPortalId.toString()
        }
        if (fromSharedLink) {
            requestParams["share_source"] = "external_link"
        }
        if (!StringUtils5.isEmpty(enterTag)) {
            requestParams["enter_tag"] = enterTag
        }
        // When enabled, host signal features tagged with user_type "viewer" are combined with the
        // entry fields into epi_features, which is added only when the builder returns a value.
        if (LiveAdaptStrategyAddParamsSetting.value) {
            val features = HashMap<String, String>()
            features["user_type"] = "viewer"
            ServiceLocator7.get(IHostSignalService::class.java).fillUploadFeatures(features, "enter_room")
            val epiFeatures = EpiFeatureUtils.buildFeatures(
                features,
                EpiFeatureParams(enterFromMerge, enterMethod, actionType, streamType.logStreamingType)
            )
            if (epiFeatures != null) {
                requestParams["epi_features"] = epiFeatures
            }
        }
        // Added last so room_enter_request_id and smart_enter_scene cannot be overwritten by any
        // earlier map.
        requestParams.putAll(enterParams)
        // The login flag is sent as 1 or 0; the request runs on the IO scheduler and its outcome
        // is handled by callbacks bound to the queue and room id.
        val subscription = RoomEnterReporter.enterRoom(
            targetRoomId,
            if (UserService.getInstance().user().isLogin) 1L else 0L,
            requestParams
        ).subscribeOn(IoScheduler.io()).subscribe(EnterSuccessAction(callback), EnterErrorAction(callback, targetRoomId))
        // The subscription is kept in the reporter's pending map only when a non-empty key exists
        // for the room.
        if (!StringUtils5.isEmpty(requestKey)) {
            reporter.pendingRequests[requestKey] = subscription
        }
    }

    override fun getCurrentRoom(): Room? {
        // A visible end fragment takes priority over the live room, and the first version is
        // checked before V2; the returned room is marked as shown as a side effect.
        val endFragment = audienceEndFragment
        if (endFragment != null && endFragment.isVisible) {
            endFragment.room?.isShow = true
            return endFragment.room
        }

        val endFragmentV2 = audienceEndFragmentV2
        if (endFragmentV2 != null && endFragmentV2.isVisible) {
            endFragmentV2.room?.isShow = true
            return endFragmentV2.room
        }

        return room
    }

    public fun applyLandscapeLayout(mode: Int, isTransform: Boolean, animate: Boolean) {
        val adjuster = landscapeCanvasAdjuster ?: return

        // Without transform, each experiment paired with its visible dialog or panel returns early
        // and leaves the canvas untouched, so the layout does not shift under an open dialog.
        if (!isTransform) {
            val dataChannel = dataChannel
            if (dataChannel != null) {
                if (GameLandscapeExperienceConfigSetting.isLandDefinitionExp() &&
                    dataChannel.getValue(DefinitionDialogVisibilityChannel::class.java) == true
                ) {
                    return
                }
                if (GameLandscapeExperienceConfigSetting.isLandGiftExp() &&
                    (dataChannel.getValue(GiftDialogVisibilityChannel::class.java) == true || LandscapeDialogGuard.isShowing)
                ) {
                    return
                }
                if (GameLandscapeExperienceConfigSetting.isLandShareExp() &&
                    dataChannel.getValue(ToolBarShareVisibleChannel::class.java) == true
                ) {
                    return
                }
                if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive() &&
                    LandExpWebAdaptVisibleChannel.isVisible(dataChannel)
                ) {
                    return
                }
                if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp() &&
                    dataChannel.getValue(StarCommentPaymentDialogVisibilityChannel::class.java) == true
                ) {
                    return
                }
            }
        } else if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            adjuster.setCanvasParams(
                CanvasParams(-1, -1, -1, -1, ResourceUtils.dp2px(4f).toInt(), -1)
            )
        }

        adjuster.adjust(mode, isTransform, animate)
        // Runs after every adjustment so the definition toolbar inset follows the new canvas.
        updateDefinitionToolbarInset()
    }

    /**
     * Publishes the current room's tag and detail to the data channel in offline or in-house builds.
     */
    public fun syncDialogVisibilityChannels() {
        val dataChannel = dataChannel ?: return
        // Returns unless the app context is offline or in-house.
        if (!ServiceLocator7.get(IHostAppContext::class.java).isOffline &&
            !ServiceLocator7.get(IHostAppContext::class.java).isLiveInhouse
        ) return
        val parent = parentFragment ?: return
        if (parent !is LiveRoomFragment) return

        // Falls back to an empty tag when the parent's info panel, provider, current fragment or
        // its current room is missing.
        val tag = if (parent.roomInfoPanel != null && parent.roomInfoProvider != null &&
            (
                ServiceLocator7.get(IHostAppContext::class.java).isOffline ||
                    ServiceLocator7.get(IHostAppContext::class.java).isLiveInhouse
                ) && parent.getCurrentFragment() != null &&
            parent.getCurrentFragment().getCurrentRoom() != null
        ) {
            parent.roomInfoProvider.getRoomTag(0, parent.getCurrentFragment().getCurrentRoom().id)
        } else {
            ""
        }
        dataChannel.putValue(RoomTagChannel::class.java, tag)

        // Detail uses the same conditions as the tag and also falls back to an empty string.
        val detail = if (parent.roomInfoPanel != null && parent.roomInfoProvider != null &&
            (
                ServiceLocator7.get(IHostAppContext::class.java).isOffline ||
                    ServiceLocator7.get(IHostAppContext::class.java).isLiveInhouse
                ) && parent.getCurrentFragment() != null &&
            parent.getCurrentFragment().getCurrentRoom() != null
        ) {
            parent.roomInfoProvider.getRoomDetail(parent.getCurrentFragment().getCurrentRoom().id)
        } else {
            ""
        }
        dataChannel.putValue(RoomDetailChannel::class.java, detail)
    }

    override fun stopAndDestroyPlayer() {
        // Stopping and setting hasPredictExited happen only when a player exists, but the
        // pull-stream service is asked to destroy the player for streamId either way, even when
        // streamId is null.
        player?.run {
            stop(true)
            hasPredictExited = true
        }
        ServiceLocator7.get(IPullStreamService::class.java).getPlayerListener().destroyPlayer(streamId)
        LiveLog.info(
            "LivePlayFragment",
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("stopAndDestroyRoomPlayer -> roomId=").append(roomId)
            )
        )
    }

    override fun getCurrentRoomId(): Long {
        // Reports 0 when no enter-room session exists, which differs from the roomId field.
        return enterRoomSession?.getRoomId() ?: 0L
    }

    /**
     * Record the first frame blocking information
     */
    public fun recordPlayerBlockInfo() {
        // Captures first-frame block info only once: audioTag is filled only while empty and only
        // with a non-empty value.
        val player = player
        if (player != null) {
            val blockInfo2 = player.firstFrameBlockInfo
            if (TextUtils.isEmpty(audioTag) && !TextUtils.isEmpty(blockInfo2)) {
                audioTag = blockInfo2
            }
        }

        // When the timeout setting is on, the player thread block status is written as "block_msg"
        // into the map held under BlockInfoKey; a missing player, data channel, status or map
        // skips the write.
        if (LiveEnablePlayerSetTimeoutSetting.value) {
            val player = player ?: return
            val dataChannel = dataChannel ?: return
            val status = player.playerThreadBlockStatus ?: return
            dataChannel.getValue(BlockInfoKey::class.java)?.put("block_msg", status.blockInfo.toString())
        }
    }

}
