/*
 * Times named stages of a press for one message session at a time, and does nothing while
 * ImageSamplingGate reports disabled. currentSessionId holds the active message uuid and is the
 * only state kept here; the stage data itself lives in PressStats, keyed by that uuid. Call
 * switchSession first: recordStage and finishStage return early while no session is set.
 * endSession cancels the open session and clears it.
 */
package app.ui

class PressLatencyTracker {
    var currentSessionId: String? = null

    fun recordStage(phase: String, recordType: RecordType) {
        if (!ImageSamplingGate.isEnabled()) return
        val session = currentSessionId ?: return
        if (!ImageSamplingGate.isEnabled()) return
        // The first call for a session stores only a PendingStage and records nothing. Later calls
        // record elapsed time only once the entry is a StartMark.
        val event = PressStats.stages[session] ?: run {
            PressStats.stages[session] = PendingStage(recordType)
            return
        }

        when (event) {
            is StartMark -> {
                val elapsed = System.currentTimeMillis() - event.startTime
                PressStats.record(session, phase, StageRecord(elapsed, recordType))
            }

            is PendingStage -> PressStats.stages[session] = PendingStage(recordType)
        }
    }

    fun finishStage(phase: String) {
        if (!ImageSamplingGate.isEnabled()) return
        val session = currentSessionId ?: return
        PressStats.finish(session, phase)
    }

    /**
     * Reselecting the same message finishes the old session's phase. Selecting a different uuid
     * cancels it instead. Either way the new uuid becomes current.
     */
    fun switchSession(message: Message, phase: String) {
        if (!ImageSamplingGate.isEnabled()) return
        val oldSession = currentSessionId
        if (oldSession != null) {
            if (message.uuid != oldSession) {
                PressStats.cancel(oldSession, phase)
            } else {
                PressStats.finish(oldSession, phase)
            }
        }
        currentSessionId = message.uuid
    }

    fun endSession(phase: String) {
        if (!ImageSamplingGate.isEnabled()) return
        val oldSession = currentSessionId
        if (oldSession != null) {
            PressStats.cancel(oldSession, phase)
        }
        currentSessionId = null
    }
}
