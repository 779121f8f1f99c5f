/*
 * Prepares a chat message for sending, from new content, an already built message, or a retry by
 * uuid. prepareLocalMessage drives the flow in a fixed order: it loads the stored message for a
 * retry, resolves a conversation, builds the message, runs the matching interceptors and writes
 * their extras into the message, then saves it to the local store. Any failure sends an ErrorEvent
 * through ResultNotifier and returns a failure result, so the caller hears of each outcome once.
 * Callback-based SDK calls become suspending calls through suspendCancellableCoroutine and
 * SendCallbackAdapter, and any SdkException is mapped to an error through ExtErrorMapper.
 */
package app.ui

import android.util.SparseArray
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/*
 * Prepares a local message for sending:
 *   1. Ensure the conversation exists
 *   2. Build or fetch the local ChatMessage
 *   3. Run the interceptor chain and apply its extras
 *   4. Add or update the message in the local store
 *   5. Notify the result
 */

/**
 * Ensure the conversation exists by creating a temp single conversation
 * for the uid derived from [conversationId].
 */
internal suspend fun ensureConversationById(
    btr: IMContext,
    conversationId: String
): ApiResult<Conversation> {
    // UidFormatter combines the caller's own uid with the conversation id to get the peer uid for
    // the temp single conversation.
    val sessionUid = UidFormatter.toUid(btr.getUid(), conversationId)
    val cm = btr.services.conversation.manager
    return try {
        // The coroutine suspends until SendCallbackAdapter resumes it, and it can be cancelled
        // while waiting; an SdkException raised during the wait is handled by the catch below.
        val conversation: Conversation? = suspendCancellableCoroutine { cont ->
            cm.createSingleConversationWithTemp(sessionUid, SendCallbackAdapter(cont))
        }
        // A null conversation with no exception still counts as a failure, so callers only ever
        // get a non-null success value.
        conversation?.let { ResultFactory.success(it) }
            ?: ResultFactory.failure(
                ApiError(-1046, "createSingleConversationWithTemp returned null")
            )
    } catch (sdkErr: SdkException) {
        btr.logger.w("PrepareLocalMessageForSend", "conversation creation failed, ABORT", null)
        // The structured error info on the exception is used when present; otherwise the error is
        // derived from the exception itself.
        ResultFactory.failure(
            sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
        )
    }
}

/**
 * Ensure a temp single conversation exists for a known [targetUid].
 */
internal suspend fun ensureConversationByUid(
    btr: IMContext,
    targetUid: Long
): ApiResult<Conversation> {
    val cm = btr.services.conversation.manager
    return try {
        // Works like ensureConversationById but skips the uid derivation, because the caller
        // already has a numeric uid.
        val conversation: Conversation? = suspendCancellableCoroutine { cont ->
            cm.createSingleConversationWithTemp(targetUid, SendCallbackAdapter(cont))
        }
        conversation?.let { ResultFactory.success(it) }
            ?: ResultFactory.failure(
                ApiError(-1046, "createSingleConversationWithTemp returned null")
            )
    } catch (sdkErr: SdkException) {
        btr.logger.w("PrepareLocalMessageForSend", "conversation creation by uid failed, ABORT", null)
        ResultFactory.failure(
            sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
        )
    }
}

/**
 * Build or retrieve a local ChatMessage from the request.
 */
