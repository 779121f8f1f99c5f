/*
 * Fires scheduled playback events at each offset in the scheduler's timingSeconds list while the
 * coroutine stays active. Every offset is measured from one start time, so waits do not add up.
 * When the loop ends, or after a logged error, the scheduler's job is called with null and then
 * cleared.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun CoroutineScope.OutreachPlayTimerCoroutine(eventName: String, payload: JSONObject) {
    TraceLogger.enter("OutreachVideoPlayTimer@c37a.startTimer\$1");
    try {
        var startElapsed = SystemClock.elapsedRealtime();
        var payloadCopy = OutreachVideoPlayScheduler.buildPayload(payload);
        var index = 0;
        while (CoroutineScopeFactory.isActive(this)) {
            if (!(index < OutreachVideoPlayScheduler.timingSeconds.size)) {
                break;
            }
            var timingSeconds = (OutreachVideoPlayScheduler.timingSeconds.get(index) as Number).toInt();
            if (timingSeconds < 0) {
                timingSeconds = 0;
            }
            // With offsets 3 and 10 seconds, the first wait is 3000 ms and the second about 7000
            // ms. An offset that has already passed gives 0 and fires at once.
            var waitMillis = Math.max(timingSeconds * 1000L + startElapsed - SystemClock.elapsedRealtime(), 0L);
            if (waitMillis > 0L) {
                delay(waitMillis);
            }
            // Rechecked after the delay so no event is sent once the coroutine is cancelled.
            if (!CoroutineScopeFactory.isActive(this)) {
                break;
            }
            // Passes the offset as listed, not the value clamped to 0.
            OutreachVideoPlayScheduler.sendEvent((OutreachVideoPlayScheduler.timingSeconds.get(index) as Number).toInt(), payloadCopy);
            index++;
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown, which skips the job cleanup below.
        if (e is CancellationException) {
            throw e;
        }
        OutreachLogger.log("startTimer error. throwable:" + e);
    }
    val job: JobSupport? = OutreachVideoPlayScheduler.job;
    job?.LIZ(null);
    OutreachVideoPlayScheduler.job = null;
    TraceLogger.exit("OutreachVideoPlayTimer@c37a.startTimer\$1");
}
