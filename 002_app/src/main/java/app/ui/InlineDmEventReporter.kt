/*
 * Builds analytics parameter maps for inline DM options and report clicks, then sends them through
 * an EventSender. The show and click reporters return early when the session blocks chatroom
 * analytics, and map the chat type through ChatTypeMapper. They add conversation_id for event
 * types 4072 and 4073, and call addConversationParams for pinned messages. addConversationParams
 * looks up the conversation through ImServiceLocator and adds group fields only for group chats.
 * reportClickReport always uses the default sender and merges the extra fields that ParamsBuilder
 * derives from the found message.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

object InlineDmEventReporter {

    /** Reports "show_inline_dm_option". The sender is injectable. */
    fun reportShowInlineOption(
        chatType: Int,
        conversationId: String,
        explicitEnterFrom: String? = "chat",
        eventType: Int? = null,
        explicitPlatform: String? = "internal",
        sessionEnterFrom: String? = null,
        isMessagePinned: Boolean = false,
        sessionInfo: SessionInfo? = null,
        sender: EventSender = AccountService.analyticsSender()
    ) {
        // A null sessionInfo never blocks; only an explicit true from isChatroomAnalyticsBlocked
        // stops the event.
        if (sessionInfo?.isChatroomAnalyticsBlocked() == true) return
        val chatTypeStr = ChatTypeMapper.map(chatType)
        val map = ParamMap<String, String>().apply {
            put("enter_from", explicitEnterFrom)
            put("chat_type", chatTypeStr)
            put("platform", explicitPlatform)
            // conversationId is sent under "scene", while conversation_id below comes from
            // sessionEnterFrom.
            put("scene", conversationId)
            if (eventType == 4072 || eventType == 4073) {
                put("conversation_id", sessionEnterFrom)
            }
            if (isMessagePinned) {
                // Falls back to sessionInfo's conversationId when sessionEnterFrom is null, and
                // writes conversation_id again if that id is non-empty.
                addConversationParams(sessionEnterFrom ?: sessionInfo?.conversationId, this)
            }
            if (eventType == 1818) {
                // real_message_type is added only when eventType is 1818 and conversationId equals
                // "risk_notice_report"; its value is then the string "1818".
                if (conversationId == "risk_notice_report") {
                    put("real_message_type", eventType.toString())
                }
            }
        }
        sender.sendEvent("show_inline_dm_option", map)
    }

    /** Reports "click_inline_dm_option". `action` is an injectable parameter. */
    fun reportClickInlineOption(
        chatType: Int,
        path: String?,
        conversationId: String?,
        eventType: Int? = null,
        sessionActionDetail: String? = null,
        isMessagePinned: Boolean = false,
        action: String = "click",
        sessionInfo: SessionInfo? = null,
        sender: EventSender = AccountService.analyticsSender()
    ) {
        // Same blocking rule as the show event.
        if (sessionInfo?.isChatroomAnalyticsBlocked() == true) return
        val chatTypeStr = ChatTypeMapper.map(chatType)
        val map = ParamMap<String, String>().apply {
            put("scene", path)
            put("chat_type", chatTypeStr)
            // conversationId goes under enter_from here, and path goes under scene.
            put("enter_from", conversationId)
            put("platform", "internal")
            put("action", action)
            if (eventType == 4072 || eventType == 4073) {
                put("conversation_id", sessionActionDetail)
            }
            if (isMessagePinned) {
                // Unlike the show event, there is no fallback to sessionInfo; a null or empty
                // sessionActionDetail adds nothing.
                addConversationParams(sessionActionDetail, this)
            }
            if (eventType == 1818) {
                // Here eventType 1818 alone adds real_message_type "1818", with no conversation
                // check.
                put("real_message_type", eventType.toString())
            }
        }
        sender.sendEvent("click_inline_dm_option", map)
    }

    /** Reports "click_report". */
    fun reportClickReport(chatType: Int, conversationId: String, imprId: String) {
        val sender = AccountService.analyticsSender()
        // Chat type 3 takes its label from GroupTypeUtils by conversation id; every other value
        // goes through ChatTypeMapper.
        val chatTypeStr = if (chatType == 3) {
            GroupTypeUtils.getEtGroupTypeById(conversationId)
        } else {
            ChatTypeMapper.map(chatType)
        }
        val map = ParamMap<String, String>().apply {
            put("chat_type", chatTypeStr)
            put("enter_from", "chat")
            put("enter_method", "inline_message")
            put("process_id", imprId)
            put("conversation_id", conversationId)
            val service = ImServiceLocator.get(ConversationService.KEY)
            // If the service lookup yields null, ParamsBuilder.build receives null.
            putAll(ParamsBuilder.build(service?.findMessage(conversationId)))
        }
        sender.sendEvent("click_report", map)
    }

    /**
     * Leaves the map untouched for a null or empty id. Otherwise it adds conversation_id, then
     * stops unless the conversation is found and is a group chat. For example, cid "abc" for a
     * one-to-one chat adds only conversation_id.
     */
    fun addConversationParams(conversationId: String?, map: ParamMap<String, String>) {
        val cid = conversationId ?: ""
        if (cid.isEmpty()) return
        map.put("conversation_id", cid)
        val conversation = ImServiceLocator.get(ConversationService.KEY)?.findMessage(cid) ?: return
        if (!conversation.isGroupChat()) return
        val etGroupType = GroupTypeUtils.getEtGroupTypeById(cid)
        if (etGroupType.isNotEmpty()) {
            map.put("group_type", etGroupType)
        }
        val ownerId = ChatMergeAnalyticsDefault.getOwnerId(cid)
        // A null owner id is resolved as an empty string. The account type is added only when the
        // resolver returns something non-empty.
        val accountType = AccountTypeResolver.resolve(ownerId ?: "")
        if (accountType.isNotEmpty()) {
            map.put("group_owner_account_type", accountType)
        }
    }
}
