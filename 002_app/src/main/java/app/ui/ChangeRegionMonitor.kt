/*
 * Reports abnormal exits of a region-change flow as one analytics event, sent at most once for
 * each flow id and stage pair. createFlowId builds the flow id. scheduleTimeout wraps a callback
 * so that a timeout report fires on a background executor if the wrapper is not called within ten
 * seconds. report turns the stage, reason, flow id and the non-empty context fields into a string
 * payload and sends it. The timeout task and the wrapper share an AtomicBoolean, and
 * reportedEventKeys keeps every reported key for as long as this object lives.
 */
package app.ui

import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal object ChangeRegionMonitor {
    private const val EVENT_NAME = "pns_change_region_abnormal_exit"
    private const val TIMEOUT_SECONDS = 10L
    /**
     * Entries are never removed, so a repeated flowId and stage pair is dropped for the rest of
     * the process.
     */
    private val reportedEventKeys = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Keeps ids distinct when two flows start in the same millisecond.
     */
    private val flowSequence = AtomicLong()

    fun createFlowId(scene: String): String {
        // For example, scene "a" at millis 1000 on the third call gives "a_1000_3".
        return scene + "_" + System.currentTimeMillis() + "_" + flowSequence.incrementAndGet()
    }

    fun <T> scheduleTimeout(
        stage: ChangeRegionStage,
        reason: ChangeRegionFailReason,
        flowId: String,
        sourceRegion: String,
        targetRegion: String,
        callback: (T) -> Unit
    ): (T) -> Unit {
        // Either side may set this; compareAndSet in the task skips the timeout report once the
        // wrapper has run.
        val fired = AtomicBoolean(false)
        // If scheduling throws, the original callback is returned unwrapped and no timeout is
        // watched.
        val future = runCatching {
            BackgroundExecutor.get().schedule(Runnable {
                if (!fired.compareAndSet(false, true)) {
                    return@Runnable
                }
                report(
                    stage = stage,
                    reason = reason,
                    flowId = flowId,
                    context = ChangeRegionMonitorContext(
                        scene = "settings",
                        source = "failure_monitor",
                        target = stage.value,
                        sourceRegion = sourceRegion,
                        targetRegion = targetRegion
                    )
                )
            }, TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }.getOrNull() ?: return callback

        // cancel(false) does not interrupt a report already in progress, but the flag stops any
        // task that starts after this point.
        return { value ->
            fired.set(true)
            future.cancel(false)
            callback(value)
        }
    }

    fun report(stage: ChangeRegionStage, reason: ChangeRegionFailReason, flowId: String, context: ChangeRegionMonitorContext) {
        // For example, flow "a_1000_3" with stage value "x" gives the key "a_1000_3|x".
        val eventKey = flowId + "|" + stage.value
        synchronized(reportedEventKeys) {
            // add returns false for a key already present, so a duplicate returns here before any
            // payload is built.
            if (!reportedEventKeys.add(eventKey)) {
                return
            }
        }

        // String fields that are null or empty are left out, while numeric fields are only checked
        // for null.
        val payload = mutableMapOf<String, String>(
            "stage" to stage.value,
            "reason" to reason.value,
            "flow_id" to flowId
        )
        context.scene?.takeIf { it.isNotEmpty() }?.let { payload["scene"] = it }
        context.source?.takeIf { it.isNotEmpty() }?.let { payload["source"] = it }
        context.target?.takeIf { it.isNotEmpty() }?.let { payload["target"] = it }
        context.errorCode?.let { payload["error_code"] = it.toString() }
        context.contextId?.takeIf { it.isNotEmpty() }?.let { payload["context_id"] = it }
        context.sourceRegion?.takeIf { it.isNotEmpty() }?.let { payload["source_region"] = it }
        context.targetRegion?.takeIf { it.isNotEmpty() }?.let { payload["target_region"] = it }
        context.pollAttempt?.let { payload["poll_attempt"] = it.toString() }
        context.extra?.takeIf { it.isNotEmpty() }?.let {
            payload["extra"] = StringUtils3.truncate(120, it)
        }
        // Exceptions from the reporter are swallowed, and the key stays recorded even if sending
        // failed.
        runCatching {
            Analytics.instance.reporter().report(EVENT_NAME, payload)
        }
    }
}
