/*
 * Builds and sends live-center analytics events for icon show and click, boost card clicks, cue
 * messages, module actions, leaving and tip display, all through EventFactory builders. Each icon
 * report first sends a separate frame-check event. When FeatureGate57 is enabled, that event
 * carries status fields: network, audio, performance and device snapshots are read from the
 * DataChannel and folded into one traffic-light color. Private helpers map enum and integer states
 * to fixed strings before they are put. The leave report also clears the session fields held by
 * this object.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkV3StatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastPerformanceStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastTemperStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusTrackExtraParamsSnapshotChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import alrelin.api.boost.Card
import webcast.data.RealtimeLiveCenterTips

object LiveCenterReporter {

    private var sessionTag = ""

    private var sessionStartTime = 0L

    private var reportedFlag = false

    /**
     * HIGH_TEMPERATURE maps to an empty string, and any type not listed falls back to "normal".
     */
    private fun getIconType(type: ItemType5): String {
        return when (type) {
            ItemType5.WHITE_BOX_2 -> "whitebox"
            ItemType5.DECOUPLING -> "decoupling"
            ItemType5.SMB -> "service_plus_challenge"
            ItemType5.PREVIEW_WATCH -> "preview_viewer_trigger"
            ItemType5.PUNISH -> "violation"
            ItemType5.BOOST_CARD -> "flare"
            ItemType5.COLD_START -> "coldstart"
            ItemType5.GROWTH_MVP -> "growthjourney"
            ItemType5.HIGH_TEMPERATURE -> ""
            ItemType5.LOW_BATTERY_CUE -> "low_battery_cue"
            else -> "normal"
        }
    }

    /**
     * Only the first element of the channel's pair is used. A null channel, a missing or non-Pair
     * value, and any level other than -1, 1 or 2 (including 0) all give "normal".
     */
    private fun getHeatStatus(dataChannel: DataChannel?): String {
        val heatState =
            (dataChannel?.get(BroadcastTemperStatusChannel::class.java) as? Pair<Int, Boolean>)?.first
        return when (heatState) {
            -1 -> "unknown"
            1 -> "serious"
            2 -> "critical"
            else -> "normal"
        }
    }

    /**
     * A missing or non-Pair value defaults to 1, which getNetworkStatusName reports as "normal".
     */
    private fun getNetworkStatus(dataChannel: DataChannel?): String {
        val state =
            (dataChannel?.get(BroadcastNetworkStatusChannel::class.java) as? Pair<Int, Boolean>)?.first
                ?: 1
        return getNetworkStatusName(state)
    }

    /**
     * For example, 2 gives "unstable" and -1 gives "unknown"; 0, 1 and every other value give
     * "normal".
     */
    private fun getNetworkStatusName(state: Int): String {
        return when (state) {
            -1 -> "unknown"
            2 -> "unstable"
            3 -> "noconnection"
            else -> "normal"
        }
    }

    private fun putSuggestionParams(builder: EventBuilder3, info: SuggestionInfo) {
        builder.put(info.networkSuggestion, "network_suggestion")
        builder.put(info.audioSuggestion, "audio_suggestion")
        builder.put(info.performanceSuggestion, "performance_suggestion")
    }

    /**
     * anchor_id is added only for these two cue types, which getCueEventType also returns for two
     * fixed template ids.
     */
    private fun putAnchorId(builder: EventBuilder3, dataChannel: DataChannel, cueType: String) {
        if (cueType == "come_from_song_match" || cueType == "come_from_video_mentioned") {
            builder.put(ViewUtils4.getAnchorId(dataChannel), "anchor_id")
        }
    }

    /**
     * A non-empty cueType always wins. Otherwise two template ids map to fixed types, and anything
     * else returns an empty string, which callers take as "omit msg_type".
     */
    private fun getCueEventType(cueId: String?, cueType: String?): String {
        return when {
            cueType != null && cueType.isNotEmpty() -> cueType
            cueId == "900004" -> "come_from_song_match"
            cueId == "900005" -> "come_from_video_mentioned"
            else -> ""
        }
    }

    private fun getCueTypeCode(type: Int?) = when (type) {
        1 -> "1"
        3 -> "2"
        4 -> "3"
        else -> ""
    }

    /**
     * Network 2 and 3 are red, while performance and audio are red only at 2. Audio has no yellow
     * level. Values not listed count as green, so network -1 is green.
     */
    private fun getStatusColorLevel(state: Int, type: StatusType) = when (type) {
        StatusType.NETWORK -> when (state) {
            0 -> "green"
            1 -> "yellow"
            2, 3 -> "red"
            else -> "green"
        }

        StatusType.PERFORMANCE -> when (state) {
            0 -> "green"
            1 -> "yellow"
            2 -> "red"
            else -> "green"
        }

        StatusType.AUDIO -> when (state) {
            2 -> "red"
            else -> "green"
        }
    }

    /**
     * Without supportStatus, status_color is left out; the click frame check puts the color on its
     * own instead.
     */
    private fun putStatusParams(builder: EventBuilder3, zr: StatusTrackParams, supportStatus: Boolean) {
        builder.put(zr.networkStatus, "network_status")
        builder.put(zr.audioStatus, "audio_status")
        builder.put(zr.performanceStatus, "performance_status")
        builder.put(zr.audioDeviceError, "audio_device_error")
        builder.put(zr.cpuStatus, "cpu_status")
        builder.put(zr.gpuStatus, "gpu_status")
        builder.put(zr.memStatus, "mem_status")
        builder.put(zr.thermalStatus, "thermal_status")
        if (supportStatus) {
            builder.put(zr.statusColor, "status_color")
        }
    }

    private fun createStatusTrackParams(
        networkStatus: Int,
        audioStatus: Int,
        performanceStatus: Int,
        audioDeviceError: Int,
        cpuStatus: Int,
        gpuStatus: Int,
        memStatus: Int,
        thermalStatus: Int
    ): StatusTrackParams {
        val networkColor = getStatusColorLevel(networkStatus, StatusType.NETWORK)
        val audioColor = getStatusColorLevel(audioStatus, StatusType.AUDIO)
        val performanceColor = getStatusColorLevel(performanceStatus, StatusType.PERFORMANCE)
        // The overall color is the worst of the three. Any red wins, then any yellow, else green.
        // For example, network 1 (yellow), audio 0 (green) and performance 2 (red) give "red".
        // CPU, GPU, memory and thermal values affect the color only through the performanceStatus
        // passed in.
        val color = if (
            (networkColor == "red") || (audioColor == "red") || (performanceColor == "red")
        ) {
            "red"
        } else if (
            (networkColor == "yellow") || (audioColor == "yellow") || (performanceColor == "yellow")
        ) {
            "yellow"
        } else {
            "green"
        }
        return StatusTrackParams(
            networkStatus,
            audioStatus,
            performanceStatus,
            audioDeviceError,
            cpuStatus,
            gpuStatus,
            memStatus,
            thermalStatus,
            color
        )
    }

    /**
     * Every status defaults to 0 when dataChannel is null or a channel holds a value of another
     * type. The raw performance status is combined with the device values by PerformanceStatusCalc
     * before coloring.
     */
    private fun buildStatusTrackParams(dataChannel: DataChannel?): StatusTrackParams {
        var networkStatus = 0
        var audioStatus = 0
        var performanceStatus = 0
        var deviceStatus: ExtraParamsSnapshot? = null
        var cpuStatus = 0
        var gpuStatus = 0
        var memStatus = 0
        var thermalStatus = 0
        dataChannel?.let {
            (dataChannel.get(BroadcastNetworkV3StatusChannel::class.java) as? StatusSubscriber)
                ?.let {
                    networkStatus = it.networkStatus
                }
            (dataChannel.get(BroadcastAudioStatusChannel::class.java) as? IssueFilter)?.let {
                audioStatus = it.audioStatus
            }
            deviceStatus =
                dataChannel.get(LiveCenterStatusTrackExtraParamsSnapshotChannel::class.java) as? ExtraParamsSnapshot
            deviceStatus?.let {
                cpuStatus = it.cpuStatus
                gpuStatus = it.gpuStatus
                memStatus = it.memStatus
                thermalStatus = it.thermalStatus
            }
        }
        (dataChannel?.get(BroadcastPerformanceStatusChannel::class.java) as? StatusObserver)?.let {
            performanceStatus = it.performanceStatus
        }
        return createStatusTrackParams(
            networkStatus,
            audioStatus,
            PerformanceStatusCalc.getPerformanceStatus(
                performanceStatus,
                cpuStatus,
                gpuStatus,
                memStatus,
                thermalStatus
            ),
            deviceStatus?.audioDeviceError ?: 0,
            cpuStatus,
            gpuStatus,
            memStatus,
            thermalStatus
        )
    }

    /*===================================icon====================================*/

    fun reportLiveCenterIconStatus(
        dataChannel: DataChannel,
        type: ItemType5,
        orientation: Int,
        action: String?
    ) {
        // The frame-check event is sent before the main icon event, with the same mapped icon type
        // and action.
        reportLiveCenterIconFrameCheck(dataChannel, getIconType(type), action)
        EventFactory.create("livesdk_live_center_icon").apply {
            this.withDataChannel(dataChannel)
            setAction(action)
            put("normal", "restriction_status")
            put(0, "restriction_number")
            put(getIconType(type), "icon_type")
            put(getHeatStatus(dataChannel), "heat_status")
            put(getNetworkStatus(dataChannel), "network_status")
            put(orientation, "coldstart_viewer_cnt")
        }.send()
    }

    fun reportLiveCenterIconShow(
        dataChannel: DataChannel,
        type: ItemType5,
        orientation: Int,
        growthJourneyType: String?,
        growthStage: Long
    ) {
        reportLiveCenterIconFrameCheck(dataChannel, getIconType(type), "show")
        EventFactory.create("livesdk_live_center_icon").apply {
            this.withDataChannel(dataChannel)
            setAction("show")
            put("normal", "restriction_status")
            put(0, "restriction_number")
            put(getIconType(type), "icon_type")
            // The network status comes from the orientation argument rather than from the
            // DataChannel, and no heat_status is sent here.
            put(getNetworkStatusName(orientation), "network_status")
            put(growthJourneyType, "growthjourney_type")
            put(growthStage, "growth_stage")
        }.send()
    }

    fun reportLiveCenterIconWithExtras(
        dataChannel: DataChannel,
        type: ItemType5,
        extras: Map<String, Any>,
        action: String,
        coldStartViewerCount: Int
    ) {
        reportLiveCenterIconFrameCheck(dataChannel, getIconType(type), action)
        EventFactory.create("livesdk_live_center_icon").apply {
            this.withDataChannel(dataChannel)
            setAction(action)
            put("normal", "restriction_status")
            put(0, "restriction_number")
            put(getIconType(type), "icon_type")
            put(getHeatStatus(dataChannel), "heat_status")
            put(getNetworkStatus(dataChannel), "network_status")
            put(coldStartViewerCount, "coldstart_viewer_cnt")
            // Extras are put after the fixed fields, with each map key used as the field name.
            extras.forEach { (k, v) ->
                put(v, k)
            }
        }.send()
    }

    // flag 为默认参数掩码：4 热度未知，8 网络未知，0x20 展示
    fun reportLiveCenterIconDefault(
        dataChannel: DataChannel?, type: ItemType5,
        networkOrientation: Int,
        flag: Int
    ) {
        // The flag bits are independent. For example, flag 0x24 gives an unknown heat status, the
        // action "show", and a network status taken from networkOrientation.
        val heatOrientation: Int = if ((flag and 4) != 0) {
            -1
        } else {
            0
        }
        val networkLevel: Int = if ((flag and 8) != 0) {
            -1
        } else {
            networkOrientation
        }
        // Without bit 0x20 the action is null, so the frame check sends the click event name.
        val action: String? = if ((flag and 0x20) != 0) {
            "show"
        } else {
            null
        }
        reportLiveCenterIconFrameCheck(dataChannel, getIconType(type), action)
        EventFactory.create("livesdk_live_center_icon").apply {
            this.withDataChannel(dataChannel)
            setAction(action)
            put("normal", "restriction_status")
            put(0, "restriction_number")
            put(getIconType(type), "icon_type")
            put(
                if (heatOrientation == -1) "unknown" else "normal",
                "heat_status"
            )
            put(
                getNetworkStatusName(networkLevel),
                "network_status"
            )
            put(0, "coldstart_viewer_cnt")
        }.send()
    }

    private fun reportLiveCenterIconFrameCheck(
        dataChannel: DataChannel?, type: String?, action: String?
    ) {
        // Any action other than "show", including null, produces the click frame-check event.
        EventFactory.create(
            if (action == "show") "livesdk_live_center_icon_show_frame_check" else "livesdk_live_center_icon_click_frame_check"
        ).apply {
            this.withDataChannel(dataChannel)
            // When the gate is on, show events get the full status fields plus the color, and
            // other actions get only the color.
            if (FeatureGate57.isEnabled()) {
                val zr = buildStatusTrackParams(dataChannel)
                if (action == "show") {
                    putStatusParams(this, zr, true)
                } else {
                    put(zr.statusColor, "status_color")
                }
            }
            put("anchor", "user_type")
            put(type, "icon_type")
        }.send()
    }

    /*===================================icon====================================*/

    fun clickBoostCard(dataChannel: DataChannel, card: Card?, clickButton: String?) {
        // A module click for "flare_cards" is reported before the boost card event itself.
        reportRealtimeLiveCenterModule(dataChannel, "flare_cards", "click")
        EventFactory.create("livesdk_boost_card_confirm_click").apply {
            this.withDataChannel(dataChannel)
            putBoostCardParams(this, card)
            put(clickButton, "click_button")
        }.send()
    }

    private fun putBoostCardParams(builder: EventBuilder3, card: Card?) {
        card?.apply {
            builder.put(id, "card_id")
            builder.put(taskId, "task_id")
            builder.put(taskSource, "task_source")
            builder.put(goal, "boost_level")
            builder.put(goalTier, "tier_level")

        }
        // is_subscriber_only_live is put even when card is null, which makes it 1 or 0 regardless
        // of the card fields.
        builder.put(
            if (FeatureGate22.isSubscriberOnly().isTrue()) {
                1
            } else {
                0
            }, "is_subscriber_only_live"
        )
    }

    /*=====================================cues=============================================*/

    //templateId：文案模板id；isButton：是否是带按钮文案；toolSet：扩展字段
    fun reportCuesMsgClick(
        dataChannel: DataChannel, msgId: String?, actionType: String?, showDuration: Long,
        templateId: String?, cueType: String?, isButton: Boolean, toolSet: Map<String, Any?>?
    ) {
        val eventType = getCueEventType(templateId, cueType)
        EventFactory.create("livesdk_anchor_manager_cues_msg_click").apply {
            withDataChannel(dataChannel)
            put(msgId, "msg_id")
            put(actionType, "action_type")
            // Truncating integer division, so 2500 becomes 2 and 999 becomes 0.
            put(showDuration / 1000, "show_duration")
            put(templateId, "suggestion_template_id")
            put(if (isButton) 1 else 0, "is_button")
            if (eventType.isNotEmpty()) {
                put(eventType, "msg_type")
            }
            // This runs after msg_type, using the same derived eventType to decide whether
            // anchor_id is added.
            putAnchorId(this, dataChannel, eventType)
            toolSet?.forEach { (k, v) ->
                put(v, k)
            }
        }.send()
    }

    //templateId：文案模板id；isButton：是否是带按钮文案；toolSet：扩展字段
    fun reportCuesMsgShow(
        dataChannel: DataChannel, msgId: String?, templateId: String?,
        cueType: String?, isButton: Boolean, toolSet: Map<String, Any?>?
    ) {
        val eventType = getCueEventType(templateId, cueType)
        EventFactory.create("livesdk_anchor_manager_cues_msg_show").apply {
            withDataChannel(dataChannel)
            put(msgId, "msg_id")
            put(templateId, "suggestion_template_id")
            put(if (isButton) 1 else 0, "is_button")
            if (eventType.isNotEmpty()) {
                put(eventType, "msg_type")
            }
            putAnchorId(this, dataChannel, eventType)
            toolSet?.forEach { (k, v) ->
                put(v, k)
            }
        }.send()
    }

    fun reportRealtimeLiveCenterModule(
        dataChannel: DataChannel?,
        moduleName: String,
        actionType: String,
        msgId: String = "",
        moduleIndex: Int = -1,
        componentKey: String = "",
        toolSet: Map<String, Any>? = null
    ) {
        // live_type is an empty string when dataChannel is null or the mode channel has no
        // streaming type.
        val liveType = dataChannel?.get(LiveModeChannel::class.java)?.logStreamingType.orEmpty()
        EventFactory.create("livesdk_realtime_live_center_module").apply {
            this.withDataChannel(dataChannel)
            put(moduleName, "module_name")
            put(liveType, "live_type")
            put(actionType, "action_type")
            // The position is sent as moduleIndex minus one, so 3 becomes 2. The conditions in
            // these three lambdas match the defaults -1 and "", so those fields are left out
            // unless the caller supplies them.
            putLazy(moduleIndex - 1, "module_position") { moduleIndex != -1 }
            putLazy(componentKey, "click_position") { componentKey.isNotEmpty() }
            putLazy(msgId, "msg_id") { msgId.isNotEmpty() }
            putAll(toolSet)
            if (FeatureGate57.isEnabled()) {
                val zr = buildStatusTrackParams(dataChannel)
                putStatusParams(this, zr, true)
            }
            send()
        }
    }

    fun reportRealtimeLiveCenterLeave(
        stayTime: Long,
        dataChannel: DataChannel?,
        enterFrom: String,
        leaveType: String
    ) {
        val liveType = dataChannel?.get(LiveModeChannel::class.java)?.logStreamingType.orEmpty()
        EventFactory.create("livesdk_realtime_live_center_leave").apply {
            this.withDataChannel(dataChannel)
            put(enterFrom, "enter_type")
            put(leaveType, "leave_type")
            put(liveType, "live_type")
            put(stayTime, "duration")
            send()
        }
        // The session tag, start time and reported flag go back to their defaults once leave has
        // been reported.
        sessionStartTime = 0L
        reportedFlag = false
        sessionTag = ""
    }

    fun reportRealtimeLiveCenterTipShow(
        viewTime: Long,
        dataChannel: DataChannel?,
        realtimeLiveCenterTips: RealtimeLiveCenterTips?
    ) {
        EventFactory.create("livesdk_realtime_live_center_tip_show").apply {
            this.withDataChannel(dataChannel)
            put(realtimeLiveCenterTips?.tipsStarlingKey.orEmpty(), "tip_id")
            put(realtimeLiveCenterTips?.typeEventTrack.orEmpty(), "tip_type_new")
            put(realtimeLiveCenterTips?.buttonEventTrack.orEmpty(), "action_type")
            // refresh_time is gated on a positive viewTime, and missing tip fields are sent as
            // empty strings.
            putLazy(viewTime, "refresh_time") { viewTime > 0 }
        }.sendNow()
    }
}