internal fun buildLocalMessage(
    btr: IMContext,
    request: SendRequest,
    conversation: Conversation,
    existingMessage: ChatMessage?
): ChatMessage {
    // There is one branch per SendRequest subtype: only ContentWithId builds a new message, and
    // the other two reuse one and reset its status to 0.
    return when (request) {
        is ContentWithId -> {
            btr.logger.i("PrepareLocalMessageForSend", "build new message")
            val messageRequest = request.request
            // The builder is seeded with the sender's own uid and the resolved conversation, so
            // the built message belongs to that conversation.
            val builder = MessageBuilder(btr.getUid()).apply {
                conversation(conversation)
                msgType(messageRequest.msgType)
                scene(messageRequest.scene)
                source(messageRequest.source)
                toStringPrivacyFilter(request.privacyFilter)
            }
            val chatMessage = builder.build()
            // The request's uuid replaces whatever uuid the builder gave the message, so
            // requestUuid, error events and attachments all share one id.
            chatMessage.uuid = request.uuid

            // Set content — direct pb injection for ByteBody
            when (val content = messageRequest.content) {
                is ByteBody -> chatMessage.setContentPB(content.pb)
                is ContentRequestWrapper -> chatMessage.content = content.content
            }

            messageRequest.ext?.let { ext -> chatMessage.putExt(ext) }
            // Only entries with a non-null key and a non-null value are kept, in their original
            // order. For example, {a=1, b=null} is stored as {a=1}.
            messageRequest.localExt?.let { localExt ->
                val stringMap = java.util.LinkedHashMap<String, String>()
                localExt.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    if (key != null && value != null) stringMap[key] = value
                }
                chatMessage.putLocalExt(stringMap)
            }
            messageRequest.mentionedUsers?.let { users ->
                if (users.isNotEmpty()) {
                    // Mentioned uids are joined into one comma-separated ext value, e.g. users 12
                    // and 34 give "12,34". An empty list adds no key.
                    chatMessage.addExt("a:mentioned_uids", users.joinToString(",") { it.toString() })
                }
            }
            messageRequest.visibleUids?.let { uids ->
                if (uids.isNotEmpty()) {
                    chatMessage.addLocalExt("s:visible", uids.joinToString(","))
                }
            }
            messageRequest.persistentExt?.let { chatMessage.persistentExtra = it }
            messageRequest.transientExt?.let { chatMessage.transientExt = it }
            // Copies each SparseArray entry by index, keeping the same keys.
            messageRequest.localCache?.let { cache ->
                for (i in 0 until cache.size()) {
                    chatMessage.putLocalCache(cache.keyAt(i), cache.valueAt(i))
                }
            }
            // Stores the current wall-clock milliseconds under local cache key 2001. This runs
            // after the request's cache is copied, so it overwrites any value the request gave for
            // that key.
            chatMessage.putLocalCache(2001, System.currentTimeMillis())
            messageRequest.refMsg?.let { chatMessage.refMsg = it }
            chatMessage.readStatus = 1

            // Deep copy attachment list
            val attachments = messageRequest.attachments?.map { attachment ->
                attachment.copy(
                    uuid = chatMessage.uuid,
                    localPath = attachment.localPath,
                    remoteUrl = attachment.remoteUrl,
                    length = attachment.length,
                    type = attachment.type,
                    index = attachment.index,
                    ext = attachment.ext,
                    status = attachment.status,
                    hash = attachment.hash,
                    displayType = attachment.displayType,
                    mimeType = attachment.mimeType,
                    uploadUri = attachment.uploadUri,
                    mediaType = attachment.mediaType,
                    mediaUrlStruct = attachment.mediaUrlStruct,
                    duration = attachment.duration,
                    codec = attachment.codec
                )
            }
            chatMessage.setAttachments(attachments)

            chatMessage
        }

        is ExistingMessageRequest -> {
            btr.logger.i("PrepareLocalMessageForSend", "reuse existing message")
            val msg = request.message
            // The caller's message object is changed in place and returned, so the same instance
            // flows on into the interceptors and the store.
            msg.setMsgStatus(0)
            msg
        }

        is RetryRequest -> {
            btr.logger.i("PrepareLocalMessageForSend", "retry by uuid: ${request.uuid}")
            // A retry with no stored message throws here. prepareLocalMessage checks for this
            // earlier, so the throw only matters for direct callers.
            existingMessage
                ?: throw ApiError(
                    -1047,
                    "Message not found for uuid: ${request.uuid}"
                )
            existingMessage.msgStatus = 0
            existingMessage
        }
    }
}

/**
 * Gives the uuid used in error events sent before a message has been built.
 */
internal fun requestUuid(request: SendRequest): String? = when (request) {
    is ContentWithId -> request.uuid
    is ExistingMessageRequest -> request.message.uuid
    is RetryRequest -> request.uuid
}

