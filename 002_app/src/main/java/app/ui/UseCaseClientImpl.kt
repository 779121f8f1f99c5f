/*
 * Carries out the use-case contract by turning nearly every call into a coroutine launched on the
 * context's scope, so the caller returns at once and results arrive later through the callbacks it
 * passed. Calls that touch storage or the network are launched on the IO dispatcher,
 * executeCommand runs on the main dispatcher, and the rest inherit the scope's own context. Shared
 * state lives in the data center, the message cache and the command queue's registry, which holds
 * the commands, requests and send-time maps. hasCommand and markCommandPending read and write that
 * registry, and onLogout empties it. A handful of calls run on the caller's thread or coroutine
 * instead: syncConversations, findParticipants, getMessagesWithBuffer, stopMessageSending,
 * removeCommand and the command lookups.
 */
package app.ui

import com.bytedance.im.core.proto.MessageKey
import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt
import kotlin.jvm.internal.AwS5S0201100_29_I1
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Most coroutine builders below take this instance as an argument and reach the collaborators
 * through it, so these constructor properties are the state those coroutines share.
 */
class UseCaseClientImpl(
    val context: IMContext,
    val messageCache: MessageCache,
    val connectionManager: ConnectionManager,
    val retryScheduler: RetryScheduler,
    val dataCenter: DataCenter3
) : UseCaseClient {
    /**
     * Read once at construction. Every launch in this class goes through this scope, except
     * conversation preloading, which uses the preloader's own context scope.
     */
    val coroutineScope = context.scope()
    /**
     * Built around the user message fetcher and a callback wrapping this instance. Its registry
     * maps are the command state that several methods here read and mutate directly.
     */
    val commandQueue = CommandQueue(context, dataCenter.userMessageFetcher(), CommandQueueCallback(this))
    val retryCodes = intArrayOf(0, 1, 4, 5)

    companion object {
        // Holds raw int values rather than enum entries, so membership checks must use a command's
        // value.
        val messageCommands: Set<Int> = setOf(
            MessageCommand.GET_MESSAGES_BY_USER.value,
            MessageCommand.GET_MESSAGES_BY_CONVERSATION_WITH_RANGE.value,
            MessageCommand.GET_MESSAGES_BY_USER_INIT_V2.value,
            MessageCommand.GET_MESSAGES_BY_USER_COMBO.value,
            MessageCommand.SEND_MESSAGE.value,
            MessageCommand.ACK_MESSAGE.value,
            MessageCommand.NEW_MSG_NOTIFY.value,
            MessageCommand.GET_CONVERSATIONS_CHECK_INFO_V2.value,
            MessageCommand.GET_MESSAGES_CHECK_INFO_V2.value,
            MessageCommand.CREATE_CONVERSATION_V2.value,
            MessageCommand.RECALL_MESSAGE.value,
            MessageCommand.ADD_CONVERSATION_PARTICIPANTS.value,
            MessageCommand.REMOVE_CONVERSATION_PARTICIPANTS.value,
            MessageCommand.UPDATE_CONVERSATION_PARTICIPANT.value,
            MessageCommand.DISSOLVE_CONVERSATION.value,
            MessageCommand.LEAVE_CONVERSATION.value,
            MessageCommand.GET_MEDIA_STATUS.value,
            MessageCommand.GET_MEDIA_UPLOAD_CONFIG.value,
            MessageCommand.BATCH_GET_MESSAGES.value,
            MessageCommand.MARK_CONVERSATION_READ_V3.value
        )
    }

    /**
     * Clears everything synchronously before launching the logout coroutine. That coroutine and
     * anything started after it therefore see an empty cache, empty stores and an empty command
     * registry.
     */
    override fun onLogout() {
        ImLogger.infoWithTag(context.logger(), "IMUseCaseCenter", "on logout")
        messageCache.clear()
        dataCenter.clear()
        dataCenter.messageSender().reset()
        // Drop all command bookkeeping kept by the queue
        commandQueue.registry.commands.clear()
        commandQueue.registry.requests.clear()
        commandQueue.registry.sendTimes.clear()
        // The participant tracker is stopped here; onLogin does not restart it.
        dataCenter.participantTracker().stop()
        coroutineScope.launch(
            block = logoutCoroutine(this)
        )
    }

    /**
     * The login and warm-up coroutines are launched independently. Warm-up runs on IO, and the
     * code imposes no order between the two.
     */
    override fun onLogin() {
        coroutineScope.launch(
            block = loginCoroutine(this)
        )
        coroutineScope.launch(
            context.dispatchers().io(),
            block = warmUpCoroutine(this)
        )
        // Preloading and domain-sync listening happen only when this option is on. With it off,
        // login starts just the two coroutines above.
        if (context.options().conversationOptions.preload.enabled) {
            val preloader = dataCenter.conversationPreloader()
            preloader.context.scope().launch(
                preloader.context.dispatchers().io(),
                block = preloadCoroutine(preloader)
            )
            val syncDomain = context.components().getDomain().syncDomain()
            val domainContext = syncDomain.context
            val handler = DomainSyncHandler(domainContext)
            // The listener's callbacks are delivered on the domain's background executor, not on
            // this class's scope.
            domainContext.eventBus().register(
                DomainSyncListener(handler),
                null,
                false,
                domainContext.executors().background()
            )
        }
    }


    override fun updateUserState(
        userId: Long,
        state: String,
    ) {
        coroutineScope.launch(
            block = updateUserStateCoroutine(this, userId, state)
        )
    }

    override fun sendMessages(
        options: SendOptions2,
        messages: List<ChatMessage>,
    ) {
        // The send counter is reset to zero before the batch is launched, so whatever the
        // coroutine counts starts fresh.
        context.components().metrics().counters().counts[CommandType.SEND_MSG] = 0
        coroutineScope.launch(
            context.dispatchers().io(),
            block = sendMessagesCoroutine(
                this,
                messages,
                false,
                options as ResultCallback<*>
            )
        )
    }

    override fun fetchMessages(
        type: Int,
        ids: List<Long?>,
        conversationId: String,
        extra: Map<String, String>,
        ticket: String,
        cursor: String,
        scene: String,
        source: String,
        traceId: String,
        isForward: Boolean?,
        filter: MessageFilter2,
    ) {
        // Runs on the scope's context rather than IO. All eleven arguments are forwarded in
        // declaration order.
        coroutineScope.launch(
            block = fetchMessagesCoroutine(
                this,
                type,
                ids,
                conversationId,
                extra,
                ticket,
                cursor,
                scene,
                source,
                traceId,
                isForward,
                filter
            )
        )
    }

    override fun deleteMessages(
        keys: List<MessageKey>,
        mode: Int,
        callback: ResultCallback<Boolean>,
        conversationShortId: Long?,
        conversationId: String?,
    ) {
        coroutineScope.launch(
            context.dispatchers().io(),
            block = deleteMessagesCoroutine(
                this,
                keys,
                mode,
                callback,
                conversationShortId,
                conversationId
            )
        )
    }

    override fun onTimeSynced(
        serverTime: Long,
    ) {
        coroutineScope.launch(
            block = timeSyncCoroutine(this, serverTime)
        )
    }

    /**
     * The sender is told about the state change synchronously, before the foreground coroutine is
     * even scheduled. onBackground follows the same order.
     */
    override fun onForeground() {
        dataCenter.messageSender().onForeground()
        ImLogger.infoWithTag(context.logger(), "IMUseCaseCenter", "IMUseCaseClient# switchToForeground")
        coroutineScope.launch(
            block = foregroundCoroutine(this)
        )
    }

    override fun onBackground() {
        dataCenter.messageSender().onBackground()
        coroutineScope.launch(
            block = backgroundCoroutine(this)
        )
    }

    override fun sendMessage(
        message: ChatMessage,
        force: Boolean,
        callback: ResultCallback<ChatMessage>?,
    ) {
        // The login check happens at call time. A message sent while logged out never reaches the
        // coroutine or the send tracker.
        if (context.isLogin()) {
            // The send is forced if either the caller or the options ask for it. For example,
            // force=false with forceSend=true gives trigger=true, and only false with false gives
            // false.
            val trigger = force || context.options().sendOptions.forceSend
            context.components().metrics().counters().counts[CommandType.SEND_MSG] = 0
            // The uuid is tracked before launching, so the tracker knows about the message even if
            // the coroutine has not started yet.
            context.components().getDomain().sendTracker().track(message.uuid)
            coroutineScope.launch(
                context.dispatchers().io(),
                block = sendMessageCoroutine(
                    this,
                    message,
                    callback,
                    trigger
                )
            )
        } else {
            ImLogger.debugWithTag(context.logger(), "IMUseCaseCenter", "sendMessage not login")
            // The failure callback runs synchronously on the caller's thread. It receives a
            // freshly built error whose status message is the same text that was logged.
            if (callback != null) {
                val error = SendError.newBuilder().value
                error.statusMsg = "sendMessage not login"
                callback.onFailure(error)
            }
        }
    }

    override fun removeCommand(
        cmd: Int,
    ) {
        commandQueue.remove(cmd)
    }

    override fun markCommandPending(
        cmd: Int,
        pending: Boolean,
    ) {
        // With pending=false nothing is written, and any earlier timestamp for the command stays
        // in place. With true, the entry is overwritten with the current wall-clock time.
        if (pending) {
            commandQueue.registry.sendTimes[cmd] = System.currentTimeMillis()
        }
    }

    override fun queryConversations(
        conversationId: String,
        userIds: List<Long>,
        extra: Map<String, String>,
        callback: ConversationResult<List<ConversationMember2>>,
    ) {
        coroutineScope.launch(
            block = queryConversationsCoroutine(
                this,
                conversationId,
                userIds,
                extra,
                callback
            )
        )
    }

    override fun getMessagesByUser(
        cmd: Int,
        reason: Int,
        query: UserQuery,
        extra: Map<String, String>?,
        force: Boolean,
    ) {
        ImLogger.debugWithTag(
            context.logger(),
            "IMUseCaseCenter",
            "getByUser calls $cmd with reason $reason"
        )
        // The experiment flag picks the path. The combo path runs on IO and uses the query and
        // force arguments. The fallback runs on the scope's context and receives only cmd, reason
        // and extra.
        if (context.experiments().settings.comboFetch.enabled) {
            coroutineScope.launch(
                context.dispatchers().io(),
                block = getMessagesByUserCoroutine(
                    this,
                    cmd,
                    reason,
                    extra,
                    query,
                    force
                )
            )
        } else {
            coroutineScope.launch(
                block = getMessagesByUserFallbackCoroutine(
                    this,
                    cmd,
                    reason,
                    extra
                )
            )
        }
    }

    override fun fetchConversations(
        conversationIds: List<String>,
        callback: ResultCallback<List<String>>,
    ) {
        coroutineScope.launch(
            block = fetchConversationsCoroutine(this, conversationIds, callback)
        )
    }

    override fun loadMessagesInRange(
        start: Long,
        range: MessageRange,
        conversation: Conversation,
    ) {
        coroutineScope.launch(
            block = loadRangeCoroutine(this, conversation, start, range)
        )
    }

    override fun listConversationMembers(
        query: ConversationQuery3,
        callback: ConversationResult<List<ConversationMember2>>,
    ) {
        coroutineScope.launch(
            block = listMembersCoroutine(this, query, callback)
        )
    }

    /**
     * Runs in the caller's coroutine, so cancelling the caller cancels the sync.
     */
    override suspend fun syncConversations(
        force: Boolean,
    ): SyncResult2 = dataCenter.conversationSyncer().sync(force)

    override fun stopMessageSending(
        message: ChatMessage,
    ) {
        // A message without a uuid is only logged, and the sender is not called.
        if (message.uuid == null) {
            ImLogger.infoWithTag(
                context.logger(),
                "IMUseCaseCenter",
                "IMUseCaseClient#stopMessageSending msg.uuid is NULL"
            )
        } else {
            dataCenter.messageSender().stop(message.uuid)
        }
    }

    override fun clearMessages(
        shortId: Long?,
        conversationId: String,
    ) {
        coroutineScope.launch(
            block = clearMessagesCoroutine(this, conversationId, shortId)
        )
    }

    override fun retryPending() {
        coroutineScope.launch(
            block = retryPendingCoroutine(this)
        )
    }

    override fun fetchConversationInfo(
        conversationId: String,
        refresh: Boolean,
        callback: ConversationResult<String>,
    ) {
        coroutineScope.launch(
            block = fetchConversationInfoCoroutine(
                this,
                conversationId,
                refresh,
                callback
            )
        )
    }

    override fun getMessagesWithBuffer(
        ids: List<Long?>,
        buffered: Boolean,
        extra: Map<String, String>?,
        options: BufferOptions,
    ): Any? {
        ImLogger.debugWithTag(
            context.logger(),
            "IMUseCaseCenter",
            "getByUser without buffer calls $ids with reason 4"
        )
        // Runs synchronously. A new UserMessageListener wrapping this instance is created for each
        // call, and the fetcher's return value goes straight back to the caller.
        return dataCenter.userMessageFetcher().fetch(ids, extra, UserMessageListener(this), options)
    }

    override fun createConversation(
        type: Int,
        userId: Long,
        callback: ResultCallback<Conversation>,
        persistentExt: BizConvCorePersistentExt,
        transientExt: BizConvCoreTransientExt,
    ) {
        coroutineScope.launch(
            block = createConversationCoroutine(this, type, userId, callback, persistentExt, transientExt)
        )
    }

    override fun removeParticipants(
        userIds: List<Long>,
        callback: ConversationCallback,
    ) {
        coroutineScope.launch(
            block = removeParticipantsCoroutine(this, userIds, callback as ResultCallback<*>)
        )
    }

    override fun uploadBytes(
        key: String,
        data: ByteArray,
    ) {
        coroutineScope.launch(block = uploadBytesCoroutine(this, key, data, null))
    }

    override fun queryMembers(
        conversationId: String,
        userId: Long,
        type: Int,
        extra: Map<String, String>,
        callback: ConversationResult<ConversationMember2>,
    ) {
        coroutineScope.launch(
            block = queryMembersCoroutine(
                this,
                conversationId,
                userId,
                type,
                extra,
                callback
            )
        )
    }

    /**
     * Synchronous delegation to the participant tracker. The list comes straight from the tracker.
     */
    override fun findParticipants(
        conversationId: String,
        messages: List<ChatMessage>,
    ): List<ConversationParticipant> =
        dataCenter.participantTracker().find(conversationId, messages)

    override fun fetchConversation(
        conversationId: String,
        callback: ConversationResult<*>,
    ) {
        coroutineScope.launch(
            block = fetchConversationCoroutine(
                this,
                conversationId,
                true,
                callback
            )
        )
    }

    override fun recallReceivedMessage(
        message: ChatMessage,
        reason: String,
        onResult: AwS5S0201100_29_I1,
    ) {
        ImLogger.infoWithTag(
            context.logger(),
            "RecallMsgFeature",
            "IMUseCaseClient#recallReceivedMessage"
        )
        // Recall work runs on IO. The onResult object is handed to the coroutine unchanged.
        coroutineScope.launch(
            context.dispatchers().io(),
            block = recallReceivedCoroutine(this, message, reason, onResult)
        )
    }

    override fun checkMessages(
        type: Int,
        reason: Int,
        shortId: Long,
        conversationId: String,
        ticket: String?,
        ids: List<Long?>,
    ) {
        coroutineScope.launch(
            context.dispatchers().io(),
            block = checkMessagesCoroutine(
                this,
                ids,
                conversationId,
                type,
                "",
                ticket,
                shortId,
                reason
            )
        )
    }

    override fun hasCommand(
        cmd: Int,
    ): Boolean = commandQueue.registry.commands.get(cmd) != null


    override fun pushMessages(
        messages: List<ChatMessage>,
    ) {
        coroutineScope.launch(
            context.dispatchers().io(),
            block = pushMessagesCoroutine(this, messages)
        )
    }

    override fun onNewMessage(
        event: MessageEvent,
    ) {
        coroutineScope.launch(
            block = newMessageCoroutine(this, event)
        )
    }

    override fun onConnectionChanged(
        state: ConnectionState,
    ) {
        // With connection sync off, only connected states launch work, and disconnect events are
        // ignored. With it on, every state change is passed to the alternate coroutine.
        if (!context.options().connectionSync.enabled) {
            if (state.isConnected) {
                coroutineScope.launch(
                    context.dispatchers().io(),
                    block = connectionCoroutine(this, state)
                )
            }
        } else {
            coroutineScope.launch(
                context.dispatchers().io(),
                block = connectionCoroutineAlt(
                    false,
                    this,
                    state
                )
            )
        }
    }

    override fun onNetworkRecovered() {
        ImLogger.infoWithTag(
            context.logger(),
            "IMUseCaseCenter",
            "IMUseCaseClient# onNetworkRecovered"
        )
        // The sender reacts before the recovery coroutine is scheduled, the same order as in
        // onForeground.
        dataCenter.messageSender().onNetworkRecovered()
        coroutineScope.launch(
            block = networkRecoveredCoroutine(this)
        )
    }

    override fun recallSentMessage(
        message: ChatMessage,
        callback: ResultCallback<ChatMessage>,
    ) {
        ImLogger.infoWithTag(
            context.logger(),
            "RecallMsgFeature",
            "IMUseCaseClient#recallSentMessage"
        )
        coroutineScope.launch(
            context.dispatchers().io(),
            block = recallSentCoroutine(this, message, callback)
        )
    }

    override fun updateMember(
        conversationId: String,
        userId: Long,
        params: MemberUpdateParams,
        callback: ConversationResult<ConversationMember2>,
    ) {
        coroutineScope.launch(
            block = updateMemberCoroutine(this, conversationId, userId, params, callback)
        )
    }

    override fun retryAll() {
        coroutineScope.launch(
            block = retryAllCoroutine(this)
        )
    }

    // The launched job resumes the continuation; its completion handler covers cancellation
    override suspend fun executeCommand(
        request: CommandRequest,
    ): Any? = suspendCancellableCoroutine { result ->
        coroutineScope.launch(
            context.dispatchers().main(),
            block = executeCommandCoroutine(this, request, result)
        ).invokeOnCompletion(CancellationHandler(result))
    }

    /**
     * prepare must finish before the retry commands are added. Conversation retries are registered
     * before message retries, and the success line is logged only after both additions return.
     */
    suspend fun initRetryCommands() {
        val scheduler = retryScheduler
        scheduler.prepare()
        val conversation = dataCenter
            .conversationStore()
        val convRetry = ConversationRetryCommand(conversation)
        retryScheduler.add(convRetry)
        val message = dataCenter
            .messageStore()
        val msgRetry = MessageRetryCommand(message)
        retryScheduler.add(msgRetry)
        ImLogger.infoWithTag(context.logger(), "IMUseCaseCenter", "Retry commands initialized successfully")
    }
}
