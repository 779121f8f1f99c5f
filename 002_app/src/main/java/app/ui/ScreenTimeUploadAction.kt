/*
 * Uploads the seconds counted by the uploader's timer as one usage record, filed as daytime or
 * night time by the current hour. An interval exit with zero seconds is skipped. The
 * uploadInFlight flag allows only one upload to be dispatched at a time. Two callbacks built from
 * the uploader, state and seconds receive the outcome of the post. If building or posting the
 * request throws, the flag is cleared and the error is logged. Otherwise, a state marked
 * clearImmediately resets the timer at once.
 */
package app.ui

import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwScreenTimeDailyUsage
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwScreenTimeUploadRequest
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwScreenTimeUploadResponse
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS107S0201000_40_I1

class ScreenTimeUploadAction(
    @JvmField val uploader: DwUploader,
    @JvmField val exitState: ExitState,
) : Lambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Integer division drops the partial second, so 2999 ms gives 2.
        val seconds = (uploader.timer.getElapsedMs() / 1000L).toInt()
        // The compareAndSet runs only after the interval check passes, so a skipped interval exit
        // never takes the flag.
        if ((exitState != ExitState.INTERVAL || seconds > 0) && uploader.uploadInFlight.compareAndSet(false, true)) {
            val dwUploader = uploader
            val state = exitState
            val error = runCatching {
                val nowMs = System.currentTimeMillis()
                // Counts whole days since the epoch in UTC, so 86400000 ms gives 1, while the hour
                // below uses the device's time zone.
                val day = (nowMs / TimeUnit.DAYS.toMillis(1L)).toInt()
                val instance = Calendar.getInstance()
                instance.timeInMillis = nowMs
                // Field 11 is Calendar.HOUR_OF_DAY, ranging from 0 to 23.
                val hour = instance.get(11)
                // Usage between 06:00 and 22:00 counts as daytime, the rest as night time.
                val usage = if (hour < 22 && hour >= 6) {
                    DwScreenTimeDailyUsage(day, seconds, 0)
                } else {
                    DwScreenTimeDailyUsage(day, 0, seconds)
                }
                val request = DwScreenTimeUploadRequest(
                    nowMs / 1000L,
                    Collections.singletonList(usage),
                    state.value,
                    0,
                    null,
                    null,
                    dwUploader.getInlineHandler()?.isInlineActionEnabled() == true
                )

                val success = AwS107S0201000_40_I1(dwUploader, state, seconds, 0)
                val fail = AwS107S0201000_40_I1(dwUploader, state, seconds, 1)

                UploadRepository.post(
                    "/tiktok/v1/screen_time/upload/",
                    request,
                    DwScreenTimeUploadResponse::class.java,
                    success,
                    fail
                )
            }.exceptionOrNull()
            if (error != null) {
                // Releasing the flag lets a later call dispatch again.
                uploader.uploadInFlight.set(false)
                val message = StringBuilderPool.release(
                    StringBuilderPool.obtain().append("usage upload not dispatched type=").append(exitState.name)
                        .append(" usageSec=").append(seconds).append(" error=").append(error.message)
                )
                AppLogger5.log("DwUploader", message)
            } else if (exitState.clearImmediately) {
                uploader.timer.reset()
            }
        }
        return Unit
    }
}