internal suspend fun prepareLocalMessage(
    btr: IMContext,
    params: SendParams2,
    callback: Continuation2
): ApiResult<SendResult> {
    val uuid = requestUuid(params.request)
    // Non-null only for RetryRequest. It is used to look up the stored message that the retry
    // resends.
    val retryUuid = (params.request as? RetryRequest)?.uuid

    // Only a retry reads from the local store. The other request types start with no existing
    // message.
    val existingMessage = params.request.let {
        when (it) {
            is RetryRequest -> btr.services.message.localExtModel.getMessageByUuid(retryUuid)
            is ExistingMessageRequest -> null
            else -> null
        }
    }

    // The run block returns the conversation result; the early return@run exits build failure
    // results without leaving prepareLocalMessage.
    val conversationResult: ApiResult<Conversation> = run {
        val request = params.request
        // A retry takes its conversation id from the stored message
        val conversationId: String = if (request is RetryRequest) {
            // A retry whose uuid matches no stored message, or whose stored message has no
            // conversation id, fails before any conversation lookup.
            if (existingMessage == null) {
                return@run ResultFactory.failure(
                    ApiError(-1040, "Message not found for retry uuid: ${request.uuid}")
                )
            }
            existingMessage.getConversationId()
                ?: return@run ResultFactory.failure(
                    ApiError(-1046, "conversationId is null for retry uuid: ${request.uuid}")
                )
        } else {
            request.getConversationId()
        }

        // ── Conversation routing ──
        // A new message addressed to a user uid goes straight to ensureConversationByUid.
        val targetUid = (request as? ContentWithId)?.request?.user
        // The uid route is taken only when a new message names a LongUid target; in that case the
        // conversation id computed above is not used.
        val uidStr = (targetUid as? LongUid)?.value
        if (uidStr != null) {
            val uidLong = try {
                // A non-numeric uid string such as "abc" throws NumberFormatException and becomes
                // a failure result.
                CastLongProtector.parseLong(uidStr)
            } catch (_: NumberFormatException) {
                return@run ResultFactory.failure(ApiError(-1051, "invalid uid: $uidStr"))
            }
            ensureConversationByUid(btr, uidLong)
        } else {
            val existingConvo = btr.services.conversation.manager.getConversation(conversationId)
            // An existing non-temp conversation is reused at once, with no SDK call. Temp or
            // missing conversations fall through to the creation paths.
            if (existingConvo != null && !existingConvo.isTemp()) {
                ResultFactory.success(existingConvo)
            } else if (UidFormatter.toUid(btr.getUid(), conversationId) <= 0L) {
                prefetchConversation(btr, conversationId, existingConvo)
            } else {
                ensureConversationById(btr, conversationId)
            }
        }
    }

    val conversationError = conversationResult.errorOrNull
    if (conversationError != null) {
        ResultNotifier.notifyResult(btr, callback, ErrorEvent(uuid = uuid, error = conversationError))
        return ResultFactory.failure(conversationError)
    }
    // This covers a result that has no error but also has no value, so the code past this point
    // always has a conversation.
    val conversation = conversationResult.getOrNull()
    if (conversation == null) {
        val error = ApiError(-1046, "ensureConversation returned null")
        ResultNotifier.notifyResult(btr, callback, ErrorEvent(uuid = uuid, error = error))
        return ResultFactory.failure(error)
    }

    // Build local message
    val message = try {
        buildLocalMessage(btr, params.request, conversation, existingMessage)
    } catch (error: ExtError) {
        ResultNotifier.notifyResult(btr, callback, ErrorEvent(conversation = conversation, uuid = uuid, error = error))
        return ResultFactory.failure(error)
    }

    // Run interceptor chain
    val interceptorExtras = InterceptorExtras()
    val chain = InterceptorChain(message, conversation, interceptorExtras)

    // Build immutable request snapshot for filter matching
    val conversationId = message.getConversationId().takeIf { !it.isNullOrEmpty() }
    val msgType = message.getMsgType()
    // These values are read before any interceptor runs, so matches() sees the message as it was
    // built, not as interceptors change it.
    val localExtSnapshot: Map<String, String>? = message.getLocalExt()
    val localCacheSnapshot: SparseArray<Any?>? = message.getAllLocalCache()
    val sendType: SendType = when (params.request) {
        is ContentWithId -> SendType.NEW
        is ExistingMessageRequest -> SendType.EXISTING
        is RetryRequest -> SendType.RETRY_BY_UUID
    }
    // An existing request passes its own message, which is the same instance buildLocalMessage
    // returned. A retry passes the message loaded from the store, and new content passes null.
    val message2: ChatMessage? = when (params.request) {
        is ExistingMessageRequest -> params.request.message
        is RetryRequest -> message
        is ContentWithId -> null
    }
    val request = InterceptorRequest(
        msgType = msgType,
        conversationId = conversationId,
        sendType = sendType,
        message = message2,
        localExtSnapshot = localExtSnapshot,
        localCacheSnapshot = localCacheSnapshot,
        isSilent = params.isSilent
    )

    // Snapshot the registered interceptors under the registry lock.
    val registry = btr.services.message.interceptorRegistry
    // Copying the values under the registry lock lets interceptors run outside the lock, and later
    // changes to the registry do not affect this pass.
    val allInterceptors = synchronized(registry) { registry.interceptors.values.toList() }

    for (interceptor in allInterceptors) {
        // Interceptors whose filter rejects the request are skipped and add no extras.
        if (!interceptor.matches(request)) continue
        try {
            when (val result = interceptor.intercept(chain)) {
                is StorySuccess -> { /* pass */ }
                is StoryAbort -> {
                    // An abort stops the chain at once. Later interceptors do not run, and the
                    // message is not stored.
                    ResultNotifier.notifyResult(btr, callback, ErrorEvent(conversation = conversation, message = message, uuid = message.uuid, error = result.error))
                    return ResultFactory.failure(result.error)
                }
            }
        } catch (e: CancellationException) {
            // This catch must come before the generic Exception catch, because
            // CancellationException is an Exception. Without it a cancelled send would be reported
            // as an interceptor error.
            throw e  // preserve structured concurrency
        } catch (e: Exception) {
            btr.logger.w("PrepareLocalMessageForSend", "interceptor ${interceptor.name} threw: $e", null)
            btr.services.monitor.eventTracker.trackError("PrepareLocalMessageForSend", e)
            // With continueOnError set, the failure is only logged and tracked, and the next
            // interceptor runs.
            if (!interceptor.continueOnError) {
                val error = ExtErrorMapper.fromException(e)
                ResultNotifier.notifyResult(btr, callback, ErrorEvent(conversation = conversation, message = message, uuid = message.uuid, error = error))
                return ResultFactory.failure(error)
            }
        }
    }

    // Apply extras accumulated during the interceptor chain
    val persistentExt = interceptorExtras.persistentExt
    if (persistentExt != null) {
        message.persistentExtra = persistentExt
    }
    if (interceptorExtras.ext.isNotEmpty()) {
        message.putExt(interceptorExtras.ext)
    }
    if (interceptorExtras.localExt.isNotEmpty()) {
        message.putLocalExt(interceptorExtras.localExt)
    }
    interceptorExtras.scene?.let { message.scene = it }
    interceptorExtras.source?.let { message.source = it }

    // Add or update the message in the local store.
    val dbError = addOrUpdateMessage(btr, params, message)
    if (dbError != null) {
        ResultNotifier.notifyResult(btr, callback, ErrorEvent(conversation = conversation, message = message, uuid = message.uuid, error = dbError))
        return ResultFactory.failure(dbError)
    }

    // Notify via unified callback
    ResultNotifier.notifyResult(btr, callback, SuccessEvent(conversation, message))
    return ResultFactory.success(SendResult(conversation, message))
}

