package app.ui

import android.content.Context

/**
 * Stops recording with the maximum duration and stores the result as the draft and in the panel
 * spec. The callback marks the panel state EOL during stopping.
 */
suspend fun DefaultRecordInputAbilityImpl.reachedStopAndSaveRecording(
    context: Context,
) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.reachedStopAndSaveRecording\$1")
    val recorder = getRecorder()
    val result = recorder.stopAndSave(context, getMaxRecordingMillis()) {
        updatePanelSpec {
            copy(state = VoiceRecordPanelSpec.State.EOL)
        }
    }
    draft = result
    updatePanelSpec {
        copy(recordResult = result)
    }
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.reachedStopAndSaveRecording\$1")
}
