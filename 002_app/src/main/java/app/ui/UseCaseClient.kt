/*
 * Declares the operations the UI layer uses to drive the messaging core. They cover session and
 * app lifecycle signals, connection and network changes, sending, fetching, recalling and deleting
 * messages, conversation and member queries, and bookkeeping for queued commands.
 * syncConversations and executeCommand suspend. getMessagesWithBuffer, findParticipants and
 * hasCommand hand back a value directly. Every other method returns nothing, and any result it
 * produces comes back through the callback parameter it takes.
 */
package app.ui

import com.bytedance.im.core.proto.MessageKey
import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt
import kotlin.jvm.internal.AwS5S0201100_29_I1

interface UseCaseClient {

    /**
     * In the implementation this clears the message cache, the data center, the sender and the
     * command registry before any logout work is launched, so callers should not expect earlier
     * state to survive it.
     */
    fun onLogout()

    fun onLogin()

    fun updateUserState(
        userId: Long,
        state: String,
    )

    fun sendMessages(
        options: SendOptions2,
        messages: List<ChatMessage>,
    )

    fun fetchMessages(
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
    )

    /**
     * Both conversation identifiers are nullable and are passed on unchanged, so the caller may
     * supply either one, both or neither.
     */
    fun deleteMessages(
        keys: List<MessageKey>,
        mode: Int,
        callback: ResultCallback<Boolean>,
        conversationShortId: Long?,
        conversationId: String?,
    )

    fun onTimeSynced(
        serverTime: Long,
    )

    fun onForeground()

    fun onBackground()

    /**
     * The callback is nullable. When there is no session, the failure is reported only if a
     * callback was given; otherwise it is just logged.
     */
    fun sendMessage(
        message: ChatMessage,
        force: Boolean,
        callback: ResultCallback<ChatMessage>?,
    )

    /**
     * Takes a raw command id. The same int ids are what hasCommand and markCommandPending look up.
     */
    fun removeCommand(
        cmd: Int,
    )

    /**
     * Only a true flag changes state. It records the current time for the command.
     */
    fun markCommandPending(
        cmd: Int,
        pending: Boolean,
    )

    fun queryConversations(
        conversationId: String,
        userIds: List<Long>,
        extra: Map<String, String>,
        callback: ConversationResult<List<ConversationMember2>>,
    )

    fun getMessagesByUser(
        cmd: Int,
        reason: Int,
        query: UserQuery,
        extra: Map<String, String>?,
        force: Boolean,
    )

    fun fetchConversations(
        conversationIds: List<String>,
        callback: ResultCallback<List<String>>,
    )

    fun loadMessagesInRange(
        start: Long,
        range: MessageRange,
        conversation: Conversation,
    )

    fun listConversationMembers(
        query: ConversationQuery3,
        callback: ConversationResult<List<ConversationMember2>>,
    )

    /**
     * Suspends the caller until the conversation sync finishes and returns its result, without
     * starting a coroutine of its own.
     */
    suspend fun syncConversations(
        force: Boolean,
    ): SyncResult2

    fun stopMessageSending(
        message: ChatMessage,
    )

    fun clearMessages(
        shortId: Long?,
        conversationId: String,
    )

    fun retryPending()

    fun fetchConversationInfo(
        conversationId: String,
        refresh: Boolean,
        callback: ConversationResult<String>,
    )

    /**
     * The result is untyped because it is whatever the user message fetcher returns.
     */
    fun getMessagesWithBuffer(
        ids: List<Long?>,
        buffered: Boolean,
        extra: Map<String, String>?,
        options: BufferOptions,
    ): Any?

    fun createConversation(
        type: Int,
        userId: Long,
        callback: ResultCallback<Conversation>,
        persistentExt: BizConvCorePersistentExt,
        transientExt: BizConvCoreTransientExt,
    )

    fun removeParticipants(
        userIds: List<Long>,
        callback: ConversationCallback,
    )

    fun uploadBytes(
        key: String,
        data: ByteArray,
    )

    fun queryMembers(
        conversationId: String,
        userId: Long,
        type: Int,
        extra: Map<String, String>,
        callback: ConversationResult<ConversationMember2>,
    )

    fun findParticipants(
        conversationId: String,
        messages: List<ChatMessage>,
    ): List<ConversationParticipant>

    fun fetchConversation(
        conversationId: String,
        callback: ConversationResult<*>,
    )

    fun recallReceivedMessage(
        message: ChatMessage,
        reason: String,
        onResult: AwS5S0201100_29_I1,
    )

    fun checkMessages(
        type: Int,
        reason: Int,
        shortId: Long,
        conversationId: String,
        ticket: String?,
        ids: List<Long?>,
    )

    /**
     * Answers from the command registry at the moment of the call, with no suspension.
     */
    fun hasCommand(
        cmd: Int,
    ): Boolean

    fun pushMessages(
        messages: List<ChatMessage>,
    )

    fun onNewMessage(
        event: MessageEvent,
    )

    fun onConnectionChanged(
        state: ConnectionState,
    )

    fun onNetworkRecovered()

    fun recallSentMessage(
        message: ChatMessage,
        callback: ResultCallback<ChatMessage>,
    )

    fun updateMember(
        conversationId: String,
        userId: Long,
        params: MemberUpdateParams,
        callback: ConversationResult<ConversationMember2>,
    )

    fun retryAll()

    /**
     * Suspends until the launched command work resumes the caller, or until that work completes
     * without resuming it.
     */
    suspend fun executeCommand(
        request: CommandRequest,
    ): Any?

}
