/*
 * Reconciles async tasks and AIGC media items after an undo or redo, by comparing the task ids
 * recorded on the view model with the id set held in the ref. restore works out which ids were
 * dropped and which reappeared. For reappearing tasks it either restores a failed state through a
 * task repository or reattaches resources. For dropped tasks it deletes failed AIGC ones and
 * removes the rest. It then rebuilds tasks on the NLE model, refreshes the waiting list and
 * tracked ids, re-seeks the player, fixes AIGC media item status and selection, and syncs the edit
 * model.
 */
package app.ui

import aigcmedia.AigcMediaItemRestorer
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import kotlin.jvm.internal.Ref

/**
 * selectedIdsRef.element is read at several points in restore, so it must already hold the
 * post-undo/redo id set when restore runs.
 */
class UndoRedoRestoreContinuation(
    private val viewModel: AsyncTasksPanelViewModel,
    private val selectedIdsRef: Ref.ObjectRef<Set<String>>
) {
    suspend fun restore() {
        // This trace section is closed at both exits: the early return when no manager exists, and
        // the end of the method.
        TraceLogger.begin("AsyncTasksPanelViewModel@6d48.undoRedoListener\$1\$after\$2")
        // 上次记录中有、本次集合中没有的任务ID
        val removeTaskCreatedByCut = viewModel.lastTaskIds - selectedIdsRef.element
        // 本次集合中有、上次记录中没有的任务ID
        val removeTaskCreatedByAdd = selectedIdsRef.element - viewModel.lastTaskIds

        // 在撤销重做的回调中，获取AIGC媒体项信息，用于状态判断和恢复
        val enableAigcAsyncTask = AigcFeatureFlag.asyncTaskEnabled.value as Boolean
        // When the flag is off this list is empty, but the AIGC branch below is then skipped
        // anyway, so the list is never consulted.
        val mediaItems = if (enableAigcAsyncTask) viewModel.editModel?.creativeModel?.editorProAIGCInfoModel?.editorProAIGCMediaItemModelList
            ?: emptyList() else emptyList<EditorProAIGCMediaItemModel>()

        val logTag2 = LogTag2.DEFAULT

        logTag2.d(
            "CreationAsyncTask",
            "undoRedoListener: ${StringBuilder().apply {
                append(removeTaskCreatedByCut)
                append(" ")
                append(removeTaskCreatedByAdd)
            }}"
        )

        // Without a task manager nothing is changed; only the trace section is closed before
        // returning.
        val taskManager = AsyncTaskManagerHolder.getManager() ?: run {
            TraceLogger.end("AsyncTasksPanelViewModel@6d48.undoRedoListener\$1\$after\$2")
            return
        }
        val taskFailedList = mutableSetOf<String>()
        val restoreFailedList = mutableListOf<String>()

        // Classification of reappearing tasks. With the flag on, an AIGC task marked FAILED goes
        // to restoreFailedList. A STOPPED AIGC task goes there only if it has at least one related
        // item and all of them are ERROR, or CANCEL with previousStatus ERROR. Any other
        // unfinished AIGC task goes to taskFailedList, and FINISHED AIGC tasks are skipped.
        // Non-AIGC tasks always go to taskFailedList. With the flag off, only non-FINISHED AIGC
        // tasks are added.
        taskManager.fetchTasksByCreation(removeTaskCreatedByAdd.toList())
            .forEach {
                // AIGC媒体项状态逻辑
                val isAigcTaskType = it.source == Source.EDITOR_PRO_AIGC_T2I || it.source == Source.EDITOR_PRO_AIGC_T2V

                // 检查是否是AIGC类型任务且开启了AIGC异步任务功能
                if (enableAigcAsyncTask && isAigcTaskType) {
                    // 判断任务状态
                    if (it.status == "FAILED") {
                        restoreFailedList.add(it.taskId)
                    } else if (it.status == "STOPPED" && run {
                            // 查找任务关联的所有媒体项
                            val relatedMediaItems = mediaItems.filter { item ->
                                item.epAIGCAsyncTaskId == it.taskId
                            }

                            // 检查关联的媒体项是否全部处于失败状态或之前失败状态的取消状态
                            relatedMediaItems.isNotEmpty() && relatedMediaItems.all { mediaItem ->
                                mediaItem.status == EditorProAIGCMediaItemModelStatus.ERROR ||
                                        (mediaItem.status == EditorProAIGCMediaItemModelStatus.CANCEL &&
                                                mediaItem.previousStatus == EditorProAIGCMediaItemModelStatus.ERROR)
                            }
                        }) {
                        // 已停止且关联媒体项全部出错的任务，同样恢复失败状态
                        restoreFailedList.add(it.taskId)
                    } else if (it.status != "FINISHED") {
                        // 对于其余未完成的任务，正常添加到失败列表
                        taskFailedList.add(it.taskId)
                    }
                } else if (!isAigcTaskType || it.status != "FINISHED") {
                    // 非AIGC类型任务全部添加，AIGC类型任务只添加未完成的
                    taskFailedList.add(it.taskId)
                }
            }

        // 恢复任务的失败状态
        for (asyncTaskId in restoreFailedList) {
            // A negative templateIndex selects the default repository. Otherwise the template
            // repository is created once and cached on the view model, so later loop iterations
            // reuse it.
            val taskRepository = if (viewModel.templateIndex < 0) {
                viewModel.defaultTaskRepositoryLazy.value as TaskRepository
            } else {
                viewModel.templateTaskRepository ?: TaskRepositoryFactory.DEFAULT.create(TaskScene.TEMPLATE).also {
                    viewModel.templateTaskRepository = it
                }
            }
            taskRepository.updateTaskState(TaskAction.RESTORE_FAILED_STATE, TaskIdType.TASK_ID, asyncTaskId, "AsyncTaskViewModel")
        }
        // 重新关联任务
        taskManager.attachResources("AsyncTaskViewModel", taskFailedList.toList())

        // 开启AIGC异步任务功能时，失败的AIGC任务需要删除，其余任务只移除
        val shouldDeleteTasks = if (enableAigcAsyncTask) {
            // Only dropped tasks that are AIGC and FAILED are deleted. For example, with cut {a,
            // b} where a is a failed T2I task, a is deleted and b is only removed.
            val allAigcTasks = taskManager.fetchTasksByCreation(
                removeTaskCreatedByCut.toList()
            ).filter {
                (it.source == Source.EDITOR_PRO_AIGC_T2I || it.source == Source.EDITOR_PRO_AIGC_T2V) &&
                        it.status == "FAILED"
            }
            allAigcTasks.map { it.taskId }.toSet()
        } else {
            // 不开启AIGC异步任务功能时，不删除任务
            emptySet<String>()
        }

        if (shouldDeleteTasks.isNotEmpty()) {
            taskManager.deleteTasks(shouldDeleteTasks.toList())
        }
        // Subtracting shouldDeleteTasks keeps an id from being passed to both deleteTasks and
        // removeTasks.
        taskManager.removeTasks(
            (removeTaskCreatedByCut - shouldDeleteTasks).toList()
        )

        // 恢复任务
        val model = viewModel.getNleModel()
        if (model != null) {
            // Tasks are rebuilt only when an NLE model exists; applying them also requires a
            // container and a resolved handler.
            val restoredTasks = viewModel.restoreTasks(selectedIdsRef.element)
            val diContainer = viewModel.diContainer
            if (diContainer != null) {
                (diContainer.resolve(null, NleTaskRestoreHandler::class.java) as NleTaskRestoreHandler?)
                    ?.applyRestoredTasks(model, restoredTasks)
            }
        }

        val waitingAsyncTasks =
            viewModel.asyncTasks.filter { viewModel.isWaitingTask(it) }
        // Despite the name, this holds every waiting task id, whatever its source.
        val aigcTaskIds = waitingAsyncTasks.map { it.taskId }.toSet()
        // 清理已不在等待列表中的任务ID
        for (id in viewModel.trackedTaskIds.toList()) {
            if (!aigcTaskIds.contains(id)) {
                viewModel.trackedTaskIds.remove(id)
            }
        }

        // 更新等待中的异步任务
        viewModel.waitingAsyncTasksData.value = waitingAsyncTasks


        // 以当前播放位置刷新播放器
        viewModel.editorContext?.let {
            // Seeking to the current position refreshes the player without moving playback; it
            // falls back to 0 when no position is available.
            it.player?.seekTo(viewModel.editorContext?.player?.getCurrentPosition() ?: 0L)
        }

        // 恢复AIGC媒体项的状态和选中状态
        if (AigcEditModelChecker.isAigcEditModel(viewModel.editModel)) {
            val mediaModel = viewModel.editModel

            // 1. 不再存在的任务对应的媒体项标记为取消
            removeTaskCreatedByCut.forEach { taskId ->
                when {
                    else -> AigcMediaItemRestorer.updateMediaItemStatus(mediaModel, taskId, EditorProAIGCMediaItemModelStatus.CANCEL, true)
                }
            }

            // 2. 重新出现的任务对应的媒体项恢复取消前的状态
            removeTaskCreatedByAdd.forEach { taskId ->
                mediaModel?.creativeModel?.editorProAIGCInfoModel?.editorProAIGCMediaItemModelList?.forEach {
                    if (it.epAIGCAsyncTaskId == taskId) {
                        LogApmTool.DEFAULT.log(
                            "restoreMediaItemStatus : asyncTaskId: $taskId || update to status ${it}.previousStatus  \n model: ${AigcMediaItemRestorer}"
                        )
                        // Only CANCEL items revert. For example, an item that was ERROR, then
                        // CANCEL after a cut with previousStatus ERROR, returns to ERROR on redo;
                        // items in other states are left as they are.
                        if (it.status == EditorProAIGCMediaItemModelStatus.CANCEL) {
                            val temp = it.previousStatus
                            it.status = temp
                        }
                    }
                }
            }

            // 3. 按主轨slot更新媒体项的选中状态
            val nleEditorContext = viewModel.getNleEditor()
            val slots = nleEditorContext?.model?.mainTrack?.slots


            (slots)?.forEach {
                // Slots that lack either an item id or a media id are skipped.
                val taskId = AigcSlotIdResolver.getItemId(it) ?: return@forEach
                val mediaId = AigcSlotIdResolver.getMediaId(it) ?: return@forEach
                AigcMediaItemRestorer.getAigcEditTracksFromEditModel(mediaModel, mediaId)
                    ?.forEach {
                        // Within that media's tracks, only the tracks whose itemID matches the
                        // slot's item id end up selected; all others are deselected.
                        it.isSelected = (it.itemID == taskId)
                    }
            }

            // 4. 清理不再使用的编辑轨道
            AigcMediaItemRestorer.removeUnusedEditTracks(
                mediaModel,
                nleEditorContext?.model,
                null
            )
        }

        // The sync runs whether or not the model is AIGC, once the task manager check has passed.
        EditModelSyncHelper.sync(viewModel.editModel, viewModel.syncTargetLazy.value as EditModelSyncTarget)
        TraceLogger.end("AsyncTasksPanelViewModel@6d48.undoRedoListener\$1\$after\$2")
    }
}