// ─── Conversation prefetch with group-retry ToggleLever ─────────────────────

/**
 * Fetch a group conversation by its numeric [conversationId].
 *
 * - When group retry is enabled and [existingConvo] is temp, creation is
 *   retried with a 10 second timeout.
 * - Otherwise the conversation info is fetched directly.
 */
internal suspend fun prefetchConversation(
    btr: IMContext,
    conversationId: String,
    existingConvo: Conversation?
): ApiResult<Conversation> {
    // The id must be numeric. For example, "g1" fails before any SDK call is made.
    val desireId = try {
        CastLongProtector.parseLong(conversationId)
    } catch (_: NumberFormatException) {
        return ResultFactory.failure(
            ApiError(
                -1046,
                "invalid conversationId: $conversationId"
            )
        )
    }

    val cm = btr.services.conversation.manager
    // A missing conversation counts as not temp, so it always takes the direct fetch path.
    val isTemp = existingConvo?.isTemp() == true

    // Determine which fetch strategy to use.
    val shouldUseRenew =
        btr.config.featureFlags.groupRetry && isTemp

    // The renew path is used only when the groupRetry flag is on and the cached conversation is
    // temp.
    return if (shouldUseRenew) {
        btr.logger.d("PrepareLocalMessageForSend", "retryCreateGroupConversationWithId: $desireId")
        try {
            // The call is limited to 10,000 ms, that is 10 seconds. A timeout is caught below and
            // becomes a failure result, so it does not cancel the caller.
            val conv = withTimeout(10_000L) {
                cm.retryCreateGroupConversationWithId(desireId)
            }
            if (conv != null) ResultFactory.success(conv)
            else ResultFactory.failure(ApiError(-1017, "prefetch conversation returned null"))
        } catch (_: TimeoutCancellationException) {
            btr.logger.w("PrepareLocalMessageForSend", "prefetch conversation timed out, ABORT", null)
            ResultFactory.failure(ApiError(-1017, "prefetch conversation timed out"))
        } catch (sdkErr: SdkException) {
            val error = sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
            ResultFactory.failure(error)
        }
    } else {
        // Otherwise fetch the conversation info directly
        try {
            // The id is passed both as the string and as the parsed long, with the type fixed to
            // GROUP.
            val conv: Conversation? = suspendCancellableCoroutine { cont ->
                cm.createGroupConversationWithId(conversationId, desireId, ConversationType.GROUP, SendCallbackAdapter(cont))
            }
            if (conv != null) ResultFactory.success(conv)
            else ResultFactory.failure(ApiError(-1017, "getConversationInfo returned null"))
        } catch (sdkErr: SdkException) {
            btr.logger.w("PrepareLocalMessageForSend", "get conversation info failed, ABORT", null)
            val error = sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
            ResultFactory.failure(error)
        }
    }
}

