/*
 * Drives the panel's press handlers from the input flow combined with pressedState, until the
 * combined flow completes.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

suspend fun voiceStateFlowContinuation(flow: Flow<Boolean>, panel: VoiceRecordPanel) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates\$2")
    combine(flow, panel.pressedState) { noInput, pressed -> (noInput && pressed) || pressed }
        .collect { state ->
            if (state) panel.onPressed() else panel.onReleased()
        }
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates\$2")
}
