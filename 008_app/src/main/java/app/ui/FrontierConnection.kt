/*
 * Adapts a channel listener into higher-level callbacks for one task. Each incoming message is
 * unpacked into service, method, sequence, payload and two header values. Connection events for
 * this connection's channel id become open, close or error callbacks. The lock and volatile flags
 * let onOpen fire at most once and let the close or error handling run once. On open it completes
 * the pending-open future stored under the task id; on close or error it unregisters the task from
 * the registry.
 */
package app.ui

import com.bytedance.common.wschannel.model.WsChannelMsg
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

class FrontierConnection(
    val config: ConnectionConfig2,
    val listener: FrontierListener,
    val requestRegistry: RequestRegistry2,
) : WsChannelListener {

    // 频道 id：taskId 的低 16 位加上固定的高 16 位前缀
    val channelId: Int = (config.taskId and 0xffff) or 0x41470000
    /**
     * Guards the check-and-set of opening and connected in the CONNECTED branch.
     */
    val lock = ReentrantLock()

    @Volatile
    var connected = false

    @Volatile
    var opening = false

    @Volatile
    var closed = false

    @Volatile
    var heartbeat: HeartbeatJob? = null

    /**
     * Taken at construction; the open profile measures the time from here to the CONNECTED event.
     */
    val startNanos: Long = System.nanoTime()
    var loggedHeaders = false

    override fun onMessage(msg: WsChannelMsg?) {
        msg ?: return
        val sessionId = msg.msgHeaders?.firstOrNull {
            it.key == "chatSessionID"
        }?.value.orEmpty()
        val etContext = msg.msgHeaders?.firstOrNull {
            // The key is compared after dropping non-letters/digits and lowercasing, so
            // "et-context" or "ET_Context" also match. A missing header yields an empty string.
            it.key?.filter { c -> c.isLetterOrDigit() }
                ?.lowercase() == "etcontext"
        }?.value.orEmpty()

        if (etContext.isEmpty() && !loggedHeaders) {
            loggedHeaders = true
            Objects.toString(msg.msgHeaders?.map { it.key })
        }
        // A null payload becomes an empty array, so the listener receives a non-null byte array.
        val payload = msg.LIZ() ?: ByteArray(0)
        if (DebugLogger5.isEnabled()) {
            val payloadText = runCatching { String(payload, Charsets.UTF_8) }.getOrElse { "<${payload.size} bytes>" }
            DebugLogger5.log(
                "onFrontierMessageReceived",
                "session=$sessionId service=${msg.service} method=${msg.method} seq=${msg.seqId}\n" +
                    "payload: $payloadText",
            )
        }
        listener.onMessage(
            service = msg.service,
            method = msg.method,
            seqId = msg.seqId,
            payload = payload,
            chatSessionId = sessionId,
            etContext = etContext,
        )
    }

    override fun onReceiveConnectEvent(event: WsConnectInfo?, json: JSONObject?) {
        event ?: return
        // Events for any other channel id are ignored.
        if (event.channelId != channelId) return
        if (DebugLogger5.isEnabled()) {
            DebugLogger5.log("onConnectionStateChanged", "state=${event.state} channel=${event.channelId}")
        }
        when (event.state) {
            WsConnectionState.CONNECTED -> {
                val shouldNotify = lock.withLock {
                    if (closed || opening) return@withLock false
                    opening = true
                    connected = true
                    true
                }
                if (shouldNotify) {
                    val endNanos = System.nanoTime()
                    // Nanoseconds become fractional milliseconds: a start of 5_000_000_000 and an
                    // end of 5_250_000_000 give a cost and rtt of 250.0.
                    val costMs = (endNanos - startNanos) / 1_000_000.0
                    val profile = mapOf(
                        "fetchStart" to (startNanos / 1_000_000.0),
                        "connectStart" to (startNanos / 1_000_000.0),
                        "connectEnd" to (endNanos / 1_000_000.0),
                        "rtt" to costMs,
                        "cost" to costMs,
                    )
                    val extras = mutableMapOf<String, Any?>(
                        "profile" to profile,
                    ).apply {
                        if (config.protocols.isNotEmpty()) {
                            put("protocols", config.protocols)
                        }
                        json?.let { put("connectJson", it.toJsonMap()) }
                    }
                    if (DebugLogger5.isEnabled()) {
                        DebugLogger5.log(
                            "onOpen",
                            "taskId=${config.taskId} channelId=$channelId\n" +
                                "headers=${config.headers}",
                        )
                    }
                    // onOpen is called before the pending-open future completes.
                    listener.onOpen(config.headers, extras)
                    // 连接建立后，完成该 taskId 上等待中的请求
                    requestRegistry.pendingOpens.remove(config.taskId)?.complete(null)
                }
            }

            WsConnectionState.CLOSED -> {
                // A repeated CLOSED, or one that follows ERROR, is ignored because closed is
                // already set.
                if (closed) return
                closed = true
                connected = false
                listener.onClose(1000, CloseCodes.reasonOf(1000))
                requestRegistry.unregister(config.taskId)
            }

            WsConnectionState.ERROR -> {
                if (closed) return
                connected = false
                // An empty or absent error string falls back to "connectFailed".
                val error = json?.optString("error")?.ifEmpty { null } ?: "connectFailed"
                if (DebugLogger5.isEnabled()) {
                    DebugLogger5.log("onConnectionError", "state=${event.state}\nerror: $error")
                }
                listener.onError(1002, error)
                closed = true
                runCatching { heartbeat?.stop() }
                heartbeat = null
                requestRegistry.unregister(config.taskId)
            }

            WsConnectionState.RECONNECTED, WsConnectionState.CONNECTING -> {} // 不处理

            null -> {}
        }
    }

    companion object {
        @JvmField
        val defaultSink: Releasable3 = NoOpReleasable7
    }
}
