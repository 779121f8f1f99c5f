/*
 * Tracks status strings per key for one session and keeps the finished and pending counts from the
 * last accepted update. applyUpdate accepts data only for the stored sessionId. countDelta reports
 * growth over those saved counts.
 */
package app.ui

class ChatSessionState {
    val stateByKey: MutableMap<String, String> = LinkedHashMap()
    val knownKeys: MutableSet<String> = LinkedHashSet()
    val excludedKeys: MutableSet<String> = LinkedHashSet()
    var sessionId: String? = null
    var lastFinished: Int = 0
    var lastPending: Int = 0

    fun applyUpdate(
        sessionId: String,
        keys: Collection<String>,
        statusMap: Map<String, String>
    ) {
        // A null stored sessionId never matches, so every update is dropped until sessionId is
        // set.
        if (sessionId != this.sessionId) return
        keys.filter { it.isNotBlank() }.forEach(knownKeys::add)
        statusMap.forEach { (key, state) ->
            if (key.isBlank() || state.isBlank()) return@forEach
            // An excluded key keeps any state it already had.
            if (key in excludedKeys) return@forEach
            stateByKey[key] = state
            knownKeys.add(key)
        }
        val counts = countStates()
        lastFinished = counts.finished
        lastPending = counts.pending
    }

    /**
     * States other than "FINISHED" and those in PENDING_STATES count toward neither total.
     */
    fun countStates(): StateCounts {
        var finished = 0
        var pending = 0
        stateByKey.values.forEach { state ->
            if (state == "FINISHED") {
                finished++
            } else if (state in PENDING_STATES) {
                pending++
            }
        }
        return StateCounts(finished, pending)
    }

    fun countDelta(isFinished: Boolean): Int? {
        val counts = countStates()
        val delta = if (isFinished) {
            counts.finished - lastFinished
        } else {
            counts.pending - lastPending
        }
        // With lastFinished 2 and 5 finished now, this returns 3; no growth returns null.
        return delta.takeIf { it > 0 }
    }
}
