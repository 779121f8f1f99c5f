/*
 * Holds the per-playback state for milestone firing: one fired flag per milestone, throttle and
 * position samples, a play-through counter starting at 1, and its listener.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

class ProgressMilestoneTracker(
    val trackKey: String?,
    val milestones: List<ProgressMilestone>,
    val onMilestone: (ProgressMilestone) -> Unit
) {
    val fired = Array(milestones.size) { AtomicBoolean(false) }
    var lastTickMs = 0L
    var milestoneIndex = 1
    var active = false
    var lastPositionMs = 0L
    val listener = PlayerEventForwarder(this)
}
