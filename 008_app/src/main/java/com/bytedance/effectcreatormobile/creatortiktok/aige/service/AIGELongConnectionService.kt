/*
 * Keeps one long-lived push connection per chat session and turns its incoming frames into typed
 * callbacks. connect builds the connection headers and parameters, registers a channel and arms a
 * connect timeout. Frames then arrive through the FrontierListener methods, are filtered by
 * service and session, and are parsed by method id before being handed to the public callback
 * properties. Errors and closes feed into reconnect, which retries with growing delays and then
 * reports DEGRADED_TO_POLLING. The shared state (state, reconnectAttempts, reconnectJob,
 * sessionId, protocols and the cached etContext) is changed by connect, reconnect and the listener
 * methods.
 */
package com.bytedance.effectcreatormobile.creatortiktok.aige.service

import helpers.AppContextHolder
import helpers.ChannelRegistrar
import helpers.ConnectParamsBuilder
import helpers.ConnectionConfig
import helpers.ConnectionRegistry
import helpers.ConnectionState
import helpers.DebugLogger
import helpers.ExperimentManager
import helpers.ExtraParams
import helpers.FeatureGate
import app.ui.FrontierConnection
import app.ui.FrontierListener
import helpers.GsonHelper
import helpers.MapUtils
import helpers.MessageMethod
import helpers.MessageParser
import app.ui.ScopeCancellationException
import app.ui.SerializedName
import helpers.ServiceLocator

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGECancelTaskResponse
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatContentEvent
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatContentModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGETaskAckResponse
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEUserMessageResponse
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEWSFrame
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.deviceregister.DeviceRegisterManager

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.pow
import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIGELongConnectionService : FrontierListener {

    companion object {
        /**
         * After this many scheduled retries without an onOpen, reconnect stops retrying and
         * reports DEGRADED_TO_POLLING.
         */
        const val MAX_RECONNECT_ATTEMPTS = 3
        /**
         * Shared by every instance, so each connect call in the process gets a new id to pass into
         * ConnectionConfig.
         */
        private val connectionCounter = AtomicInteger(0)
    }

    /**
     * Shape read from a CANCEL_TASK frame that is not a usable cancel response; a missing
     * customErrorCode becomes 0 when it is turned into a ScopeCancellationException.
     */
    data class AIGEWSServerError(
        val code: Int = 0,
        val message: String? = null,
        @SerializedName("customErrorCode") val customErrorCode: Int? = null
    )

    /**
     * onError only retries in CONNECTING, CONNECTED or RECONNECTING, and onClose only retries when
     * this is not DISCONNECTED.
     */
    private var state = ConnectionState.DISCONNECTED
    /**
     * Counts retries since the last successful open. onOpen and any connect call with isReconnect
     * false reset it.
     */
    private var reconnectAttempts = 0
    /**
     * The SupervisorJob keeps one failing reconnect coroutine from cancelling the scope and later
     * retries with it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds at most one pending delayed reconnect. connect, onOpen and reconnect each cancel it
     * before going on.
     */
    private var reconnectJob: Job? = null

    private val channels = ConnectionRegistry()
    private var connectionId: Int = 0
    private var closed = false
    private var sessionId: String = ""
    private var protocols: String = ""

    var onError: ((Throwable) -> Unit)? = null
    var onStateChange: ((ConnectionState) -> Unit)? = null
    var onChatContent: ((AIGEChatContentEvent) -> Unit)? = null
    var onTaskAck: ((AIGETaskAckResponse) -> Unit)? = null
    var onTaskStatus: ((AIGEUserMessageResponse) -> Unit)? = null
    var onCancelTask: ((AIGECancelTaskResponse) -> Unit)? = null

    fun connect(sessionId: String, protocols: String, isReconnect: Boolean) {
        this.sessionId = sessionId
        // Clears the cached etContext so TaskStatus frames on the new connection cannot pick up a
        // value cached on the previous one.
        lastEtContext = ""
        this.protocols = protocols
        if (!isReconnect) {
            reconnectAttempts = 0
        }
        reconnectJob?.cancel()
        reconnectJob = null
        state = ConnectionState.CONNECTING
        onStateChange?.invoke(state)

        connectionId = connectionCounter.incrementAndGet()

        // If reading the API host throws, the connection goes ahead with an empty context.
        val apiHostHeaders = runCatching {
            MapUtils.toMap(ServiceLocator.get().networkService.apiHost)
        }.getOrNull()
        val context = LinkedHashMap<String, String>(apiHostHeaders ?: emptyMap())
        if (sessionId.isNotEmpty()) {
            context["x-aige-chat-session-id"] = sessionId
        }
        val config = ConnectionConfig(connectionId, context)
        val registry = channels.registry
        val connection = FrontierConnection(config, this, registry)
        // If the registry already holds an entry for this taskId, both errors go through this
        // class's onError. Because state is CONNECTING at that point, each call reaches reconnect.
        if (registry.connections.putIfAbsent(config.taskId, connection) != null) {
            onError(4002, "Connection with taskId=${config.taskId} already exists")
            onError(-1, "platform.connect failed")
            return
        }

        val injectedParams = ExtraParams.params

        // Context entries go in first and injected params second, so an injected key replaces a
        // context key of the same name.
        val header = LinkedHashMap<String, String>()
        header.putAll(config.context)
        injectedParams?.let { params -> header.putAll(params) }

        if (config.protocols.isNotEmpty()) {
            // For example, protocols ["a", "b"] produce the header value "a,b".
            header["Sec-WebSocket-Protocol"] = config.protocols.joinToString(",")
        }

        val headerExtra = LinkedHashMap<String, String>()
        injectedParams?.let { params -> headerExtra.putAll(params) }

        // Falls back to an empty device id when the service lookup throws or has no id.
        val deviceId = runCatching { ServiceLocator.get().applicationService }.getOrNull()?.deviceId ?: ""
        val aid = AppContextHolder.getAppId().toInt()
        val urls = arrayListOf(connection.config.url)

        // === Connect parameters ===
        val connectParams = ConnectParamsBuilder(connection.channelId).apply {
            productId = 7327
            platform = 9
            val frontierAppKey = SettingsManager.getInstance()
                .getStringValue("ame_aige_frontier_app_key", "YOUR_FRONTIER_APP_KEY")
            // Uses the setting only when it is neither null nor empty. Otherwise it uses the same
            // default given to getStringValue.
            appKey = if (!frontierAppKey.isNullOrEmpty()) frontierAppKey else "YOUR_FRONTIER_APP_KEY"
            this.deviceId = deviceId
            installId = DeviceRegisterManager.getInstallId()
            appId = aid
            urls(urls)
            extraParams.putAll(headerExtra)
            headers.putAll(header)
        }.build()

        val context2 = AppContextHolder.get()
        try {
            // If registration throws, the failure goes through the connection's listener with code
            // 1002. The timeout below is still armed.
            val heartbeat = ChannelRegistrar.registerChannel(context2, connectParams, connection)
            connection.heartbeat = heartbeat
        } catch (e: Throwable) {
            connection.listener.onError(1002, "registerChannel failed: ${e.message ?: e.javaClass.simpleName}")
        }
        if (config.timeout > 0.0) {
            // delay reads this value as milliseconds. A timeout of 0.5 truncates to 0 and is
            // raised to 1.
            val reconnectDelayMs = config.timeout.toLong().coerceAtLeast(1)
            val timeoutJob = registry.scope.launch {
                delay(reconnectDelayMs)
                registry.onConnectTimeout(config, connection)
            }
            registry.timeoutJobs[config.taskId] = timeoutJob
        }
    }

    fun reconnect() {
        // With the gate on, a call made while a retry is still pending is ignored, so repeated
        // errors use only one attempt. With the gate off, the pending retry is cancelled and
        // replaced below, and the call counts as another attempt.
        if (FeatureGate.isEnabled()) {
            if (reconnectJob?.isActive == true) {
                return
            }
        }
        // No new job is scheduled here, so the connection stays down until connect is called
        // again.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            state = ConnectionState.DEGRADED_TO_POLLING
            onStateChange?.invoke(state)
            return
        }
        reconnectAttempts++
        state = ConnectionState.RECONNECTING
        onStateChange?.invoke(state)

        reconnectJob?.cancel()
        reconnectJob = null
        // Exponential backoff: 2s, 4s, 8s
        val delay = (2.0.pow((reconnectAttempts - 1).toDouble()) * 2.0 * 1000).toLong()
        reconnectJob = scope.launch {
            delay(delay)
            // Reuses the stored session and protocols and passes isReconnect as true, so the
            // attempt count carries over into the next failure.
            connect(sessionId, protocols, true)
        }
    }

    // MARK: - FrontierListener

    override fun onOpen(header: Map<String, String>, extra: Map<String, Any?>) {
        // A successful open resets the count, so the next failure starts the backoff again at 2s.
        reconnectAttempts = 0
        reconnectJob?.cancel()
        reconnectJob = null
        state = ConnectionState.CONNECTED
        onStateChange?.invoke(state)
        if (DebugLogger.isEnabled()) {
            DebugLogger.log("onOpen", "taskId=$connectionId\nheaders=$header\nextra=$extra")
        }
    }

    /**
     * Holds the etContext from the most recent TaskAck frame, or from any frame that carried a
     * non-empty etContext.
     */
    private var lastEtContext = ""

    override fun onMessage(serviceId: Int, methodId: Int, seq: Long, payload: ByteArray, sessionId: String, etContext: String) {
        // Frames for any other service id are ignored. The expected id is read from experiment
        // settings on every message.
        if (serviceId != ExperimentManager.getInstance().getIntValue(31744, 134218284, "ame_aige_frontier_service_id", true)) return
        // A frame is dropped only when both session ids are non-empty and differ. An empty id on
        // either side lets the frame through.
        if (sessionId.isNotEmpty() && this.sessionId.isNotEmpty() && sessionId != this.sessionId) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(
                    "cross-session frame DROPPED",
                    "frame=$sessionId\ncurrent=${this.sessionId} method=$methodId"
                )
            }
            return
        }

        // Cache etContext from TaskAck for later TaskStatus messages that omit it
        if (methodId == MessageMethod.TASK_ACK.wireValue || !etContext.isEmpty()) {
            // A TaskAck with an empty etContext overwrites the cache with an empty string. After
            // that, TaskStatus frames fall back to null.
            lastEtContext = etContext
        }

        val payloadStr = payload.toString(Charsets.UTF_8)
        if (DebugLogger.isEnabled()) {
            DebugLogger.log("handleIncomingMessage", "methodId=$methodId seq=$seq\n$payloadStr")
        }

        // Wrap the raw payload into an AIGEWSFrame for parsing
        val frame = AIGEWSFrame(methodId = methodId, payload = payloadStr)

        when (methodId) {
            MessageMethod.CHAT_CONTENT.wireValue -> {
                if (frame.methodId == MessageMethod.CHAT_CONTENT.wireValue) {
                    // A payload that is not a JSON object is dropped without any callback.
                    val json = runCatching { JsonParser().parse(frame.payload).asJsonObject }.getOrNull() ?: return
                    var event: AIGEChatContentEvent? = null

                    if (json.has("content")) {
                        val contentElement = json.get("content")
                        // The full event is parsed only when content is a JSON object. The copy
                        // replaces a null messageId with an empty string and stamps the frame's
                        // seq.
                        if (contentElement is JsonObject) {
                            val parsed = runCatching { GsonHelper.fromJsonTree(json, AIGEChatContentEvent::class.java) }.getOrNull()
                            if (parsed != null) {
                                event = parsed.copy(
                                    parsed.messageId ?: "",
                                    parsed.sequence,
                                    parsed.isTerminal,
                                    parsed.content,
                                    seq
                                )
                            }
                        }
                    }

                    // Fallback: the whole JSON is read as a bare content model and wrapped with an
                    // empty id, two nulls and the frame seq. If that also fails, the frame is
                    // dropped.
                    if (event == null) {
                        val content = runCatching {
                            GsonHelper.fromJsonTree(json, AIGEChatContentModel::class.java)
                        }.getOrNull()
                        if (content == null) return
                        event = AIGEChatContentEvent(
                            "",
                            null,
                            null,
                            content,
                            seq
                        )
                    }

                    if (event != null) {
                        onChatContent?.invoke(event)
                    }
                }
            }
            MessageMethod.TASK_ACK.wireValue -> {
                if (frame.methodId == MessageMethod.TASK_ACK.wireValue) {
                    val response = MessageParser.parse(frame, AIGETaskAckResponse::class.java)
                    if (response != null) {
                        onTaskAck?.invoke(response)
                    }
                }
            }
            MessageMethod.TASK_STATUS.wireValue -> {
                if (frame.methodId == MessageMethod.TASK_STATUS.wireValue) {
                    val response = MessageParser.parse(frame, AIGEUserMessageResponse::class.java)
                    if (response != null) {
                        // Set etContext: prefer current frame, fallback to cached from TaskAck
                        val effectiveEtContext = etContext.ifEmpty { lastEtContext.ifEmpty { null } }
                        response.setEtContext(effectiveEtContext)
                        onTaskStatus?.invoke(response)
                    }
                }
            }
            MessageMethod.CANCEL_TASK.wireValue -> {
                if (frame.methodId == MessageMethod.CANCEL_TASK.wireValue) {
                    val response = MessageParser.parse(frame, AIGECancelTaskResponse::class.java)
                    // A cancel response is delivered only with a non-empty taskId. Otherwise
                    // control falls through to the error parsing below.
                    if (response != null && !response.taskId.isNullOrEmpty()) {
                        onCancelTask?.invoke(response)
                        return
                    }
                }
                // Not a cancel response: try to read a server error payload
                val serverError = runCatching { GsonHelper.fromJson(payloadStr, AIGEWSServerError::class.java) }.getOrNull()
                // A server error is reported only when it has a non-empty message. Otherwise the
                // frame is dropped with no callback.
                if (serverError != null && !serverError.message.isNullOrEmpty()) {
                    onError?.invoke(
                        ScopeCancellationException(
                            serverError.code,
                            serverError.customErrorCode ?: 0,
                            serverError.message
                        )
                    )
                }
            }
        }
    }

    override fun onClose(code: Int, reason: String) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log("onClose", "code=$code reason=$reason")
        }
        if (closed) return
        // A close that arrives while DISCONNECTED is only logged.
        if (state != ConnectionState.DISCONNECTED) {
            reconnect()
        }
    }

    override fun onError(code: Int, message: String) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log("onError", "code=$code message=$message")
        }
        onError?.invoke(IllegalStateException("AIGE WS error($code): $message"))
        // In any other state the error is only reported. State and onStateChange stay unchanged,
        // and no retry is scheduled.
        when (state) {
            ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.RECONNECTING -> reconnect()
            else -> {}
        }
    }
}
