/*
 * Reducer over the loading UI state. It returns a copy in which each phase whose name equals
 * taskId and whose status is IN_PROGRESS gets overallProgress set to progress; all other phases
 * pass through unchanged.
 */
package app.ui

import kotlin.jvm.functions.Function1

/**
 * 将 taskId 对应且进行中的任务的进度更新为 progress。
 */
internal class InProgressTaskMarker(
    private val taskId: String,
    private val progress: Int
) : Function1<LoadingUiState, LoadingUiState> {
    override fun invoke(s: LoadingUiState): LoadingUiState {
        // With progress 40, phases A (in progress) and A (done) become A with overallProgress 40
        // and A unchanged.
        val updated = s.phases.map { p ->
            if (p.phaseName == taskId &&
                p.status == TaskStatus.IN_PROGRESS
            ) {
                p.copy(overallProgress = progress)
            } else {
                p
            }
        }
        return s.copy(phases = updated)
    }
}
