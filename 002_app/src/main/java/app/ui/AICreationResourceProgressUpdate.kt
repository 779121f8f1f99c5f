/*
 * Raises the task's progress to the target and never lowers it.
 */
package app.ui

internal suspend fun AICreationMultiResourceUploadTask.updateProgress(targetProgress: Int) {
    if (info.progress <= targetProgress) {
        updateInfo(info.copy(progress = targetProgress))
    }
}
