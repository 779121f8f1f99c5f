/*
 * Runs text generation on an on-device model client and reports each outcome. The client and the
 * coroutine scope are created on first use, either through lazy holders or by caching them in
 * nullable fields, depending on the configured mode. The warm-up is launched at most once, and the
 * status queries turn the client's status code into readiness and availability answers. The
 * generate path builds a streaming request and returns the first candidate as a chat completion.
 * Each generate call, whether it succeeds or fails, logs a performance record and an analytics
 * event that carries the model name.
 */
package com.ss.android.ugc.aweme.ml.tars.execution

import android.os.SystemClock
import app.ui.ClientLazyInitializer
import app.ui.ContextCombiner
import app.ui.ContextTaskScope
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DispatcherProvider
import app.ui.EventLogger
import app.ui.ExecutionHost
import app.ui.GenerationOptions
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.ListHelper
import app.ui.MapHelper
import app.ui.NanoClient
import app.ui.NanoClientFactory
import app.ui.NanoClientHolder
import app.ui.PerfInfo
import app.ui.PerfMetrics
import app.ui.ProcessorException
import app.ui.RequestContent
import app.ui.ScopeLazyInitializer
import app.ui.SingletonMapHelper
import app.ui.StreamRequestFactory
import app.ui.StreamResponse
import app.ui.SupervisorJobFactory
import app.ui.TaskScope
import app.ui.WarmUpCoroutine
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import com.ugc.android.clientai.lang.request.ChatCompletionRequest
import com.ugc.android.clientai.lang.response.ChatCompletionResponse
import java.util.concurrent.atomic.AtomicBoolean

class GeminiNanoExecution : ExecutionHost, IGeminiNanoSpi {

    /**
     * Only refreshReady writes this field, and warmUpAsync reads it; it is volatile so that a
     * value set on a coroutine thread is visible on other threads.
     */
    @Volatile
    @JvmField
    var ready: Boolean = false
    @JvmField
    var client: NanoClientHolder? = null
    @JvmField
    var scope: ContextTaskScope? = null
    /**
     * The first warmUpAsync call flips this flag, so that call alone launches the warm-up
     * coroutine.
     */
    @JvmField
    val started = AtomicBoolean(false)

    // A negative mode selects the lazy holders instead of the nullable fields
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Both lazy holders are non-null exactly when lazyMode is negative, which is what makes the !!
     * in the getters below hold.
     */
    @JvmField
    val clientLazy = if (lazyMode < 0) LazyFactory.create(ClientLazyInitializer()) else null
    @JvmField
    val scopeLazy = if (lazyMode < 0) LazyFactory.create(ScopeLazyInitializer()) else null

    val clientHolder: NanoClient
        get() = if (lazyMode < 0) clientLazy!!.value as NanoClient else (client ?: NanoClientFactory.create().also { client = it })

