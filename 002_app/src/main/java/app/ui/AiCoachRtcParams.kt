/*
 * Takes RTC credentials from the room's first push URL and turns them into the rtcExtInfo JSON
 * string that the agent controller attaches to its RTC config. parseRtcParams uses the push URL
 * only when RtcUrlBuilder returns it unchanged, then reads rtcRoomId, rtcToken and rtcUserId from
 * its query. buildRtcExtInfo calls parseRtcParams again on every use and adds video parameters
 * taken from the live core's session state. toDispatchInfo is a separate converter from a URL
 * dispatch result to a DispatchInfo.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.linkcore.RTCEngineConfig
import com.bytedance.android.livesdk.model.message.linkcore.RTCExtraInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

/**
 * Parses RTC params from the stream URL and builds rtcExtInfo JSON.
 */
internal object AiCoachRtcParams {

    /**
     * Parses RTC params from the first push URL of the room.
     * Returns Triple(rtcRoomId, rtcToken, rtcUserId) or null if any field is missing.
     */
    fun parseRtcParams(room: Room): Triple<String, String, String>? {
        val anchorNetUrl = ListUtils3.firstOrNull(room.getStreamUrl()?.pushUrlList ?: return null) ?: return null

        val streamSdkParams = room.getStreamUrl()?.LIZIZ()
        val rtcUrl = RtcUrlBuilder.build(
            anchorNetUrl,
            room.rtcAppId,
            streamSdkParams
        )
        // Any difference between the built URL and the push URL returns null, so only an unchanged
        // push URL is parsed.
        if (rtcUrl != anchorNetUrl) {
            Logger13.logError(TAG, "parseRtcParams: anchorNetUrl fallback, skip rtcExtInfo")
            return null
        }

        val queryParams = HashMap<String, List<String>>()
        try {
            UrlQueryParser.parse(anchorNetUrl, queryParams)
        } catch (e: Exception) {
            Logger13.logError(TAG, "parseRtcParams: url parse failed: ${e.message}")
            return null
        }

        // Only the first value of each key is used; an absent key or an empty value list leaves
        // that field null.
        val roomId = queryParams["rtcRoomId"]?.let { ListUtils3.firstOrNull(it) }
        val token = queryParams["rtcToken"]?.let { ListUtils3.firstOrNull(it) }
        val userId = queryParams["rtcUserId"]?.let { ListUtils3.firstOrNull(it) }

        if (roomId == null || token == null || userId == null) {
            Logger13.logError(
                TAG,
                "parseRtcParams: missing rtc fields (roomId=$roomId userId=$userId)"
            )
            return null
        }
        return Triple(roomId, token, userId)
    }

    /**
     * Builds the rtcExtInfo JSON string (GSON of RTCExtraInfo with rtcChannelId
     * replaced by the string rtcRoomId).
     */
    fun buildRtcExtInfo(hostWidget: LiveCoreProvider, room: Room): String? {
        val (rtcRoomId, rtcToken, rtcUserId) = parseRtcParams(room) ?: return null

        val rtcEngineConfig = RTCEngineConfig(null, null, null, 0L)
        rtcEngineConfig.rtcAppId = room.rtcAppId ?: ""
        rtcEngineConfig.rtcUserId = rtcUserId
        rtcEngineConfig.rtcToken = rtcToken
        // A room id that does not parse as a long becomes 0 here. The JSON patch below writes the
        // original string back, so "abc" ends up as "rtc_channel_id":"abc".
        rtcEngineConfig.rtcChannelId = LongParser.parseOrNull(rtcRoomId) ?: 0L

        val extraInfo = RTCExtraInfo(rtcEngineConfig, null, null, 0, null, null, null, "ai_coach", null, 0)

        return try {
            // Serialize RTCExtraInfo via GSON, then patch rtc_channel_id to the string rtcRoomId
            val json = JSONObject(Gson().toJson(extraInfo))
            // If the serialized object has no live_rtc_engine_config key, the patch is skipped and
            // the numeric id remains.
            val engineConfig = json.optJSONObject("live_rtc_engine_config")
            if (engineConfig != null) {
                engineConfig.put("rtc_channel_id", rtcRoomId)
                json.put("live_rtc_engine_config", engineConfig)
            }

            val coreFactory = hostWidget.getLiveCore()
            val core = coreFactory as? BaseLiveEngine
            val session = core?.getSessionState()

            // With no engine or session state, width and height fall back to 0, fps to 15 and the
            // bitrate to 2,000,000 before the division. A session bitrate of 1,500,000 gives 1500
            // kbps.
            val width = session?.getWidth(2) ?: 0
            val height = session?.getHeight(2) ?: 0
            val fps = session?.getFps() ?: 15
            val bitrateKbps = (session?.getBitrate() ?: 2_000_000) / 1000

            val rtcVideoParam = JSONObject().apply {
                put("rtc_video_param_mode", 1)
                put("rtc_mix_type", 2)
                put("rtc_mix_param", JSONObject().apply {
                    put("video_bit_rate_kbps", 1200)
                })
                put("rtc_video_param_server_define", JSONObject().apply {
                    put("width", width)
                    put("height", height)
                    put("fps", fps)
                    put("bitrate_kbps", bitrateKbps)
                })
            }
            json.put("live_rtc_video_param", rtcVideoParam)

            Logger13.logInfo(
                TAG,
                "buildRtcExtInfo: rtcRoomId=$rtcRoomId rtcUserId=$rtcUserId width=$width height=$height fps=$fps bitrateKbps=$bitrateKbps"
            )
            json.toJsonString()
        } catch (e: Exception) {
            // Any failure during serialization or patching returns null, the same result as a
            // failed parse.
            Logger13.logError(TAG, "buildRtcExtInfo: failed: ${e.message}")
            null
        }
    }

    /**
     * Copies a URL dispatch result into a [DispatchInfo] and maps its status to a
     * [DispatchResultCode]; a missing or unlisted status counts as an OkHttp dispatch failure.
     */
    fun toDispatchInfo(result: DispatchResult): DispatchInfo {
        val info = DispatchInfo()
        info.finalUrl = result.finalUrl
        info.detail = result.detail
        info.extra = result.extra
        info.originUrl = result.originUrl
        info.mode = DispatchMode.DEFAULT
        info.resultCode = when (result.status) {
            DispatchStatus.SUCCESS -> DispatchResultCode.DISPATCH_SUCCESS
            DispatchStatus.INVALID_ORIGIN_URL -> DispatchResultCode.DISPATCH_INVALID_ORIGIN_URL
            DispatchStatus.CRONET_NOT_INIT -> DispatchResultCode.DISPATCH_CRONET_NOT_INIT
            DispatchStatus.TIMEOUT -> DispatchResultCode.DISPATCH_TIMEOUT
            DispatchStatus.INVALID_FINAL_URL -> DispatchResultCode.DISPATCH_INVALID_FINAL_URL
            else -> DispatchResultCode.DISPATCH_OKHTTP_DISPATCH_FAILED
        }
        // Mode and net version are fixed values and do not depend on the result.
        info.netVersion = DispatchNetVersion.DispatchNetVersion_V1
        return info
    }

    private const val TAG = "AiCoachAgentController"
}
