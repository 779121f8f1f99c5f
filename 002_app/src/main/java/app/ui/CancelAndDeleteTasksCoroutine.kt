/*
 * Cancels and removes creation tasks. The given ids are widened with the stored tasks found under
 * each of them as a creation id. The in-memory tasks are then cancelled, their active jobs
 * cancelled and the stored records deleted, in that order over one id set.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl

suspend fun cancelAndDeleteTasksByTaskIds(
    runningTaskIds: List<String>,
    cancelTasks: List<CreationTask<TaskRequest, AbsTaskOutput>>,
    taskList: CreationAsyncTaskManagerImpl
) {
    // Starting from the given ids keeps them in the set; for example, ids [a] with stored tasks b
    // and c under creation id a give {a, b, c}.
    val set = runningTaskIds.toHashSet()
    val it = runningTaskIds.iterator()
    while (it.hasNext()) {
        val next = it.next()
        for (entity in AsyncTaskDaoProvider.getAsyncTaskDao().getTasksByCreationId(next)) {
            set.add(entity.taskId)
        }
    }
    AigcLog.logDebug(EpAigcAlogLogger.TAG, "CreationAsyncTask", "cancelAndDeleteTasksByTaskIds : $set")
    // Ids found only through the stored tasks, not passed in directly
    val extraTaskIds: MutableList<String> = ArrayList()
    val it3 = set.iterator()
    while (it3.hasNext()) {
        val next3 = it3.next()
        if (!runningTaskIds.contains(next3)) {
            extraTaskIds.add(next3)
        }
    }
    // Only the widened ids are taken out of taskMap here; tasks for the given ids arrive through
    // cancelTasks instead.
    val arrayList = ArrayList<CreationTask<TaskRequest, AbsTaskOutput>>()
    val it4 = extraTaskIds.iterator()
    while (it4.hasNext()) {
        val removed = taskList.taskMap.remove(it4.next())
        if (removed != null) {
            arrayList.add(removed)
        }
    }
    val it5 = (cancelTasks + arrayList).iterator()
    while (it5.hasNext()) {
        it5.next().cancel()
    }
    val it6 = set.iterator()
    while (it6.hasNext()) {
        val next4 = it6.next()
        // Each id's whole job list is dropped from jobMap, even when none of its jobs was active.
        val collection = taskList.jobMap[next4]
        if (collection != null) {
            val it7 = collection.iterator()
            while (it7.hasNext()) {
                val job = it7.next()
                if (job.isActive) {
                    AigcLog.logDebug(
                        EpAigcAlogLogger.TAG,
                        "CreationAsyncTask",
                        "cancelAndDeleteTasksByTaskIds cancel job : " + next4
                    )
                    job.cancel()
                }
            }
        }
        taskList.jobMap.remove(next4)
    }
    val it8 = set.iterator()
    while (it8.hasNext()) {
        val next5 = it8.next()
        // Ids with no stored record are still passed to the debug logger.
        val task = AsyncTaskDaoProvider.getAsyncTaskDao().getTask(next5)
        if (task != null) {
            AsyncTaskDaoProvider.getAsyncTaskDao().deleteTask(task)
        }
        DebugToolLoggerProvider.getDebugToolLogger()?.logTaskId(next5)
    }
}
