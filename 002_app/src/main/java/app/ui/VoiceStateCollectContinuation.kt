/*
 * On every emission of outOfLimit or the panel state, re-checks the out-of-limit flag and may
 * stamp the record start time.
 */
package app.ui

import kotlinx.coroutines.flow.combine

suspend fun voiceStateCollectContinuation(panel: VoiceRecordPanel) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates\$1")
    combine(panel.outOfLimit, panel.panelStateObservable) { _, state -> state }
        .collect { state ->
            val x = panel.getX()
            if (x != null) {
                // Skipped when getX is null. For example, x 40 with limit 50 sets it to true.
                panel.setOutOfLimit(x < panel.getLimitX())
            }
            // Only panel state 1 records the current time as recordStartTime.
            if (state == 1) {
                panel.recordStartTime = System.currentTimeMillis()
            }
        }
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates\$1")
}
