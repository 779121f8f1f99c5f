/*
 * Builds analytics parameters for AI group shot screens and sends each set as a named event. Most
 * methods fill an ArrayMap, add chat_type only when getChatType recognises the code, and send
 * through AnalyticsParams.getEventSender(). reportMessageLongPressFeedback instead fills an
 * EventParamsMap and sends through the EventSender the caller passes in. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.ss.android.ugc.aweme.analytics

import android.util.ArrayMap
import app.ui.AnalyticsParams
import app.ui.AiGroupShotEntrance
import app.ui.EntranceAction
import app.ui.EntranceMode
import app.ui.EventParamsMap
import app.ui.EventSender
import app.ui.FeedbackTarget
import app.ui.IMAnalyticsUtilFactory
import app.ui.ImServiceHolder
import app.ui.SelectTemplateSource

class IMAIGroupShotAnalytics : IIMAIGroupShotAnalytics {
    /**
     * The event records a fixed enter_from and enter_method, with the possibly null targetUid
     * stored under conversation_id.
     */
    fun reportGroupInvitePanelShown(targetUid: String?) {
        val params = ArrayMap<String, String?>().apply {
            put("enter_from", "chat")
            put("conversation_id", targetUid)
            put("enter_method", "group_shot_main_card")
        }
        AnalyticsParams.getEventSender().sendEvent("show_external_group_invite_panel", params)
    }

    override fun reportAiGroupShotEntranceShown(
        enterFrom: String?,
        enterMethod: AiGroupShotEntrance,
        scene: EntranceMode,
        chatType: Int?
    ) {
        val params = ArrayMap<String, String?>().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod.entranceValue)
            put("scene", scene.scene)
        }
        // chat_type is added only when the code maps to a value. For example, chatType 3 adds
        // "group", while null or 1 leaves the key out rather than storing null.
        getChatType(chatType)?.let {
            params["chat_type"] = it
        }
        AnalyticsParams.getEventSender().sendEvent("show_ai_group_shot_entrance", params)
    }

    /**
     * This sends the same parameters as the shown-entrance event, plus the action value.
     */
    override fun reportAiGroupShotEntranceClick(
        enterFrom: String?,
        enterMethod: AiGroupShotEntrance,
        scene: EntranceMode,
        action: EntranceAction,
        chatType: Int?
    ) {
        val params = ArrayMap<String, String?>().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod.entranceValue)
            put("scene", scene.scene)
            put("action", action.entranceActionVal)
        }
        getChatType(chatType)?.let {
            params["chat_type"] = it
        }
        AnalyticsParams.getEventSender().sendEvent("click_ai_group_shot_entrance", params)
    }

    /**
     * Unlike the entrance events, this one has no scene key, and its action comes from the
     * template source.
     */
    fun reportTemplatePanelClick(
        enterFrom: String?,
        enterMethod: AiGroupShotEntrance,
        action: SelectTemplateSource,
        chatType: Int?
    ) {
        val params = ArrayMap<String, String?>().apply {
            put("enter_from", enterFrom)
            put("enter_method", enterMethod.entranceValue)
            put("action", action.templateActionVal)
        }
        getChatType(chatType)?.let {
            params["chat_type"] = it
        }
        AnalyticsParams.getEventSender().sendEvent("click_ai_group_shot_template_panel", params)
    }

    fun reportMessageLongPressFeedback(
        chatType: Int,
        action: FeedbackTarget,
        eventSender: EventSender
    ) {
        // Here the map type and the sender differ from the other methods, because the sender comes
        // from the caller rather than from AnalyticsParams.
        val params = EventParamsMap().apply {
            put("enter_from", "chat")
            getChatType(chatType)?.let {
                put("chat_type", it)
            }
            put("target", action.target)
            put("enter_method", "group_shot")
        }
        eventSender.sendEvent("message_long_press_feedback", params)
    }

    fun reportSendImageMessage(
        enterFrom: String?,
        cid: String?,
        toUserId: String?,
        enterMethodType: String?,
        isGroup: Boolean
    ) {
        // The current conversation id is used only when the analytics util and its id are both
        // non-null and enterFrom is exactly "chat". Otherwise it is replaced by the video
        // service's fromGroupId. For example, enterFrom "chat" with a current id of "42" keeps
        // "42".
        var fromGroupId = IMAnalyticsUtilFactory.getAnalyticsUtil()?.curConversationId
        if (fromGroupId == null || enterFrom != "chat") {
            fromGroupId = ImServiceHolder.getImService().imVideoService.fromGroupId
        }
        val params = ArrayMap<String, String?>().apply {
            put("enter_from", enterFrom)
            put("conversation_id", cid)
        }
        // to_user_id is present only when toUserId is non-null.
        toUserId?.let { params.put("to_user_id", it) }
        params.apply {
            put("enter_method", "group_shot")
            // This chat_type comes from the isGroup flag instead of getChatType, so it is always
            // either "group" or "private".
            put("chat_type", if (isGroup) "group" else "private")
            put("enter_method_type", enterMethodType)
            put("message_type", "private_image")
            put("from_group_id", fromGroupId)
        }
        AnalyticsParams.getEventSender().sendEvent("send_message", params)
    }

    companion object {
        @JvmStatic
        fun getChatType(chatType: Int?): String? {
            return when (chatType) {
                0 -> "private"
                3 -> "group"
                else -> null
            }
        }
    }
}
