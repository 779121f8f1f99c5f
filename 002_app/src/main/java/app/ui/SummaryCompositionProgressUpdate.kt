/*
 * Stores a fraction as a whole percentage with no floor check: 0.456 becomes 45.
 */
package app.ui

internal suspend fun SummaryCompositionTask.reportProgress(progress: Float) {
    updateInfo(info.copy(progress = (100 * progress).toInt()))
}
