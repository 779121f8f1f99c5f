/*
 * Wraps one conversation's message traffic by building requests and queuing them on a
 * MessageOperatorHandler made from the session's mode and lifetime, whose events become the output
 * channel. sendMessage and collect both feed that handler's queue. updateTypewriter reorders and
 * restarts the handler's pending typewriter chunks once per resume. The companion holds
 * process-wide maps keyed by string ids that every session shares, including the active streams
 * that collect registers.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

class MessageSession(
    val conversationId: String,
    lifetime: Long,
    val mode: Int,
    lifecycle: Lifecycle?
) {

    /**
     * Random per instance, so two sessions for the same conversation still get different values.
     */
    val sessionUuid = UUID.randomUUID().toString()
    val createdAt = System.currentTimeMillis()
    val lifetime = lifetime
    val handler = MessageOperatorHandler(mode, lifetime)

    var active: Boolean = true

    val channel: EventChannel

    val outputChannel: EventChannel

    val coroutineScope: CoroutineScope

    init {
        ChatLogger.log(false) { "message session init" }
        channel = ChannelFactory.createChannel(20, 20)
        outputChannel = handler.events
        // With a lifecycle, coroutines run in its scope and are cancelled with it; without one
        // they fall back to the global scope and can outlive the session.
        coroutineScope = lifecycle?.coroutineScope ?: DefaultScopes.global
    }

    suspend fun sendMessage(
        outMessage: Message,
        payload: List<Message>,
    ) {
        // An empty payload is replaced by a one-item list of outMessage, so the request always
        // carries at least that message.
        handler.enqueueMessage(
            MessageRequest(
                type = 2,
                outMessage = outMessage,
                session = this,
                messageList = if (payload.isEmpty()) listOf(outMessage) else payload,
            )
        )
    }

    suspend fun collect(
        playbackType: Int,
        updateStatus: Boolean,
        allowSendMessage: Boolean
    ) {
        val handler = handler
        val streamHandle = handler.loadState()
        // The loaded state is registered in the shared activeStreams map under a key built from
        // its id and timestamp, even when updateStatus is false.
        activeStreams[StreamKeys.of(streamHandle.id, streamHandle.timestamp)] = streamHandle
        if (!updateStatus) return

        // A playback request is queued only when updateStatus is set; the trailing lambda does
        // nothing.
        handler.enqueueMessage(MessageRequestFactory.create(playbackType, this, null) { })
    }

    fun updateTypewriter() {
        val updateProcessVersion = handler
        // The V2 panel flag picks which config switch decides whether typewriter output is on.
        val typewriterEnabled = if (FeatureFlagReader.isEnabled(AgentFeature.V2_PANEL)) {
            InteractionConfigProvider.config().v2PanelNewMarkdownEnable
        } else {
            InteractionConfigProvider.config().typewriterEnabled
        }

        if (!typewriterEnabled) return

        val dcq = updateProcessVersion.sendQueue
        val lastTypewriterUpdateTime = System.currentTimeMillis()
        val isNewDcq = dcq.pendingResume
        if (!isNewDcq) return
        // Clearing the flag makes later calls return above until something sets pendingResume
        // again, so the work below runs once per resume.
        dcq.pendingResume = false

        // With no chunks queued, the queue is only flushed.
        if (dcq.chunks.isEmpty()) {
            dcq.flush()
        } else {
            when (dcq.mode) {
                // ORIGINAL leaves the chunks untouched, though pendingResume has already been
                // cleared.
                TypewriterMode.ORIGINAL -> Unit
                TypewriterMode.FIXED -> {
                    if (dcq.uiHandler == null) {
                        dcq.uiHandler = BPEAHandler(Looper.getMainLooper())
                    }
                    dcq.position = 0
                    // Chunks are reordered by ascending content length, so lengths 5, 2, 9 become
                    // 2, 5, 9, and typing restarts from position 0 on the lazily created
                    // main-looper handler.
                    val sortedCopy = dcq.chunks.sortedWith(Comparator<TypewriterChunk> { a, b ->
                        a.content().length - b.content().length
                    })
                    dcq.chunks.clear()
                    dcq.chunks.addAll(sortedCopy)
                    dcq.startTyping()
                }
            }
        }
    }

    companion object {

        @Volatile
        var stepCallbacks = ConcurrentHashMap<String, ResultChannel<MessageEvent>>()

        @Volatile
        var cardCallbacks = ConcurrentHashMap<String, ResultChannel<CardEvent>>()

        @Volatile
        var flagCallbacks = ConcurrentHashMap<String, ActivityResultRequest<Boolean>>()

        @Volatile
        var altFlagCallbacks = ConcurrentHashMap<String, ActivityResultRequest<Boolean>>()

        @Volatile
        var completedIds = ConcurrentHashMap<String, Boolean>()

        @Volatile
        var resultsById = ConcurrentHashMap<String, MessageEvent>()

        @Volatile
        var activeStreams = ConcurrentHashMap<String, StreamHandle>()

        /**
         * Collects uuids of cancelled streams without duplicates, filled by
         * MessageStreamDispatcher.
         */
        val knownUuids: MutableList<String> = ArrayList()

        var lastMessage: Message? = null
    }

}
