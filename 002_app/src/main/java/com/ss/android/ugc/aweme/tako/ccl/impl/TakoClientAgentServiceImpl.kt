/*
 * Runs agent commands that arrive on a shared event flow and publishes each command's response
 * back onto that same flow. init attaches both plugins and starts a collector that launches
 * handleCommand for every AgentCommandRequest. handleCommand runs executeCommand (a duplicate
 * check, an optional timeout, then the tool call through TarsAgentToolService) and turns the
 * resulting CommandOutcome into a response with buildResponse. Client environment data is built by
 * passing a value through the registered listeners in turn; each listener stays registered only
 * while the coroutine that registered it is suspended. The companion also maps outcomes to
 * description, message and error-type strings.
 */
package com.ss.android.ugc.aweme.tako.ccl.impl

import app.ui.AwemeChangedOutcome
import app.ui.Clock
import app.ui.CommandOutcome
import app.ui.CommandPreflight
import app.ui.DebugDisabledOutcome
import app.ui.DuplicateRequestOutcome
import app.ui.ElapsedTime
import app.ui.Error
import app.ui.ErrorLogger
import app.ui.Failed
import app.ui.GsonHolder
import app.ui.LocalAgentPlugin
import app.ui.PluginCallback
import app.ui.RemoteAgentPlugin
import app.ui.StaleSyncOutcome
import app.ui.Success
import app.ui.TimeoutOutcome
import app.ui.ToolInvocation
import app.ui.UnexpectedOutcome

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.agent.tools.spi.TarsAgentToolService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ccl.api.TakoClientAgentService
import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentClientEnv
import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentCommandRequest
import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentCommandResponse

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class TakoClientAgentServiceImpl : TakoClientAgentService {
    // NOTE: 使用 SupervisorJob 确保某个子协程失败不会导致整个 scope 失败
    // 参考：使用 SupervisorJob 以避免单个协程的失败影响其他协程
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                ErrorLogger.error(throwable, "TakoClient scope exception")
            }
        }
    )
    /**
     * In init, each plugin receives this scope and a callback that wraps this service.
     */
    private val plugins = listOf(LocalAgentPlugin(), RemoteAgentPlugin())
    /**
     * Copy-on-write lets getAgentClientEnv iterate while registrations add or remove entries at
     * the same time, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<suspend (AgentClientEnv) -> AgentClientEnv>()
    /**
     * Requests and responses travel on the same flow, so its type is Any. The collector in init
     * acts only on AgentCommandRequest, so the responses it emits here are not handled again.
     */
    private val channel = MutableSharedFlow<Any>()

    override val eventChannel: MutableSharedFlow<Any>
        get() = channel

    /**
     * Call once, before requests are emitted. The flow has no replay, so a request emitted before
     * the collector subscribes is never seen. A second call attaches the plugins again and starts
     * a second collector.
     */
    override fun init() {
        plugins.forEach {
            it.attach(scope, PluginCallback(this))
        }
        scope.launch {
            channel.collect { event ->
                when (event) {
                    is AgentCommandRequest -> {
                        // Each request gets its own child coroutine, so a slow tool does not hold
                        // up collection of the next event.
                        launch {
                            handleCommand(event)
                        }
                    }
                }
            }
        }
    }

    private suspend fun handleCommand(command: AgentCommandRequest) {
        // The start time is taken before the preflight check, so the reported duration includes
        // the preflight and any time spent waiting for a timeout.
        val startTime = Clock.now()
        val outcome = executeCommand(command)

        val response = buildResponse(
            command,
            outcome,
            ElapsedTime.since(startTime),
            startTime
        )
        // buildResponse returns null for DuplicateRequestOutcome and UnexpectedOutcome, and in
        // those cases nothing is emitted.
        if (response != null) {
            channel.emit(response)
        }
    }

    /**
     * Returns DuplicateRequestOutcome when preflight rejects the id. Otherwise it runs the tool
     * and converts any thrown error into an outcome, so callers always receive a CommandOutcome
     * instead of an exception.
     */
    suspend fun executeCommand(command: AgentCommandRequest): CommandOutcome {
        val id = command.id
        val allowed = withContext(Dispatchers.Default) {
            CommandPreflight.checkCommandAllowed(id)
        }
        if (!allowed) {
            return DuplicateRequestOutcome
        }
        return runCatching {
            // A limit is applied only when the value is positive. For example, timeoutMS 1500 runs
            // the tool under a 1.5 s withTimeout, while 0 or a negative value runs it with no
            // limit.
            if (command.timeoutMS.milliseconds.inWholeMilliseconds > 0L) {
                withTimeout(command.timeoutMS.milliseconds) {
                    invokeAgentTool(command)
                }
            } else {
                invokeAgentTool(command)
            }
        }.getOrElse { throwable ->
            if (throwable is TimeoutCancellationException) {
                TimeoutOutcome
            } else {
                Failed(throwable)
            }
        }
    }

    /**
     * Returns an Error when the service cannot be found. Otherwise it sends exactly one
     * ToolInvocation and uses only the first result.
     */
    suspend fun invokeAgentTool(command: AgentCommandRequest): CommandOutcome {
        val p = pluggableSpi(TarsAgentToolService::class.java) ?: return Error("tars_agent_tool_service_unavailable")
        // Null arguments are parsed as an empty JSON object. An empty result list produces
        // Error(null).
        val resultPayload = p.execute(
            "service-main",
            listOf(
                ToolInvocation(
                    command.id,
                    GsonProtectorUtils.fromJson(GsonHolder.gson(), command.arguments ?: "{}", JsonObject::class.java),
                    command.command
                )
            )
        ).firstOrNull() ?: return Error(null)

        return Success(resultPayload)
    }

    /**
     * Starts from a default AgentClientEnv and passes each listener the output of the previous
     * one. If a listener throws, the error is logged and the value so far is carried forward. For
     * example, with listeners A, B and C where B throws, C receives A's result. The body shown
     * always returns a non-null value.
     */
    override suspend fun getAgentClientEnv(): AgentClientEnv? {
        var data = AgentClientEnv()
        for (listener in listeners) {
            try {
                data = listener(data)
            } catch (e: Throwable) {
                ErrorLogger.error(e, "getAgentClientEnv error, fallback to last result")
            }
        }
        return data
    }

    /**
     * Suspends until the caller's coroutine is cancelled, so the listener is registered exactly as
     * long as that coroutine waits here.
     */
    override suspend fun registerClientEnvListener(
        listener: suspend (AgentClientEnv) -> AgentClientEnv,
    ) {
        // Captures the caller's dispatcher so the listener later runs there, even though
        // getAgentClientEnv may be called from another context. It falls back to Default when the
        // context has no dispatcher.
        val dispatcher = coroutineContext[CoroutineDispatcher] ?: Dispatchers.Default
        // Runs the listener on the dispatcher of the registering coroutine
        val entry: suspend (AgentClientEnv) -> AgentClientEnv = { env ->
            withContext(dispatcher) {
                listener(env)
            }
        }
        // The wrapper lambda is both added and removed, so registering the same listener twice
        // creates two separate entries, and each is removed only by its own call.
        listeners.add(entry)
        try {
            awaitCancellation()
        } finally {
            // The finally block runs on cancellation, so a cancelled registration removes its
            // entry.
            listeners.remove(entry)
        }
    }

    companion object {
        /**
         * Success is serialized with Gson and falls back to toString if serialization throws.
         * Error joins its message with an optional reason line; for example, message "x" with a
         * null reason yields "service_error_reason=x".
         */
        fun describeOutcome(outcome: CommandOutcome): String = when (outcome) {
            is Success -> runCatching {
                GsonHolder.gson().toJson(outcome.payload)
            }.getOrElse {
                outcome.payload.toString()
            }
            is Failed -> "tool_execution_failed"
            is Error -> listOfNotNull(
                "service_error_reason=${outcome.message}",
                outcome.reason?.let { "reason=$it" }
            ).joinToString("\n")
            DuplicateRequestOutcome -> "reason=duplicate_request_id"
            StaleSyncOutcome -> "reason=stale_bytesync_command"
            TimeoutOutcome -> "tool_execution_timed_out"
            DebugDisabledOutcome -> "debug_force_all_tool_fail"
            AwemeChangedOutcome -> "aweme_changed_before_execution"
            is UnexpectedOutcome -> "unexpected_pipeline_error"
        }


        /**
         * Returns null for Success and DuplicateRequestOutcome. Throwable-based outcomes pass
         * through the throwable's own message, which may itself be null.
         */
        fun outcomeMessage(outcome: CommandOutcome): String? = when (outcome) {
            is Success -> null
            is Failed -> outcome.throwable.message
            is Error -> outcome.message
            TimeoutOutcome -> "Command execution timed out"
            DuplicateRequestOutcome -> null
            DebugDisabledOutcome -> "client debug, disable all tool"
            AwemeChangedOutcome -> "Switched to new video. Previous command canceled."
            StaleSyncOutcome -> "Command cost too long, ignored."
            is UnexpectedOutcome -> outcome.throwable.message
        }


        /**
         * Throwable-based outcomes report the throwable's class name, and TimeoutOutcome reports
         * the class name of TimeoutCancellationException. Error reports its reason, or
         * "ServiceError" when the reason is null.
         */
        fun outcomeErrorType(outcome: CommandOutcome): String? = when (outcome) {
            is Success -> null
            is Failed -> outcome.throwable::class.java.name
            is Error -> outcome.reason ?: "ServiceError"
            TimeoutOutcome -> TimeoutCancellationException::class.java.name
            DuplicateRequestOutcome -> null
            DebugDisabledOutcome -> "DebugError"
            AwemeChangedOutcome -> "NotCurrentAweme"
            StaleSyncOutcome -> "ByteSyncIgnored"
            is UnexpectedOutcome -> outcome.throwable::class.java.name
        }

        /**
         * Success, Error, Failed and Timeout use the totalDuration passed in, while DebugDisabled,
         * AwemeChanged and StaleSync measure again from startTime. Clock.now() is called
         * separately for the ErrorInfo and the response, so the two timestamps can differ
         * slightly.
         */
        fun buildResponse(
            command: AgentCommandRequest,
            outcome: CommandOutcome,
            totalDuration: Duration,
            startTime: Long,
        ): AgentCommandResponse? {
            return when (outcome) {
                is Success -> {
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_SUCCESS,
                        outcome.payload.data?.let {
                            // Success data is serialized only when it is non-null; null data
                            // leaves the response body null.
                            GsonProtectorUtils.toJson(GsonHolder.gson(), it)
                        },
                        null,
                        totalDuration.inWholeMilliseconds,
                        Clock.now()
                    )
                }
                is Error -> {
                    // Here the ErrorInfo type is always "ServiceError", even when outcomeErrorType
                    // would report the Error's reason.
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_FAILURE,
                        "{\"success\": false, \"message\": \"service error\"}",
                        AgentCommandResponse.ErrorInfo(
                            "ServiceError",
                            outcome.message,
                            null,
                            Clock.now()
                        ),
                        totalDuration.inWholeMilliseconds,
                        Clock.now()
                    )
                }
                is Failed -> {
                    // The throwable's message is used as given; a null message becomes an empty
                    // string.
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_FAILURE,
                        "{\"success\": false, \"message\": \"service error\"}",
                        AgentCommandResponse.ErrorInfo(
                            "ExecutionError",
                            outcome.throwable.message.orEmpty(),
                            null,
                            Clock.now()
                        ),
                        totalDuration.inWholeMilliseconds,
                        Clock.now()
                    )
                }
                TimeoutOutcome -> {
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_TIMEOUT,
                        "{\"success\": false, \"message\": \"time out\"}",
                        null,
                        totalDuration.inWholeMilliseconds,
                        Clock.now()
                    )
                }
                // A duplicate id gets no response, so the earlier request with the same id remains
                // the only one answered.
                DuplicateRequestOutcome -> {
                    // ignore
                    null
                }
                DebugDisabledOutcome -> {
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_FAILURE,
                        "{\"success\": false, \"message\": \"service error\"}",
                        AgentCommandResponse.ErrorInfo(
                            "DebugError",
                            "client debug, disable all tool",
                            null,
                            Clock.now()
                        ),
                        ElapsedTime.since(startTime).inWholeMilliseconds,
                        Clock.now()
                    )
                }
                AwemeChangedOutcome -> {
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_FAILURE,
                        "{\"success\": false, \"message\": \"Switched to new video. Previous command canceled.\"}",
                        AgentCommandResponse.ErrorInfo(
                            "NotCurrentAweme",
                            "Switched to new video. Previous command canceled.",
                            null,
                            Clock.now()
                        ),
                        ElapsedTime.since(startTime).inWholeMilliseconds,
                        Clock.now()
                    )
                }
                StaleSyncOutcome -> {
                    AgentCommandResponse(
                        command.id,
                        AgentCommandResponse.ResultStatus.RESULT_STATUS_FAILURE,
                        "{\"success\": false, \"message\": \"service error\"}",
                        AgentCommandResponse.ErrorInfo(
                            "ByteSyncIgnored",
                            "Command cost too long, ignored.",
                            null,
                            Clock.now()
                        ),
                        ElapsedTime.since(startTime).inWholeMilliseconds,
                        Clock.now()
                    )
                }
                is UnexpectedOutcome -> null
            }
        }
    }
}
