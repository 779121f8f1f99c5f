/*
 * Waits the given duration without blocking a thread, then signals readiness on the data channel
 * through GuideDataChannelHelper.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.delay

suspend fun notifyReadySuspend(duration: Long, channel: DataChannel) {
    TraceLogger.enter("LiveNotifyManager@4045.notifyReady\$3")
    // If the coroutine is cancelled during the wait, notifyReady and the exit trace never run.
    delay(duration)
    GuideDataChannelHelper.notifyReady(channel)
    TraceLogger.exit("LiveNotifyManager@4045.notifyReady\$3")
}
