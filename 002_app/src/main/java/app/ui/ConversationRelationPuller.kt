/*
 * Fetches one page of messages for a conversation relation, stores the conversations and messages
 * it returns, and reports whether the page was fully stored and linked. fetchRelationPage sends
 * the request from buildRequest through messageCache and turns a RelationException or a missing
 * body into a Failure. It then saves each returned conversation and passes the body, with a map of
 * the conversations that were saved, to saveRelationPage. saveRelationPage decodes, saves, links
 * and announces the messages. The first failure reason from either stage goes to the event
 * tracker, but any page with a body still returns Success.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.MessagesPerConversationRelationRequestBody
import com.bytedance.im.core.proto.MessagesPerConversationRelationResponseBody
import com.bytedance.im.core.proto.Request
import com.bytedance.im.core.proto.RequestBody
import kotlinx.coroutines.withContext

class ConversationRelationPuller(
    val messageCache: MessageCache,
    val imContext: IMContext,
    val conversationSaver: ConversationSaver,
    val batchContext: BatchContext,
) {
    /**
     * Puts the relation type, id, cursor and page token into a relation body and wraps that in a
     * generic request body. The request is addressed by the query's inbox type and the
     * GET_MESSAGES_BY_CONVERSATION_RELATION command value.
     */
    fun buildRequest(query: RelationQuery): Request {
        val relationBuilder = RelationRequestBuilder()
        relationBuilder.relationType = query.conversation.wireType
        relationBuilder.relationId = query.conversation.id
        relationBuilder.cursor = query.cursor
        relationBuilder.pageToken = query.pageToken
        val relationBody: MessagesPerConversationRelationRequestBody = relationBuilder.build()
        val requestBodyBuilder = RequestBodyBuilder()
        requestBodyBuilder.messagesPerConversationRelationBody = relationBody
        val requestBody: RequestBody = requestBodyBuilder.build()
        return RequestFactory.create(
            query.inboxType,
            ImCommand.GET_MESSAGES_BY_CONVERSATION_RELATION.value,
            requestBody,
            imContext.domain,
            imContext.network,
            null,
        )
    }

    /** Fetch and persist one paged response. */
    suspend fun fetchRelationPage(query: RelationQuery): RelationPageResult {
        // Only RelationException is caught here; any other exception, including a failed cast,
        // reaches the caller.
        val response = try {
            messageCache.addMessageToCache(
                RequestTask(buildRequest(query)),
                true,
            ) as ResponseEnvelope
        } catch (e: RelationException) {
            val errorResponse = e.errorResponse
            // When the server sent an error response, its status code fills both code fields (0
            // when absent), and its description and log id are kept.
            if (errorResponse != null) {
                imContext.logger.info(
                    "GetMsgByConvRelation",
                    "get messages by conversation relation failed: status=${errorResponse.status_code} " +
                        "desc=${errorResponse.error_desc} logId=${errorResponse.log_id}",
                    null,
                )
                return RelationPageResult.Failure(
                    RequestError(
                        errorResponse.status_code ?: 0,
                        errorResponse.status_code ?: 0,
                        errorResponse.error_desc.orEmpty(),
                        0L,
                        "",
                        errorResponse.log_id.orEmpty(),
                        null,
                    ),
                )
            }
            // When there is no server response, the exception's own code and message are used, and
            // the exception is attached.
            imContext.logger.info(
                "GetMsgByConvRelation",
                "get messages by conversation relation error: code=${e.errorCode} msg=${e.errorMessage}",
                e,
            )
            return RelationPageResult.Failure(
                RequestError(e.errorCode, 0, e.errorMessage, 0L, "", "", e),
            )
        }
        val responseBody = response.response.body?.messages_per_conversation_relation_body
        // A response without the relation body is a Failure with code -1028 that keeps the log id
        // for tracing.
        if (responseBody == null) {
            imContext.logger.info(
                "GetMsgByConvRelation",
                "get messages by conversation relation failed: empty body, logId=${response.response.log_id}",
                null,
            )
            return RelationPageResult.Failure(
                RequestError(
                    -1028,
                    0,
                    "messages_per_conversation_relation_body is null",
                    0L,
                    "",
                    response.response.log_id.orEmpty(),
                    null,
                ),
            )
        }
        // conversationSaveOk becomes false on any failed conversation save; conversationSaveError
        // keeps only the first reason.
        var conversationSaveOk = true
        var conversationSaveError: String? = null
        val conversationMap = mutableMapOf<String, Conversation>()
        responseBody.conversations.forEach { cv2 ->
            val saveResult = conversationSaver.save(
                query.inboxType,
                cv2,
                source = "child_conv_load_older",
            )
            // A save that reports success but returns no conversation also counts as a failure.
            val conversation = if (saveResult.success) saveResult.conversation else null
            if (conversation == null) {
                conversationSaveOk = false
                conversationSaveError = conversationSaveError ?: "conv_save_fail"
                imContext.logger.info(
                    "GetMsgByConvRelation",
                    "failed to save relation conversation ${cv2.conversation_id}: ${saveResult.errorMessage}",
                    null,
                )
                // A skipped conversation stays out of conversationMap, so saveRelationPage drops
                // that conversation's messages.
                return@forEach
            }
            conversationMap[cv2.conversation_id] = conversation
            // conv_has_more is keyed by short id. Only an explicit false clears hasMore; a missing
            // key, a null map or a null short id leaves the conversation unchanged.
            cv2.conversation_short_id?.let { shortId ->
                if (responseBody.conv_has_more?.get(shortId) == false) {
                    conversation.setHasMore(false)
                    imContext.components.conversationManager.conversationStore.messageStore.setMembers(
                        cv2.conversation_id,
                    )
                }
            }
        }

        // The region becomes an empty string when absent, while the log id is passed on as it is,
        // possibly null.
        val saveResult = saveRelationPage(
            responseBody,
            conversationMap,
            /* region= */ response.response.region.orEmpty(),
            /* logId= */ response.response.log_id,
        )
        imContext.logger.debugWithTag(
            "GetMsgByConvRelation",
            "relation page: conversations=${responseBody.conversations.size} " +
                "savedMessages=${saveResult.savedCount} linked=${saveResult.linked} " +
                "hasMore=${responseBody.has_more} logId=${response.response.log_id}",
        )
        // A page counts as undurable when a conversation or any of its messages could not be stored.
        val undurableReason = conversationSaveError ?: saveResult.saveError
        // Reporting does not change the result. The caller learns the outcome through
        // savedConversations and linked.
        if (undurableReason != null) {
            val conversationCount = responseBody.conversations.size
            val logId = response.response.log_id
            val eventTracker = imContext.components.options.eventTracker
            eventTracker.reportException(
                "GetMsgByConvRelation undurable relation page: reason=$undurableReason " +
                    "relation=${query.conversation.wireType}:${query.conversation.id} " +
                    "inbox=${query.inboxType} conversations=$conversationCount logId=$logId",
                RelationPageException(undurableReason),
                mapOf(
                    "reason" to undurableReason,
                    "relation_type" to query.conversation.wireType.toString(),
                    "inbox_type" to query.inboxType.toString(),
                    "conversation_count" to conversationCount.toString(),
                    "log_id" to logId.orEmpty(),
                ),
            )
        }
        return RelationPageResult.Success(
            body = responseBody,
            savedConversations = conversationSaveOk,
            linked = saveResult.linked,
            logId = response.response.log_id.orEmpty(),
        )
    }

    /**
     * Decodes the page's messages and saves those whose conversation is in conversationMap. For
     * each conversation it links the newest accepted message, persists the conversation and
     * notifies observers. It returns the saved count, whether the whole page linked, and the first
     * failure reason.
     */
    suspend fun saveRelationPage(
        responseBody: MessagesPerConversationRelationResponseBody,
        conversationMap: Map<String, Conversation>,
        region: String,
        logId: String?,
    ): RelationSaveResult {
        var saveError: String? = null
        val decodedMessageBodies: List<MessageBody> = MessageDecoder.decode(
            imContext.logger,
            imContext.components.options.decodeConfig,
            imContext.components.network.decryptor,
            responseBody.messages_pb,
            null,
            2,
            null,
            logId,
            "GetMsgByConvRelation",
            ConversationChain.CONVERSATION_CHAIN,
        )
        val expectedMessageCount = responseBody.messages_pb?.size ?: 0
        // Using >= means only a shortfall counts. For example, 5 encoded and 4 decoded gives
        // decodeOk false and "decode_shortfall".
        val decodeOk = decodedMessageBodies.size >= expectedMessageCount
        if (!decodeOk) {
            saveError = "decode_shortfall"
            imContext.logger.info(
                "GetMsgByConvRelation",
                "relation page decoded ${decodedMessageBodies.size}/$expectedMessageCount messages, logId=$logId",
                null,
            )
        }
        val matchedMessageBodies = decodedMessageBodies
            .filter { conversationMap.containsKey(it.conversation_id) }
        // With no matching message nothing is saved, linked reflects only decoding, and savedCount
        // keeps RelationSaveResult's default.
        if (matchedMessageBodies.isEmpty()) return RelationSaveResult(linked = decodeOk, saveError = saveError)

        // The batch save runs on the IO dispatcher and suspends this coroutine until it ends.
        val saveResults = withContext(batchContext.sdkContext.dispatchers.io) {
            batchContext.saveNormalMessages(2, region, matchedMessageBodies, null)
        }
        // Only ok results count, and an ok result without a message is dropped from savedMessages.
        val savedResults = saveResults.filter { it.result == SaveResultKind.ok }
        val savedMessages = savedResults.mapNotNull { it.message }

        // For example, 3 matched and 2 saved gives "msg_save_shortfall", unless a decode reason is
        // already set.
        if (savedMessages.size != matchedMessageBodies.size) {
            saveError = saveError ?: "msg_save_shortfall"
            imContext.logger.info(
                "GetMsgByConvRelation",
                "relation page saved ${savedMessages.size}/${matchedMessageBodies.size} messages, logId=$logId",
                null,
            )
        }

        val conversationManager = imContext.components.domain.conversationManager
        // pageLinked starts true only when decoding and saving were both complete; later link or
        // sort-order failures clear it.
        var pageLinked = decodeOk && savedMessages.size == matchedMessageBodies.size
        // Groups only the ok results by their message's conversation id; a null id or an id
        // missing from the map skips the group.
        savedResults.groupBy { it.message?.conversationId }.forEach { (conversationId, groupResults) ->
            if (conversationId == null) return@forEach
            val conversation = conversationMap[conversationId] ?: return@forEach
            val messages = groupResults.mapNotNull { it.message }.filter { candidate ->
                RelationMessageFilter.accept(imContext, candidate)
            }
            // The newest accepted message by orderIndex is linked. If the filter accepts none,
            // linked is null and neither branch below runs.
            val lastMessage = messages.maxByOrNull { it.orderIndex }
            // linked is true only when linkMessage succeeds and the conversation then has a
            // non-empty lastShowMessageUuid.
            val linked = lastMessage?.let {
                imContext.linkMessage(
                    conversation,
                    it,
                    MutableLongRef(-1L),
                    MutableIntRef(-1),
                    "child_conv_relation_page",
                    logId.orEmpty(),
                ) && conversation.lastShowMessageUuid.isNullOrEmpty().not()
            }
            if (linked == true) {
                // After a successful link the conversation is written back; if that write fails,
                // the page is marked unlinked with "sort_order_fail".
                if (!imContext.components.conversationManager.conversationStore.messageStore.updateMessage(conversation)) {
                    pageLinked = false
                    saveError = saveError ?: "sort_order_fail"
                    imContext.logger.info(
                        "GetMsgByConvRelation",
                        "failed to persist sort order for conversation $conversationId, logId=$logId",
                        null,
                    )
                }
            } else if (linked == false) {
                pageLinked = false
                saveError = saveError ?: "link_fail"
                imContext.logger.info(
                    "GetMsgByConvRelation",
                    "failed to link last message ${lastMessage?.uuid} to conversation $conversationId, logId=$logId",
                    null,
                )
            }

            // First-page results go to setMessagesFirst and the rest to setMessagesSecond, each
            // only when non-empty.
            val firstPageResults = groupResults.filter { it.isFirstPage }
            val olderResults = groupResults.filter { !it.isFirstPage }
            if (firstPageResults.isNotEmpty()) {
                conversationManager.setMessagesFirst(
                    conversationId,
                    firstPageResults.mapNotNull { it.message },
                    2,
                    EmptyCallback(),
                )
            }
            if (olderResults.isNotEmpty()) {
                conversationManager.setMessagesSecond(
                    ChatConversation("GetMsgByConvRelation"),
                    conversationId,
                    olderResults.mapNotNull { it.message },
                    emptyMap(),
                    2,
                )
            }
            val messageStore = imContext.components.observers.conversationObserver
            // Observer event 2 is sent only after a successful link.
            if (linked == true) {
                messageStore.setMessageAt(2, conversation)
            }
            val groupMessages = groupResults.mapNotNull { it.message }
            // Event 19 is sent when any saved message in the group reaches the conversation's
            // contentReadIndex.
            if (groupMessages.isNotEmpty() && groupMessages.any {
                    RelationReadIndex.reached(it, conversation.contentReadIndex)
                }
            ) {
                messageStore.setMessageAt(19, conversation)
            }
        }
        return RelationSaveResult(
            savedCount = savedMessages.size,
            linked = pageLinked,
            saveError = saveError,
        )
    }

}
