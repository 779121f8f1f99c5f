/*
 * Holds the parameters used when entering the commerce chat agent, with JSON keys set by
 * SerializedName and Java serialization through Serializable. Every constructor argument has a
 * default, so callers pass only what they know. processId gets a fresh random UUID for each
 * instance unless one is supplied. commonParams turns four of these values into a shared map of
 * strings.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.api.model

import app.ui.PendingMessage
import app.ui.SerializedName
import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint
import java.io.Serializable
import java.util.UUID

/**
 * messageTrackContext and refreshBarAction have no SerializedName, unlike every other property
 * here. searchCardType defaults to -1 and pushMsgChannel to 0.
 */
class CommerceAgentEnterParams(@SerializedName("enter_from") var enterFrom: String? = "", @SerializedName("enter_method") var enterMethod: String? = "", @SerializedName("is_dynamic_icon") var dynamicIcon: Boolean = false, @SerializedName("search_log_id") val searchLogId: String? = "", @SerializedName("search_message_type") val searchMessageType: String? = "", @SerializedName("search_card_type") var searchCardType: Int? = -1, @SerializedName("search_message_id") val searchMessageId: String? = "", @SerializedName("search_id_list") val searchIdList: String? = null, @SerializedName("token_type") var tokenType: String? = null, @SerializedName("push_msg_channel") var pushMsgChannel: Int = 0, @SerializedName("push_msg_id") var pushMsgId: String? = "", @SerializedName("auto_send_msg_content") var autoSendMsgContent: String? = null, @SerializedName("enter_start_time") var enterStartTime: Long? = null, @SerializedName("is_from_schema") var isFromSchema: Boolean = false, @SerializedName("gid") val gid: String? = "", @SerializedName("process_id") var processId: String? = UUID.randomUUID().toString(), @SerializedName("words_source") val wordsSource: String? = null, @SerializedName("words_content") val wordsContent: String? = null, @SerializedName("bot_info") val botInfo: AIBotInfo = AIBotInfo(), @SerializedName("open_by_sheet") val openBySheet: Boolean = false, @SerializedName("screenType") var screenType: String? = null, @SerializedName("show_loading") val showLoading: Boolean = false, @SerializedName("commerce_agentAction_barItems_list") var commerceAgentActionBarItems: List<CommerceAgentActionBarItem>? = emptyList(), @SerializedName("welcome_wording") var welcomeWording: String? = null, @SerializedName("disclaimer_text") var disclaimerText: String? = "", var messageTrackContext: PendingMessage? = null, var refreshBarAction: ((List<CommerceAgentHint>) -> Unit)? = null) : Serializable {
    // The map is rebuilt on every read, so it reflects the current var values. Its entries may
    // hold null, and bot_id is botInfo.botId converted to a string.
    val commonParams: Map<String, String?>
        get() = mapOf("enter_from" to enterFrom, "enter_method" to enterMethod, "process_id" to processId, "bot_id" to botInfo.botId.toString())

    companion object
}
