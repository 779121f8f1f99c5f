/*
 * Turns one model run's record into an analytics event: PerfInfo holds the run's fields, and an
 * optional PerfMetrics attached to it adds timings and counts. toEvent builds an ordered map, so
 * later puts overwrite earlier keys of the same name.
 */
package app.ui

/** One model run's performance record, sent as an analytics event. */
class PerfInfo(
    val modelType: String,
    val modelName: String,
    val promptTokenCount: Long,
    val contentTokenCount: Long,
    val success: Boolean,
    val generationType: String,
    val seed: String,
    val port: Int,
    val errorMessage: String?,
) {
    /**
     * Null leaves all the metric keys out of the event.
     */
    var metrics: PerfMetrics? = null

    /** The event name and its parameters: the record's fields, its metrics and their extras, then [extra]. */
    fun toEvent(extra: Map<String, Any?>?): Pair<String, Map<String, Any?>> {
        // Insertion order keeps the record's fields first in the event.
        val params = linkedMapOf<String, Any?>(
            "model_type" to modelType,
            "model_name" to modelName,
            "prompt_token_count" to promptTokenCount,
            "content_token_count" to contentTokenCount,
            "success" to success,
            "generation_type" to generationType,
            "seed" to seed,
            "port" to port,
            "error_message" to errorMessage,
        )
        metrics?.let {
            params["tok_per_second"] = it.tokPerSecond
            params["latency_sec"] = it.latencySec
            params["cost_seconds"] = it.costSeconds
            params["cost_seconds_we"] = it.costSecondsWE
            params["token_count"] = it.tokenCount
            params["total_duration_ms"] = it.totalDurationMs
            params["error_code"] = it.errorCode
            // Extras can replace any metric or record key of the same name.
            it.extraMap?.let(params::putAll)
        }
        // Applied last, so the caller's values win over every other key.
        extra?.let(params::putAll)
        return Pair("event_llm_perf_info", params)
    }
}

class PerfMetrics(
    val tokPerSecond: Float,
    val latencySec: Float,
    val costSeconds: Float,
    val costSecondsWE: Float,
    val tokenCount: Int,
    val totalDurationMs: Long,
    val errorCode: String,
) {
    var extraMap: Map<String, String>? = null
}
