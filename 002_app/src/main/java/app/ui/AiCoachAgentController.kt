/*
 * Runs the RTC session that links the anchor's stream with an AI coach agent and sends the agent's
 * voice chat feature to that client. createClient builds an InteractConfig from the room, the host
 * app context and the live core state, asks the host widget for a client and stores it.
 * startRtcSession then joins the channel and starts pushing and publishing on that client.
 * buildInteractConfig also caches the room's RTC ids in rtcParams, and buildAiGuideFeature reads
 * them for toggleMute and stopRtcSession, so those ids are only filled after createClient has run.
 * stopRtcSession clears the tasks, callbacks, client and session fields, so a later createClient
 * starts from an empty state.
 */
package app.ui

import android.os.Looper
import app.ui.AiCoachRtcParams.buildRtcExtInfo
import app.ui.AiCoachRtcParams.parseRtcParams
import com.bytedance.android.livesdk.broadcast.aicoach.StreamFeatureManager
import com.bytedance.android.livesdk.broadcast.video.VideoWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.lyrax.transcoder.LyraxTranscoderFeature
import com.ss.ttlivestreamer.core.utils.AVLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Drives the RTC session of the AI coach agent and the AI guide stream feature.
 */
internal class AiCoachAgentController(
    widget: VideoWidget,
    private val room: Room,
    private val onStateChanged: (Int, Boolean) -> Unit,
    private val onStopped: () -> Unit,
    private val onError: (Int, String) -> Unit,
) {

    /**
     * Kept nullable. createClient turns a null value into a failed Result, while startRtcSession
     * and buildInteractConfig dereference it with !! and need it set.
     */
    private val hostWidget: LiveCoreProvider? = widget
    /**
     * Both tasks are removed through this main-looper handler by reference, so stopRtcSession can
     * cancel either one.
     */
    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    // Mute state sent with the AI guide feature.
    @Volatile
    private var muted: Boolean = false

    /**
     * Stops the session before calling onStopped, so the callback runs after teardown.
     */
    private val disconnectTask = Runnable {
        stopRtcSession()
        onStopped()
    }

    /**
     * Tears the session down only if connected is still false when the task runs.
     */
    private val timeoutTask = Runnable {
        if (!connected) {
            Logger13.logError("AiCoachAgentController", "startRtcSession: timeout")
            stopRtcSession()
        }
    }

    private var sessionActive = false
    private var currentSession: AiCoachSession? = null
    private var rtcParams: Triple<String, String, String>? = null
    @Volatile private var streamActive = false

    private val stateHolder = StateHolder9()
    private var connected = false

    // SDK client handle; all session operations delegate through this handle.
    private var liveClient: RtcClient? = null

    private var rtcListener: AttachListenerAction? = null

    /**
     * Stores the flag even when there is no session, so the next feature build uses it. With a
     * current session it rebuilds the voice chat feature carrying the new flag and sends it. If
     * there is no client, the send is skipped but the log line still runs.
     */
    fun toggleMute(isMute: Boolean) {
        muted = isMute
        currentSession?.let {
            val feature = buildAiGuideFeature(it, isMute)
            val featureList = StreamFeatureManager.LL.LIZ(listOf(feature))
            logFeatures("toggleMute", featureList)
            liveClient?.setFeatures(featureList)
            Logger13.logInfo(
                TAG,
                "toggleMute: is_mute=$isMute, profileKey=${it.profileKey}"
            )
        }
    }

    /** Removes the AI guide feature, then stops and releases the RTC client. */
    fun stopRtcSession() {
        // Cancelling both tasks first stops a pending timeout or disconnect from running this
        // teardown again, or from calling onStopped, afterwards.
        mainHandler.removeCallbacks(disconnectTask)
        mainHandler.removeCallbacks(timeoutTask)

        connected = false

        // Clearing the shared stream client's callback and dropping rtcListener detaches this
        // controller from further stream callbacks.
        val stream = DataChannelGlobal.LLJJIJI.Rk0(LiveCoreService::class.java) as? LiveStreamClient
        stream?.setClientCallback(null)
        this.rtcListener = null

        // The feature is built from muted and rtcParams before they are reset below, so it carries
        // the same ids and flag as the one toggleMute sent.
        currentSession?.let {
            val features = StreamFeatureManager.LL.LIZIZ(listOf(buildAiGuideFeature(it, muted)))
            logFeatures("disconnect", features)
            liveClient?.setFeatures(features)
            Logger13.logInfo(TAG, "disconnect: setFeatures(remove ai_guide) profileKey=${it.profileKey}, sessionId=${it.sessionId}")
        }
        @Suppress("DEPRECATION")
        liveClient?.stop()
        liveClient?.setEventListener(null)
        liveClient = null
        Logger13.logInfo(TAG, "stopRtcSession: stop()")
        // These resets must stay after the feature update above, because that update reads muted,
        // currentSession and rtcParams.
        muted = false
        sessionActive = false
        currentSession = null
        rtcParams = null
        liveClient = null
    }

    /**
     * A failure in buildInteractConfig, a null request or one with a nonzero errorCode, or a null
     * client is returned as Result.failure instead of being thrown. liveClient is replaced only
     * once a client exists.
     */
    fun createClient(session: AiCoachSession): Result<Unit> {
        return runCatching {
            val config = buildInteractConfig()
            val request = hostWidget?.createSession(config, stateHolder)
            if (request == null || request.errorCode != 0) {
                error("LiveVideoClientFactory.create failed, errorCode=${request?.errorCode}")
            }
            val client = request.request ?: error("LiveVideoClientFactory.create returned null mClient")
            liveClient = client
            client.muteAllRemoteVideoStreams(true)
            Logger13.logInfo(TAG, "setup: client created for profileKey=${session.profileKey}, projectKey=${config.projectKey}")
        }
    }

    /**
     * Each call is skipped while liveClient is null, so nothing happens unless createClient
     * succeeded. rtcExtInfo is rebuilt from the room here, parsing the push URL again, and it is
     * sent only when it is non-null.
     */
    fun startRtcSession() {
        liveClient?.joinChannel()
        liveClient?.setRemoteRoomAudioPlaybackVolume(100)
        liveClient?.startPushData()
        liveClient?.setLinkmicStateForAnchorNet()
        liveClient?.startPublishing()
        buildRtcExtInfo(hostWidget!!, room)?.let {
            liveClient?.updateRtcExtInfo(it)
        }
        Logger13.logInfo(TAG, "startRtcSession: joinChannel + startPushData + startInteract")
    }

    /**
     * Fixed values set the anchor role, video media and server-side mixing, with autoPublish off
     * so that publishing is left to startRtcSession. The room and live core then supply the push
     * URLs, the RTC extension info and the mix size. As a side effect this sets rtcParams.
     */
    fun buildInteractConfig(): InteractConfig {
        val hostContext = ServiceLocator7.get(IHostAppContext::class.java)
        val interactConfig = InteractConfig()

        interactConfig.deviceId = ResourceUtils.getDeviceId()
        interactConfig.sceneType = 5
        interactConfig.channel = hostContext.getChannel()
        interactConfig.appId = hostContext.appId().toString()
        interactConfig.versionName = hostContext.getVersionName()
        interactConfig.autoStart = true
        interactConfig.enableReport = true
        interactConfig.useAdvancedRtc = false
        interactConfig.projectKey = "live_stream"

        interactConfig.interactMode = ColorRange.MULTI_GUEST
        interactConfig.userRole = UserRole.ANCHOR
        interactConfig.renderMode = RenderMode2.VIDEO_TALK_CAMERA
        interactConfig.mediaType = StreamMediaType.VIDEO
        interactConfig.mixType = MixType.SERVER_MIX
        interactConfig.mixStreamConfigIndependent = true
        interactConfig.autoPublish = false

        interactConfig.timeoutMs = 300
        interactConfig.mixer = AiCoachClientListener(this)

        val extra = room.getStreamUrlExtraSafely()
        // A missing extra, or a profile value of 0 or below, selects DEFAULT.
        interactConfig.anchorInteractMode = if (extra != null && extra.anchorInteractProfile > 0) {
            AnchorInteractMode.ANCHOR_PROFILE
        } else {
            AnchorInteractMode.DEFAULT
        }

        run {
            // With the URL list setting on, the mix URL is the first push URL; otherwise it is the
            // stream URL's LIZLLL. A missing stream URL or URL list leaves the block early, so no
            // mix URL is set.
            val mixStreamUrl = if (LiveStreamEnableUrlListSetting.enable()) {
                ListUtils3.firstOrNull(room.getStreamUrl()?.pushUrlList ?: return@run)
            } else {
                room.getStreamUrl()?.LIZLLL ?: return@run
            }
            if (mixStreamUrl != null) {
                interactConfig.mixStreamUrl = mixStreamUrl
                interactConfig.mixStreamConfig?.setMixUrl(mixStreamUrl)
            }
        }

        interactConfig.anchorNetUrls = room.getStreamUrl()?.pushUrlList

        // Cached for buildAiGuideFeature; it is null when parsing fails.
        rtcParams = parseRtcParams(room)
        buildRtcExtInfo(hostWidget!!, room)?.let { interactConfig.rtcExtInfo = it }
        Logger13.logInfo(
            TAG,
            "setup: rtcExtInfo=${if (interactConfig.rtcExtInfo.isNullOrEmpty()) "empty" else "set"}"
        )

        // Apply the live core's current settings to the config
        val coreFactory = hostWidget!!.getLiveCore()
        if (coreFactory is BaseLiveEngine) {
            RtcConfigApplier.applyConfig(coreFactory, interactConfig)
        }

        // The mix output follows the current stream resolution
        val videoDimensions = VideoDimensions()
        val coreFactory2 = hostWidget.getLiveCore()
        if (coreFactory2 is BaseLiveEngine) {
            val streamSession = coreFactory2.getSessionState()
            if (streamSession != null) {
                // If the core is not a BaseLiveEngine or has no session state, the dimensions keep
                // their defaults.
                videoDimensions.width = streamSession.getWidth(2)
                videoDimensions.height = streamSession.getHeight(2)
            }
        }
        // For example, 720 by 1280 sets the video size to 720x1280 and the ratio to 0.5625. A side
        // that is not positive skips all three settings.
        if (videoDimensions.width > 0 && videoDimensions.height > 0) {
            interactConfig.mixStreamConfig?.setVideoSize(videoDimensions.width, videoDimensions.height)
            interactConfig.mixStreamConfig?.setMixValidRegion(true)
            interactConfig.mixStreamConfig?.setVideoRatio(videoDimensions.width.toFloat() / videoDimensions.height.toFloat())
        }

        interactConfig.mixStreamConfig?.let { mixConfig ->
            mixConfig.disableMixUpgrade = true
            AVLog.logApiCall(
                "setDisableMixUpgrade",
                JSONObject().apply {
                    try { put("disableMixUpgrade", true) } catch (e: JSONException) { throw RuntimeException(e) }
                }
            )
        }

        interactConfig.urlDispatcher = ClientStateCallback()

        return interactConfig
    }

    fun logFeatures(tag: String, features: List<LyraxTranscoderFeature?>) {
        val desc = features.joinToString { f ->
            "{fn=${f?.featureName},uk=${f?.uniqueKey},biz=${f?.businessName},alg=${f?.algorithmName},ws=${f?.workSource},params=${f?.params}}"
        }
        Logger13.logInfo(TAG, "$tag: setFeatures count=${features.size} $desc")
    }

    /**
     * The agent id is built from the room id, so a roomId of "123" gives "AIBOT_123". profileKey
     * becomes persona.avatarId, and the token from rtcParams is not included. Without rtcParams,
     * all three id parts fall back to empty strings.
     */
    fun buildAiGuideFeature(session: AiCoachSession, isMute: Boolean): LyraxTranscoderFeature {
        val (roomId, _, userId) = rtcParams ?: Triple("", "", "")
        val paramsJson = JSONObject()
        paramsJson.put("agentUserId", "AIBOT_$roomId")
        paramsJson.put("persona", JSONObject().put("avatarId", session.profileKey))
        paramsJson.put("muted", isMute)
        paramsJson.put("roomId", roomId)
        paramsJson.put("userId", userId)
        paramsJson.put("sessionId", session.sessionId)
        val params = paramsJson.toJsonString()
        return LyraxTranscoderFeature(
            "voiceChat",
            "voiceChatForAIGuide",
            params
        )
    }

    private companion object {
        const val TAG = "AiCoachAgentController"
    }
}
