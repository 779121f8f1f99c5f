package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCompanionInviteDiagnosisEnableSetting
import kotlin.jvm.internal.AFwS189S0000000_22_I1

/**
 * 连麦邀请动作点埋点（仅存证，不做拦截/对齐）
 */
object CohostInviteDiagnosis {

    @Volatile
    private var currentContext: CohostContext? = null

    fun recordCohostContext(event: LinkStartEvent) {
        if (!LiveCompanionInviteDiagnosisEnableSetting.isEnable()) return
        runCatching {
            val configs = event.configs
            val firstConfig = configs.firstOrNull()
            val channel = firstConfig?.channel
            val uid = firstConfig?.id?.toString() ?: ""
            val isFriend = channel == ChannelInfo.targetChannel
            val enterFrom = event.category
            val autoCohostSourceType = (channel?.id ?: 0).toString()
            // Only true when a first config exists and it is not disabled
            val notOpenPanelWhenAutoCohostFailure = firstConfig?.disabled == false
            val showAnimationForAutoCohostUser = firstConfig?.enabled == true
            val autoQuickCohostInvite = event.flag
            val autoRoomIdTrack = event.firstNumber?.toString() ?: "0"
            val autoExtInfoTrack = event.secondNumber?.toString() ?: "0"
            val autoCohostUIDs = configs.joinToString(",", transform = AFwS189S0000000_22_I1.`get$arr$`(274))
            val autoCohostRoomIDs = configs.joinToString(",", transform = AFwS189S0000000_22_I1.`get$arr$`(275))

            currentContext = CohostContext(
                uid = uid,
                isFriend = isFriend,
                enterFrom = enterFrom,
                autoCohostSourceType = autoCohostSourceType,
                notOpenPanelWhenAutoCohostFailure = notOpenPanelWhenAutoCohostFailure,
                showAnimationForAutoCohostUser = showAnimationForAutoCohostUser,
                autoQuickCohostInvite = autoQuickCohostInvite,
                autoMatchScene = autoRoomIdTrack,
                autoMatchEntrance = autoExtInfoTrack,
                autoCohostUIDs = autoCohostUIDs,
                autoCohostRoomIDs = autoCohostRoomIDs,
                tracks = HashMap<String, String>(event.extras)
            )
        }
    }

    fun sendBlocked(
        stage: String,
        targetType: String,
        reason: String?
    ) {
        sendWithContext(
            stage = stage,
            status = "blocked",
            targetType = targetType,
            reason = reason,
            extras = null
        )
    }

    fun sendWithContext(
        stage: String,
        status: String,
        targetType: String,
        reason: String?,
        extras: Map<String, String>?
    ) {
        if (!LiveCompanionInviteDiagnosisEnableSetting.isEnable()) return
        runCatching {
            val map = HashMap<String, String>()
            val ctx = currentContext
            if (ctx != null) {
                map.putAll(ctx.tracks)
            }
            extras?.let { map.putAll(it) }
            // 以上下文为准，避免被 extras 覆盖
            if (ctx != null) {
                map.put("uid", ctx.uid)
                map.put("isFriend", boolToFlag(ctx.isFriend))
                map.put("enterFrom", ctx.enterFrom)
                map.put("autoCohostSourceType", ctx.autoCohostSourceType)
                map.put("notOpenPanelWhenAutoCohostFailure", boolToFlag(ctx.notOpenPanelWhenAutoCohostFailure))
                map.put("showAnimationForAutoCohostUser", boolToFlag(ctx.showAnimationForAutoCohostUser))
                map.put("autoQuickCohostInvite", boolToFlag(ctx.autoQuickCohostInvite))
                map.put("autoMatchScene", ctx.autoMatchScene)
                map.put("autoMatchEntrance", ctx.autoMatchEntrance)
                map.put("autoCohostUIDs", ctx.autoCohostUIDs)
                map.put("autoCohostRoomIDs", ctx.autoCohostRoomIDs)
            }
            sendDiagnosis(
                stage = stage,
                status = status,
                targetType = targetType,
                reason = reason,
                extras = map
            )
        }
    }

    fun sendOpenPanel(
        stage: String,
        status: String,
        method: String,
        panelType: String,
        shouldSendInvite: Boolean,
        skipMatchModeSelectionPanel: Boolean,
        isRematch: Boolean,
        enterFrom: String,
        reason: String?,
        matchType: String?,
        resolvedPanelType: String?,
        context: Map<String, String>?,
        extras: Map<String, String>?
    ) {
        if (!LiveCompanionInviteDiagnosisEnableSetting.isEnable()) return
        runCatching {
            val map = HashMap<String, String>()
            context?.let { map.putAll(it) }
            extras?.let { map.putAll(it) }
            map["method"] = method
            map["panel_type"] = panelType
            map["should_send_invite"] = boolToFlag(shouldSendInvite)
            map["skip_match_mode_selection_panel"] = boolToFlag(skipMatchModeSelectionPanel)
            map["is_rematch"] = boolToFlag(isRematch)
            map["enter_from"] = enterFrom
            if (matchType != null) {
                map["match_type"] = matchType
            }
            if (resolvedPanelType != null) {
                map["resolved_panel_type"] = resolvedPanelType
            }
            sendDiagnosis(
                stage = stage,
                status = status,
                targetType = "open_live_interaction",
                reason = reason,
                extras = map
            )
        }
    }

    private fun sendDiagnosis(
        stage: String,
        status: String,
        targetType: String,
        reason: String?,
        extras: HashMap<String, String>
    ) {
        extras["stage"] = stage
        extras["status"] = status
        extras["target_type"] = targetType
        if (!reason.isNullOrEmpty()) {
            extras["reason"] = reason
        }
        val event = EventFactory2.create("livesdk_connection_invite_action_point_diagnosis")
        event.prepare()
        event.addParams(extras)
        event.send()
    }

    private fun boolToFlag(value: Boolean): String {
        return if (value) "1" else "0"
    }

}
