/*
 * Polls a transition-frame task each second while its status is "STARTED". It converts the task's
 * phase into progress and merges the remote AIGC sync type, message and estimated duration into
 * the task's info through updateInfo. It stops once stored progress reaches 100.
 */
package app.ui

import kotlinx.coroutines.delay

internal class TransitionFrameProgressLoop(private val task: TransitionFrameTask) {
    private var lastProgress = 0

    suspend fun loopRefreshProgress() {
        while (task.info.status == "STARTED") {
            // A SERVER phase scales remote progress by 0.9 after a base of 5, so remote 20 gives 5
            // + 18 = 23. Any other phase keeps its current progress.
            val newProgress: Int = when (task.info.type) {
                "IMAGE_UPLOAD" -> 5
                "DOWNLOAD" -> 99
                "SERVER" -> {
                    val remoteProgress = task.asyncTask?.aigcTaskInfo()?.progress ?: 0
                    5 + (remoteProgress * 0.90).toInt()
                }
                else -> task.info.progress
            }
            val syncType = task.asyncTask?.aigcTaskInfo()?.syncType ?: "SYNC"
            val remoteInfo = task.asyncTask?.aigcTaskInfo()
            val remoteEstimatedDuration = remoteInfo?.estimatedDuration?.takeIf { it >= 0 } ?: task.info.estimatedDuration
            // An empty remote message keeps the current one, while missing remote info sets "".
            val remoteMessage = remoteInfo?.message?.ifEmpty { task.info.message ?: "" } ?: ""
            task.updateInfo(
                task.info.copy(
                    progress = newProgress,
                    syncType = syncType,
                    message = remoteMessage,
                    estimatedDuration = remoteEstimatedDuration
                )
            )
            lastProgress = task.info.progress
            if (lastProgress >= 100) {
                break
            }
            delay(1000)
        }
    }
}
