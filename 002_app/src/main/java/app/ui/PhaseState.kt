/*
 * Immutable snapshot of one restore phase's display state, with a default for every field so
 * callers set only what differs.
 */
package app.ui

data class PhaseState(
    val phaseName: String = "",
    val displayName: String = "",
    val progress: Int = 0,
    val status: TaskStatus = TaskStatus.PENDING,
    val resultMessage: String? = null,
    val messages: List<String> = emptyList(),
    val finalMessageDwellActive: Boolean = false,
    val completionDwellActive: Boolean = false,
    val titleResId: Int = 0,
    val inProgressResId: Int = 0,
    val completedResId: Int = 0,
    val iconResId: Int = 0,
    val hasCompletionState: Boolean = true,
    val localCarouselLines: List<Int> = emptyList(),
)
