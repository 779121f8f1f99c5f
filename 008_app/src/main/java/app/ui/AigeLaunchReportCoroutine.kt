/*
 * Waits for a frame, then reads and clears the launch start time. It reports the launch events
 * once per session model, attaching the load duration when it is valid.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope

class AigeLaunchReportCoroutine(
    private val binder: SessionBinder,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$1$1")
        DelayUtil.awaitFrame(EmptyLongConsumer())
        val model = binder.sessionModel
        val startTimestamp = LaunchTimer.startTime
        // Clearing the start time means any later run reads 0 and reports no duration.
        LaunchTimer.startTime = 0L
        // Only durations between 0 and 15 seconds are reported.
        var duration = if (startTimestamp != 0L) {
            val dur = SystemClock.elapsedRealtime() - startTimestamp
            // For example, a start of 1000 with now at 4000 gives 3000, but 20000 elapsed gives
            // null.
            if (dur >= 0L && dur <= 15000L) dur else null
        } else {
            null
        }
        // The reported flag on the model keeps these events from firing more than once for the
        // same session.
        if (!model.reported) {
            model.reported = true
            val source = model.enterFrom
            // A null or blank source such as "  " is sent as "direct".
            val enterFrom = if (source == null || source.trim().isEmpty()) "direct" else source
            val evt = MapUtils2.mapOf(Pair("enter_from", enterFrom))
            AigeEventReporter.trackEventWithValue("load_duration", duration?.toString(), evt)
            AigeEventReporter.trackEvent("ttcrt_aige_create_page_launch", evt)
        }
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$1$1")
    }
}