/**
 * Add or update the local ChatMessage.
 *
 * Returns the error, or null on success.
 */
internal suspend fun addOrUpdateMessage(
    btr: IMContext,
    params: SendParams2,
    message: ChatMessage
): ExtError? {
    val repo = btr.services.message.localExtModel

    // When requiresUpdate() is false, the message is updated in params.chatConversation; otherwise
    // it is added as a new message.
    return if (!params.request.requiresUpdate()) {
        try {
            val targetConversation = params.chatConversation
            // The updated message returned by the callback is not used; the call only matters for
            // whether it succeeds or throws.
            suspendCancellableCoroutine<ChatMessage> { cont ->
                repo.updateMessageInConversation(targetConversation!!, message, SendCallbackAdapter(cont))
            }
            null
        } catch (sdkErr: SdkException) {
            btr.logger.w("PrepareLocalMessageForSend", "update msg error: ${sdkErr.error}", null)
            sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
        }
    } else {
        try {
            val addMsgResult =
                suspendCancellableCoroutine<ChatMessage> { cont ->
                    repo.addMessage(message, SendCallbackAdapter(cont))
                }
            // The flag is written against the uuid of the message the store returned. A null
            // result skips the flag but still counts as success.
            addMsgResult?.let { newMessage ->
                // Mark the message so it is not resent automatically.
                if (btr.config.featureFlags.autoDisableResend && params.disableAutoResend) {
                    btr.services.core.extService.editor.setExt(
                        newMessage.uuid, message.getConversationId() ?: "", "s:disable_auto_resend", "1"
                    )
                }
            }
            null
        } catch (sdkErr: SdkException) {
            btr.logger.w("PrepareLocalMessageForSend", "add msg error: ${sdkErr.error}", null)
            sdkErr.error?.let { ExtErrorMapper.fromInfo(it) } ?: ExtErrorMapper.fromException(sdkErr)
        }
    }
}
