/*
 * Builds the list of AutoPickTaskResponse entries for a set of finished tasks, with an AVMusic
 * attached where one is available. The task whose id equals taskHandler.primaryTaskId goes first
 * and takes whatever AVMusic taskHandler.musicInfo already holds, or null. Every other task gets
 * its AVMusic through a callback-based music service request, and all of these requests run
 * concurrently in the caller's scope. The entries come back in taskList order, and a task whose
 * request produces no AVMusic is dropped. Each TraceRegistry.begin is paired with an end on every
 * normal return path.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.models.AutoPickTaskResponse
import com.ss.android.ugc.aweme.aigc.asynctask.models.TaskProgressInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

class AutoPickTemplateCollector(
    private val taskList: List<TaskProgressInfo>,
    private val taskHandler: AutoCut2MAETask
) {
    suspend fun collect(scope: CoroutineScope): List<AutoPickTaskResponse> {
        TraceRegistry.begin("AutoCut2MAETask@5514.buildAutoPickTemplateInfosWithAVMusic$2")
        // An empty input returns at once without reading primaryTaskId, and the trace is closed
        // before returning so begin and end stay paired.
        if (taskList.isEmpty()) {
            taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: no successful tasks")
            TraceRegistry.end("AutoCut2MAETask@5514.buildAutoPickTemplateInfosWithAVMusic$2")
            return emptyList()
        }

        val primaryId = taskHandler.primaryTaskId
        // If no task carries the primary id, the first task in the list is used as primary
        // instead.
        val primaryTask = taskList.find { it.taskId == primaryId } ?: taskList.firstOrNull()
        // Every task whose id equals primaryId is excluded here, including any duplicates of that
        // id.
        val secondaryTasks = taskList.filter { it.taskId != primaryId }

        taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: primary=${primaryTask != null}, secondary=${secondaryTasks.size}")

        val result = mutableListOf<AutoPickTaskResponse>()

        // Primary task: reuse musicInfo.avMusic if handleMusicPhaseCompleted already set it
        if (primaryTask != null) {
            // The primary entry gets a null AVMusic when musicInfo is null or when its avMusic is
            // not yet set.
            val existingAVMusic = taskHandler.musicInfo?.avMusic
            if (existingAVMusic != null) {
                taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: reusing musicInfo.avMusic for primary task (handleMusicPhaseCompleted ran first)")
                result.add(AutoPickTaskResponse(primaryTask.taskId, primaryTask.nleDraft, primaryTask.musicId, existingAVMusic, primaryTask.title))
            } else {
                taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: adding primary task without AVMusic (will be set in handleMusicPhaseCompleted)")
                result.add(AutoPickTaskResponse(primaryTask.taskId, primaryTask.nleDraft, primaryTask.musicId, null, primaryTask.title))
            }
        }

        // Parallel AVMusic requests for secondary tasks
        if (secondaryTasks.isNotEmpty()) {
            taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: requesting ${secondaryTasks.size} secondary AVMusics in parallel")

            // Each secondary task starts its own Deferred in the supplied scope, so all the music
            // requests are in flight at once.
            val deferredResults = secondaryTasks.map { task ->
                scope.async {
                    TraceRegistry.begin("AutoCut2MAETask@5514.buildAutoPickTemplateInfosWithAVMusic\$2\$deferredResults\$1\$1")
                    // Suspends until MusicRequestCallback resumes the continuation; cancelling the
                    // coroutine also cancels this wait.
                    val avMusic = suspendCancellableCoroutine<AVMusic?> { continuation ->
                        val service = ServiceLocator.instance.musicService
                        service.requestMusic(
                            task.musicId,
                            MusicRequestCallback(continuation, taskHandler)
                        )
                    }

                    // A null AVMusic turns into a null entry, which is filtered out after
                    // awaitAll.
                    val info = if (avMusic != null) {
                        AutoPickTaskResponse(task.taskId, task.nleDraft, task.musicId, avMusic, task.title)
                    } else {
                        taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: skipping secondary task index=${task.index}, musicId=${task.musicId} (AVMusic request failed)")
                        null
                    }
                    TraceRegistry.end("AutoCut2MAETask@5514.buildAutoPickTemplateInfosWithAVMusic\$2\$deferredResults\$1\$1")
                    info
                }
            }

            // awaitAll keeps the order of secondaryTasks and rethrows the first failure it meets.
            // For example, with three secondaries where the second returns null, two entries are
            // appended.
            val results = deferredResults.awaitAll().filterNotNull()
            result.addAll(results)
        }

        // For example, one primary plus three secondaries with one failed request logs "3/4".
        taskHandler.log("buildAutoPickTemplateInfosWithAVMusic: completed with ${result.size}/${taskList.size} infos")
        TraceRegistry.end("AutoCut2MAETask@5514.buildAutoPickTemplateInfosWithAVMusic\$2")
        return result
    }
}
