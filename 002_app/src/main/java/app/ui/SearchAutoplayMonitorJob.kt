/*
 * Coroutine body that waits the tracker's delaySeconds. It then reports an autoplay monitor event
 * for a Lynx live card whose stage is not PLAYER_GET_CALLED, and afterwards marks the tracker
 * REPORTED. Stage is read and written on the shared tracker, so a later stage change before the
 * delay ends prevents the report.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchAutoplayMonitorJob(val tracker: SearchAutoplayMonitor.Tracker) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SearchAutoplayMonitor\$Tracker@ff58.job$1$1")
        delay(tracker.delaySeconds * 1000L)
        with(tracker) {
            // runCatching swallows any exception thrown in this block, so a failure still reaches
            // the closing trace call below.
            runCatching {
                val lynxCard = liveCard as? LynxCard
                if (lynxCard == null) {
                    TraceLogger.end("SearchAutoplayMonitor\$Tracker@ff58.job$1$1")
                    return
                }
                val cardName: String? =
                    "lynx:" + DynamicPatchValidator.formatSchema((lynxCard.patchReference?.get() as DynamicPatch?)?.schema)
                if (cardName == null) {
                    TraceLogger.end("SearchAutoplayMonitor\$Tracker@ff58.job$1$1")
                    return
                }
                val currentStage = stage
                // The stage is logged as its enum ordinal in text, and a null playAid is sent as
                // empty text.
                if (currentStage != MonitorStage.PLAYER_GET_CALLED) {
                    EventLogger.logEvent(
                        "search_autoplay_monitor",
                        mapOf(
                            "stage" to currentStage.ordinal.toString(),
                            "card_name" to cardName,
                            "playAid" to (playAid ?: "")
                        )
                    )
                    stage = MonitorStage.REPORTED
                }
            }
        }
        TraceLogger.end("SearchAutoplayMonitor\$Tracker@ff58.job$1$1")
    }
}