    private val scopeHolder: TaskScope
        get() = if (lazyMode < 0) {
            scopeLazy!!.value as TaskScope
        } else (scope ?: CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(),
                        DispatcherProvider.pool)).also { scope = it })

    override fun releaseResource() {
    }

    fun executionHost(): ExecutionHost = this

    /**
     * Returns the readiness read before launching, so the first call reports the state as it was
     * before warm-up. The launch does not wait for the warm-up to finish.
     */
    fun warmUpAsync(): Boolean {
        val wasReady = ready
        if (started.compareAndSet(false, true)) {
            CoroutineLauncher.launch(scopeHolder, null, null, WarmUpCoroutine(this, null), 3)
        }
        return wasReady
    }

    fun canHandle(request: ChatCompletionRequest): Boolean {
        return false
    }

    /**
     * Returns false only when prepare throws. A null block just prepares the client and returns
     * true.
     */
    suspend fun runSafely(block: (suspend () -> Unit)?): Boolean {
        return try {
            clientHolder.prepare()
            // Failures of the block itself are swallowed
            runCatching { block?.invoke() }.exceptionOrNull()
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * When the status fetch fails, the status is null, which is not 3, so ready becomes false.
     */
    suspend fun refreshReady(): Boolean {
        val st = fetchStatus()
        // Status 3 marks the model as ready
        ready = (st == 3)
        return ready
    }

    /**
     * Any non-null, non-zero status counts as available. For example, status 3 gives true, while
     * status 0 or a failed fetch gives false.
     */
    override suspend fun isAvailable(): Boolean = fetchStatus()?.let { it != 0 } == true

    /**
     * A failed fetch is reported as 0, so callers cannot tell a failure apart from a real status
     * of 0.
     */
    override suspend fun getStatus(): Int = fetchStatus() ?: 0

    /**
     * Catches Throwable, so errors as well as exceptions become null.
     */
    suspend fun fetchStatus(): Int? = try { clientHolder.checkStatus() } catch (e: Throwable) { null }

    /**
     * The model name is fetched on every call, and any failure from the client propagates to the
     * caller.
     */
    suspend fun reportEvent(event: String, jsonObject: Map<String, Any?>) {
        val modelName = getModelName()
        val base = jsonObject
        val merged = MapHelper.merge(base, SingletonMapHelper.of(Pair("model_name", modelName)))
        EventLogger.log(event, merged)
    }

    override suspend fun getModelName(): String = clientHolder.fetchModelName()

    suspend fun generate(request: ChatCompletionRequest): ChatCompletionResponse {
        val modelName = clientHolder.fetchModelName()
        // Clamps the requested length to the range 0..256. For example, 1000 becomes 256 and -5
        // becomes 0.
        val maxNewTokens = (request.param.maxLength).toLong().coerceIn(0, 256)
        val payload = request.convert()
        val start = SystemClock.uptimeMillis()
        try {
            // The prompt is the instruction followed directly by the input, with nothing between
            // them.
            val doNotClose = StreamRequestFactory.create(
                RequestContent("${payload.instruction}${payload.input}"),
                GenerationOptions(request.param, maxNewTokens.toInt())
            )
            val stream = clientHolder.generateContent(doNotClose) as StreamResponse
            // With no candidate, the text is empty and the reason becomes the string "null",
            // because Kotlin's toString on null returns "null".
            val resp = ChatCompletionResponse.of(
                ListHelper.pickOrNull(stream.candidates)?.text ?: "",
                ListHelper.pickOrNull(stream.candidates)?.reason.toString()
            )
            val duration = SystemClock.uptimeMillis() - start
            logPerf(duration, modelName, null, true)
            reportEvent("event_gemini_generate_info", MapHelper.ofPairs(
                arrayOf(
                    Pair("phase", "generate_stream"),
                    Pair("status", "success"),
                    Pair("duration", duration.toString())
                )
            ))
            return resp
        } catch (e: Exception) {
            val duration = SystemClock.uptimeMillis() - start
            logPerf(duration, modelName, e.message, false)
            reportEvent("event_gemini_generate_info", MapHelper.ofPairs(
                arrayOf(
                    Pair("phase", "generate"),
                    Pair("status", "failed"),
                    Pair("error_message", e.message ?: "unknown"),
                    Pair("duration", duration.toString())
                )
            ))
            throw ProcessorException("Gemini generate failed: ${e.message}", e)
        }
    }

    companion object {
        @JvmStatic
        fun logPerf(totalDurationMs: Long, modelName: String, error: String?, success: Boolean) {
            val base = PerfInfo(
                modelType = "gemini_nano",
                modelName = modelName,
                promptTokenCount = 0L,
                contentTokenCount = 0L,
                success = success,
                generationType = "0",
                seed = "0",
                port = 0,
                errorMessage = error
            )
            val metrics = PerfMetrics(
                tokPerSecond = 0f,
                latencySec = 0f,
                costSeconds = 0f,
                costSecondsWE = 0f,
                tokenCount = 0,
                totalDurationMs = totalDurationMs,
                errorCode = ""
            )
            metrics.extraMap = MapHelper.ofPairs(
                arrayOf(
                    Pair("load_ms", "0"),
                    Pair("prefill_ms", "0"),
                    Pair("prefill_sample_ms", "0"),
                    Pair("decoding_ms", "0"),
                    Pair("decoding_sample_ms", "0"),
                    Pair("sample_ms", "0"),
                    Pair("total_ms", totalDurationMs.toString())
                )
            )
            base.metrics = metrics
            // toEvent returns a name and a parameter map, which are destructured here and sent to
            // the logger.
            val (eventName, params) = base.toEvent(null)
            EventLogger.log(eventName, params)
        }
    }
}
