/*
 * Routes every conversation operation to the conversationFlowSource of whichever session
 * sessionManager currently holds, looking the session up again on each call, so no call order or
 * setup step is needed beyond construction. Suspend operations return a failure result when no
 * session exists, and turn a CancellationException thrown by the session's call into a failure,
 * unless the caller's own coroutine was cancelled. Getter-style methods instead fall back to local
 * implementations held in fields. Both failure kinds share code -1041 and differ only in their
 * message text.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Implements ConversationFlowSource as a front for the current session's source; isActive is
 * stored but not read by any method here.
 */
class SessionAwareConversationManager(
    @JvmField val sessionManager: SessionManager3,
    @JvmField val isActive: () -> Boolean
) : ConversationFlowSource {
    /**
     * The supplier calls getConversationListener, so the cache is given this manager's own
     * listener field and never a session's listener.
     */
    @JvmField
    val conversationCache = ConversationCache3<ConversationEvent2, ConversationListener2> { getConversationListener() }

    /**
     * getConversationListener returns this same instance whether or not a session exists.
     */
    @JvmField
    val listener = ConversationListenerImpl(this)

    @JvmField
    val emptyState = EmptyState13

    /**
     * Returned by getMemberManager only when no session is found; it receives this manager as its
     * constructor argument, as do the three fallbacks below.
     */
    @JvmField
    val memberManager = MemberManagerImpl(this)

    /**
     * Fallback for getSettingsManager when findService yields null.
     */
    @JvmField
    val settingsManager = SettingsManagerImpl(this)

    /**
     * Fallback for getReadStatusManager when findService yields null.
     */
    @JvmField
    val readStatusManager = ReadStatusManagerImpl(this)

    /**
     * Fallback for getExtensionManager when findService yields null.
     */
    @JvmField
    val extensionManager = ExtensionManagerImpl(this)

    /**
     * Fallback for getKvManager when findService yields null.
     */
    @JvmField
    val kvManager = KvManagerImpl(this)

    /**
     * With no session the event is dropped silently, and the caller gets no error or result to
     * check.
     */
    override fun sendTypingEvent(conversationId: String) {
        findService("sendTypingEvent")?.sendTypingEvent(conversationId)
    }

    /**
     * This shows the pattern the other suspend methods repeat: look up the session, fail fast if
     * it is absent, delegate to it, and map a cancellation of the delegated call to a failure
     * result.
     */
    override suspend fun countConversations(query: ConversationQuery2): ApiResult<ConversationCountResult> {
        val operation = "countConversations"
        // The tag passed to getSession is the class name plus the operation, for example
        // "SessionAwareConversationManager.countConversations".
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<ConversationCountResult>()
        // Only CancellationException is caught; any other exception from the session's source
        // reaches the caller unchanged.
        return try {
            service.conversationFlowSource.countConversations(query)
        } catch (e: CancellationException) {
            // The session was torn down; only rethrow if the caller itself was cancelled
            coroutineContext.ensureActive()
            // Reached only when the caller's coroutine is still active, which means the
            // cancellation came from the session side.
            failureSessionEnded<ConversationCountResult>(operation)
        }
    }

    /**
     * The result is resolved when called, so a caller that keeps it after the session changes
     * still holds the old session's manager.
     */
    override fun getMemberManager(): ConversationDataSource {
        return findService("memberManager")?.getMemberManager() ?: memberManager
    }

    /**
     * Same lookup-delegate-catch flow as countConversations, with Unit as the success type.
     */
    override suspend fun pullConvLatestMessages(conversationId: String): ApiResult<Unit> {
        val operation = "pullConvLatestMessages"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Unit>()
        return try {
            service.conversationFlowSource.pullConvLatestMessages(conversationId)
        } catch (e: CancellationException) {
            // ensureActive rethrows a CancellationException if this coroutine's Job is cancelled,
            // so a real cancellation still propagates instead of becoming a failure result.
            coroutineContext.ensureActive()
            failureSessionEnded<Unit>(operation)
        }
    }

    /**
     * Resolves per call, with the same fallback rule as getMemberManager.
     */
    override fun getSettingsManager(): ConversationSettingsRemote {
        return findService("settingsManager")?.getSettingsManager() ?: settingsManager
    }

    override fun getReadStatusManager(): ConversationSyncApi {
        return findService("readStatusManager")?.getReadStatusManager() ?: readStatusManager
    }

    /**
     * With no session this returns failure(-1041, "No active session") without consulting the
     * session at all.
     */
    override suspend fun getConversation(conversationId: String): ApiResult<Conversation> {
        val operation = "getConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Conversation>()
        return try {
            service.conversationFlowSource.getConversation(conversationId)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Conversation>(operation)
        }
    }

    /**
     * Example: with no session, saveDraft("c1", "hi") returns the no-session failure and the draft
     * content is not passed anywhere.
     */
    override suspend fun saveDraft(conversationId: String, content: String): ApiResult<Unit> {
        val operation = "saveDraft"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Unit>()
        return try {
            service.conversationFlowSource.saveDraft(conversationId, content)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Unit>(operation)
        }
    }

    /**
     * The query object is forwarded unchanged; no paging or filtering is applied here.
     */
    override suspend fun queryConversations(query: ConversationQuery2): ApiResult<ConversationQueryResult> {
        val operation = "queryConversations"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<ConversationQueryResult>()
        return try {
            service.conversationFlowSource.queryConversations(query)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<ConversationQueryResult>(operation)
        }
    }

    /**
     * On a session-side cancellation the message becomes "Session ended during
     * updateConversationInfo".
     */
    override suspend fun updateConversationInfo(params: ConversationExtParams): ApiResult<Conversation> {
        val operation = "updateConversationInfo"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Conversation>()
        return try {
            service.conversationFlowSource.updateConversationInfo(params)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Conversation>(operation)
        }
    }

    /**
     * Resolves per call, with the same fallback rule as getMemberManager.
     */
    override fun getKvManager(): ConversationApi2 {
        return findService("kvManager")?.getKvManager() ?: kvManager
    }

    /**
     * The declared type is Any?, so a caller can receive either the session's raw result or an
     * ApiResult failure and must check which one it got.
     */
    override suspend fun refreshConversationInfo(target: ConversationTargetId): Any? {
        val operation = "refreshConversationInfo"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Any?>()
        return try {
            service.conversationFlowSource.refreshConversationInfo(target)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Any?>(operation)
        }
    }

    /**
     * On success the String result is whatever the session's source returns.
     */
    override suspend fun leaveConversation(conversationId: String): ApiResult<String> {
        val operation = "leaveConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<String>()
        return try {
            service.conversationFlowSource.leaveConversation(conversationId)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<String>(operation)
        }
    }

    /**
     * The request is passed through unchanged; a session-side cancellation yields a failure, not a
     * partial conversation.
     */
    override suspend fun createGroupConversation(request: GroupConversationRequest): ApiResult<Conversation> {
        val operation = "createGroupConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Conversation>()
        return try {
            service.conversationFlowSource.createGroupConversation(request)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Conversation>(operation)
        }
    }

    /**
     * Resolves per call, with the same fallback rule as getMemberManager.
     */
    override fun getExtensionManager(): BizConvExtStore {
        return findService("extensionManager")?.getExtensionManager() ?: extensionManager
    }

    /**
     * Same flow as queryConversations, but returns ID results.
     */
    override suspend fun queryConversationIds(query: ConversationQuery2): ApiResult<ConversationIdQueryResult> {
        val operation = "queryConversationIds"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<ConversationIdQueryResult>()
        return try {
            service.conversationFlowSource.queryConversationIds(query)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<ConversationIdQueryResult>(operation)
        }
    }

    /**
     * With no session this returns DefaultConversationList instead of a failure, so callers cannot
     * tell from the return value that no session was present.
     */
    override fun createConversationList(options: ConversationListOptions): ChildCollectionRefresher {
        return findService("createConversationList")?.createConversationList(options)
            ?: DefaultConversationList
    }

    /**
     * An empty ID list is still forwarded to the session, and the session's source decides the
     * result.
     */
    override suspend fun getConversations(conversationIds: List<String>): ApiResult<List<Conversation>> {
        val operation = "getConversations"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<List<Conversation>>()
        return try {
            service.conversationFlowSource.getConversations(conversationIds)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<List<Conversation>>(operation)
        }
    }

    /**
     * force is forwarded as given; this layer adds no confirmation or filtering.
     */
    override suspend fun batchDeleteConversations(conversationIds: List<String>, force: Boolean): ApiResult<List<String>> {
        val operation = "batchDeleteConversations"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<List<String>>()
        return try {
            service.conversationFlowSource.batchDeleteConversations(conversationIds, force)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<List<String>>(operation)
        }
    }

    /**
     * Same flow as the other suspend methods, with a list of conversations as the success type.
     */
    override suspend fun getConversationsByRelation(input: GetConversationsByRelationInput): ApiResult<List<Conversation>> {
        val operation = "getConversationsByRelation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<List<Conversation>>()
        return try {
            service.conversationFlowSource.getConversationsByRelation(input)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<List<Conversation>>(operation)
        }
    }

    /**
     * This never consults the session, unlike the other getters, which prefer the session's
     * object.
     */
    override fun getConversationListener(): ConversationListener2 {
        return listener
    }

    /**
     * Same flow as getConversation, but takes a request object instead of an ID.
     */
    override suspend fun fetchConversationInfo(request: ConversationInfoRequest): ApiResult<Conversation> {
        val operation = "fetchConversationInfo"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Conversation>()
        return try {
            service.conversationFlowSource.fetchConversationInfo(request)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Conversation>(operation)
        }
    }

    /**
     * Takes no arguments, but still needs a session lookup like every other suspend method here.
     */
    override suspend fun getConversationStatistic(): ApiResult<ConversationStatistic> {
        val operation = "getConversationStatistic"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<ConversationStatistic>()
        return try {
            service.conversationFlowSource.getConversationStatistic()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<ConversationStatistic>(operation)
        }
    }

    /**
     * force is forwarded unchanged; on cancellation the message is "Session ended during
     * dissolveConversation".
     */
    override suspend fun dissolveConversation(conversationId: String, force: Boolean): ApiResult<String> {
        val operation = "dissolveConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<String>()
        return try {
            service.conversationFlowSource.dissolveConversation(conversationId, force)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<String>(operation)
        }
    }

    /**
     * Same flow as createGroupConversation, with single-conversation request parameters.
     */
    override suspend fun createSingleConversation(request: ConversationRequestParams): ApiResult<Conversation> {
        val operation = "createSingleConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<Conversation>()
        return try {
            service.conversationFlowSource.createSingleConversation(request)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<Conversation>(operation)
        }
    }

    /**
     * The failure from a missing session carries the same code as a session ended during the call.
     */
    override suspend fun deleteConversation(conversationId: String): ApiResult<String> {
        val operation = "deleteConversation"
        val service = sessionManager.getSession("SessionAwareConversationManager.$operation")
            ?: return failureNoSession<String>()
        return try {
            service.conversationFlowSource.deleteConversation(conversationId)
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            failureSessionEnded<String>(operation)
        }
    }

    /**
     * Returns null when getSession returns null, and the getters above turn that null into their
     * fallback.
     */
    fun findService(operation: String): ConversationFlowSource? {
        return sessionManager.getSession("SessionAwareConversationManager.$operation")
                ?.conversationFlowSource
    }

    companion object {
        /**
         * Public and exposed as a static for Java callers; its message does not name the
         * operation, unlike failureSessionEnded.
         */
        @JvmStatic
        fun <T> failureNoSession(): ApiResult<T> = ResultFactory.failure(-1041, "No active session")

        /**
         * Private, so it is used only by this class's suspend methods, and it uses the same -1041
         * code as failureNoSession; only the message tells the two cases apart.
         */
        private fun <T> failureSessionEnded(operation: String): ApiResult<T> {
            return ResultFactory.failure(-1041, "Session ended during $operation")
        }
    }
}
