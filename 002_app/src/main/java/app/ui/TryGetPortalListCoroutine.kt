/*
 * Shows portals after a delay. It waits, logs how much time has passed since the recorded start,
 * and then hands the portal list and callback to the portal leaf.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.model.EnvelopePortalMessage
import kotlinx.coroutines.delay

class TryGetPortalListCoroutine(
    private val delayMillis: Long,
    private val startElapsedRealtime: Long,
    private val portalLeaf: PortalLeaf,
    private val portalList: List<EnvelopePortalMessage.PortalInfo>,
    private val callback: DisposableBag
) {
    suspend fun run() {
        TraceLogger.begin("PortalLeaf@b89.tryGetPortalList\$1")
        // If the coroutine is cancelled during the wait, delay throws and no portals are shown; a
        // zero or negative delay does not wait.
        delay(delayMillis)
        // startElapsedRealtime must come from SystemClock.elapsedRealtime. For example, a start of
        // 10000 and a current time of 10350 logs "delay 350", which includes scheduling time
        // beyond the requested delay.
        Logger7.info(
            "PortalLeaf",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("low device -> PortalLeaf.tryGetPortalList is invoked on ")
                    .append(ViewUtils.currentThread().name)
                    .append(" delay ")
                    .append(SystemClock.elapsedRealtime() - startElapsedRealtime)
            )
        )
        portalLeaf.showPortals(portalList, callback)
        TraceLogger.end("PortalLeaf@b89.tryGetPortalList\$1")
    }
}
