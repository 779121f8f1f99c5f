/*
 * Decides whether to offer locally attached reply suggestions for the peer's latest message in a
 * single chat, builds the panel config for them, and reports show and click events. shouldShow
 * gates loadContent: it lazily reads the last shown message time per user and conversation from
 * SuggestedReplyStorage. loadContent raises that stored time and records the message uuid in
 * shownUuids, so the same message is not offered twice. The replies that loadContent keeps are the
 * list onReplyClick searches to find the clicked position.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.IMSuggestedReply

class LocalSuggestedReplyHandler(private val holder: ChatContext?) : SuggestedReplyHandler {

    /**
     * -1 means not yet read from storage; it is loaded once per instance and loadContent does not
     * update it, so within one instance repeats are blocked by shownUuids.
     */
    @Volatile
    private var lastShownTime: Long = -1L

    @Volatile
    private var lastTargetUuid: String? = null

    @Volatile
    private var suggestedReplies: List<IMSuggestedReply> = emptyList()

    private val shownUuids = mutableSetOf<String>()

    override val type = SuggestedReplyType.LOCAL_SUGGESTED_REPLY

    private val chatSession: B2CRequestBody?
        get() = holder?.sessionInfo as? B2CRequestBody

    companion object {
        private fun currentUserId(): Long? =
            AccountService2.userService().getCurUserId()?.toLongOrNull()

        /** 从消息列表中找出最新的一条消息，仅当它是对方发来的才返回 */
        private fun findLatestMessage(messages: List<ChatMessage>): ChatMessage? {
            // Without a parsable current user id, no message counts as the peer's.
            val fromId = currentUserId() ?: return null
            // Only the message with the highest orderIndex is checked; if it is the current
            // user's, the result is null even when older peer messages exist, e.g. peer at 5 and
            // self at 7 gives null.
            return messages.asSequence()
                .filterIsInstance<ChatMessage>()
                .maxByOrNull { it.orderIndex }
                ?.takeIf { !it.isSelf(fromId) }
        }
    }

    override fun shouldShow(source: MessageListSource, messages: List<ChatMessage>): Boolean {
        if (lastShownTime < 0L) {
            val userId = currentUserId()?.toString() ?: ""
            val key = chatSession?.let { session ->
                val cid = session.conversationId ?: return@let 0L
                // A missing user id or conversation id yields 0, so any message with a positive
                // createdAt passes the time check.
                if (userId.isEmpty() || cid.isEmpty()) return@let 0L
                SuggestedReplyStorage.store.value.getLong(
                    "shown_reply_time:$userId:$cid", 0L
                )
            } ?: 0L
            lastShownTime = key
        }

        if (!(chatSession?.isSingleChat ?: false)) return false

        // 对方最新消息晚于上次展示时间且未展示过，并带有本地推荐回复时才展示
        val peerMessage = findLatestMessage(messages) ?: return false
        // Strictly later: a stored time of 1000 rejects a message created at 1000.
        return peerMessage.createdAt > lastShownTime
            && peerMessage.uuid !in shownUuids
            && LocalSuggestedReplies.fromMessage(peerMessage)?.let(CollectionUtils3::isNotEmpty) ?: false
    }

    override fun loadContent(messages: List<ChatMessage>, request: LoadRequest): Any {
        // 从传入的 messages 中取对方最新消息
        val msg = findLatestMessage(messages) ?: return LoadResult.EMPTY
        val localReplies = LocalSuggestedReplies.fromMessage(msg) ?: return LoadResult.EMPTY
        val filtered = localReplies.filter {
            AiChatbotChecker.isValidText(it.displayText)
        }
        if (filtered.isEmpty()) return LoadResult.EMPTY

        suggestedReplies = filtered
        val messageCreatedAt = msg.createdAt

        // 记录本次展示的消息时间
        currentUserId()?.toString()?.let { userId ->
            chatSession?.conversationId?.let { cid ->
                if (userId.isNotEmpty() && cid.isNotEmpty()) {
                    val key = "shown_reply_time:$userId:$cid"
                    val keva = SuggestedReplyStorage.store.value
                    // The stored time only moves forward; an older message never lowers it.
                    if (messageCreatedAt > keva.getLong(key, 0L)) {
                        keva.storeLong(key, messageCreatedAt)
                    }
                }
            }
        }
        shownUuids.add(msg.uuid)
        return LoadResult(
            ReplyPanelConfig(
                type = SuggestedReplyType.LOCAL_SUGGESTED_REPLY,
                loading = false,
                replies = filtered,
                message = msg,
            ),
        )
    }

    override fun onMessageUpdated(messageUuid: String) {}

    override fun onEvent(event: ChatEvent3) {}

    override fun onRepliesShown(replies: List<IMSuggestedReply>) {
        // 同一目标消息只上报一次展示
        val targetMessageUuid = replies.firstOrNull()?.targetMessageUuid ?: return
        // Only the last target is remembered, so targets A, B, A report three times.
        if (lastTargetUuid == targetMessageUuid) return
        lastTargetUuid = targetMessageUuid
        chatSession?.let { session ->
            ReplyEventReporter.reportShow(session, replies)
        }
    }

    override fun onDismiss(reason: Int) {
    }

    override fun onReplyClick(reply: IMSuggestedReply) {
        // 点击某个选项，上报其在当前列表中的位置
        val index = suggestedReplies.indexOfFirst {
            // A match needs both the id and the text; a reply that is not found reports position
            // 0.
            it.replyBusinessUniqueId == reply.replyBusinessUniqueId &&
                    it.displayText == reply.displayText
        }
        val session = chatSession
        val replies = suggestedReplies
        if (session != null) {
            ReplyEventReporter.reportClick(
                session,
                replies,
                if (index < 0) 0 else index,
            )
        }
    }

    override fun priority(): Int = 0
}
