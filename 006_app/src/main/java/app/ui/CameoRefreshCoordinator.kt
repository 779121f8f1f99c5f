/*
 * Keeps the cameo anchor state in CameoStateHolder in step with server data and with a running
 * generation task. A refresh fetches the user's self cameo info, publishes metrics, caches
 * haveAiSelf, and resolves one AnchorState by priority: live session task, then the server's
 * generating task, then an available cameo, then Blocked or Cameo. When the result is the Error
 * state, which carries progress and task type, the task id is persisted in CameoTaskStore and a
 * single observe job is started on the runtime. The task callbacks then either raise progress or,
 * for finished, failed and canceled, call stopObserving before settling or refreshing again.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoImageModel
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoMetricsInfo
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting
import com.ss.android.ugc.aweme.theater.common.CameoGenerateTaskType
import com.ss.android.ugc.aweme.theater.common.CameoTaskFramework
import com.ss.android.ugc.aweme.theater.common.CameoTaskInfo
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameoRefreshCoordinator(
    private val scope: CoroutineScope,
    private val stateHolder: CameoStateHolder,
    private val repository: CameoRepository,
) : CameoTaskListener {

    /**
     * Built with this coordinator as its CameoTaskListener, so the callbacks below are how it
     * reports task events; stopObserving and ensureObserving cancel its job.
     */
    private val runtime = CameoWorkflowRuntime(scope, this)

    /**
     * Last haveAiSelf from a successful fetch; null until then or when the server omits it, and
     * null is treated like false.
     */
    private var hasAiSelf: Boolean? = null
    /**
     * Read in applyResolvedState ahead of any server data; stopObserving resets it to null.
     */
    @Volatile private var liveSessionTask: CameoTaskInfo? = null

    /**
     * Drops the live task, clears the stored task id and cancels the runtime's observe job; each
     * terminal callback calls it before settling so a stale task cannot steer the next resolve.
     */
    fun stopObserving() {
        liveSessionTask = null
        CameoTaskStore.clear()
        CameoLogger.logger.log("CameoRefreshCoordinator", "stopObserving")
        runtime.cancel()
    }

    override fun onTaskNotFound(task: CameoTaskInfo) {
        CameoLogger.logger.log("CameoRefreshCoordinator", "onTaskNotFound task=$task, keep Generating and wait next refresh")
        (stateHolder.state as? AnchorState.Error) ?: run {
            // Only reached when the state is not already Error, so an existing progress value is
            // kept; otherwise the anchor shows the task at 0 percent.
            stateHolder.state = AnchorState.Error(0, task.taskType)
        }
    }

    override fun onTaskCanceled(task: CameoTaskInfo) {
        CameoLogger.logger.log("CameoRefreshCoordinator", "onTaskCanceled task=$task")
        // Stop first so the refresh below resolves without the canceled task.
        stopObserving()
        scope.launch {
            refreshCameoInfoOrUpdateAiSelf(hasAiSelf)
        }
    }

    override fun onTaskFailed(task: CameoTaskInfo) {
        CameoLogger.logger.log("CameoRefreshCoordinator", "onTaskFailed task=$task")
        // Clears the auto task controller's entry for this id; nothing happens when the service or
        // controller is null.
        IAITheaterFeatureService.get()?.autoTaskController()?.clearCameoAutoTask(task.taskId)
        stopObserving()
        // Audio failures refetch from the server; any other type settles locally from the cached
        // hasAiSelf with no network call.
        if (task.taskType == CameoGenerateTaskType.AUDIO) {
            scope.launch {
                refreshCameoInfoOrUpdateAiSelf(hasAiSelf)
            }
            return
        }
        checkNeedUpdateAiSelf(hasAiSelf)
    }

    override fun onTaskFinished(task: CameoTaskInfo) {
        CameoLogger.logger.log("CameoRefreshCoordinator", "onTaskFinished task=$task")
        stopObserving()
        scope.launch {
            refreshCameoInfoOrUpdateAiSelf(hasAiSelf)
        }
    }

    override fun onTaskProgress(task: CameoTaskInfo, percentage: Int) {
        // Progress only moves forward: with state Error(40), percentage 30 gives applied 40 and
        // returns early, while 55 writes Error(55). When the state is not Error, even 0 is
        // written, which enters the generating state.
        val current = (stateHolder.state as? AnchorState.Error)?.progress ?: DEFAULT_PROGRESS
        val applied = maxOf(current, percentage)
        if (applied == current && stateHolder.state is AnchorState.Error) return
        CameoLogger.logger.log("CameoRefreshCoordinator", "onProgress taskId=${task.taskId}, type=${task.taskType}, percentage=$percentage, current=$current, applied=$applied")
        stateHolder.state = AnchorState.Error(applied, task.taskType)
    }

    fun checkNeedUpdateAiSelf(haveAiSelf: Boolean?) {
        CameoLogger.logger.log("CameoRefreshCoordinator", "checkNeedUpdateAiSelf hasAiSelf=$haveAiSelf")
        // Only an explicit true maps to Blocked; false and null both map to Cameo.
        if (haveAiSelf == true) {
            stateHolder.state = AnchorState.Blocked
        } else {
            stateHolder.state = AnchorState.Cameo
        }
    }

    suspend fun refreshCameoInfoOrUpdateAiSelf(haveAiSelf: Boolean?) {
        val uid = pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId()
        CameoLogger.logger.log("CameoRefreshCoordinator", "refreshCameoInfoOrUpdateAiSelf uid=$uid, hasAiSelf=$haveAiSelf")
        // Without a signed-in user id no fetch is made, so the state is settled from the flag
        // alone.
        if (uid.isNullOrEmpty()) {
            checkNeedUpdateAiSelf(haveAiSelf)
            return
        }
        // The Result is dropped; on a failed fetch the current state stays unchanged.
        refreshSelfCameoInfo(uid)
    }

    private suspend fun refreshSelfCameoInfo(uid: String, restoreIfGenerating: Boolean = false): Result<Boolean> {
        val memorySnapshot = stateHolder.state
        CameoLogger.logger.log("CameoRefreshCoordinator", "refresh start uid=$uid, memory=$memorySnapshot")
        val response = try {
            repository.api().getSelfCameoInfo(uid)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            CameoLogger.logger.logError("CameoRefreshCoordinator", "refresh getSelfCameoInfo error", e)
            // Returns before metrics, hasAiSelf or state are touched.
            return Result.failure(e)
        }

        val taskInfo = response.data
        // A missing payload still publishes an all-null metrics object, replacing earlier values.
        val metrics = taskInfo?.cameoMetricsInfo ?: AITheaterCameoMetricsInfo(null, null, null, null, null)
        stateHolder.metrics.value = metrics
        hasAiSelf = taskInfo?.haveAiSelf
        CameoLogger.logger.log(
            "CameoRefreshCoordinator",
            "refresh fetched uid=$uid, haveAiSelf=${taskInfo?.haveAiSelf}, hasCameoInfo=${taskInfo?.cameoInfo != null}, hasGeneratingTask=${taskInfo?.cameoGeneratingTask != null}, generatingPct=${taskInfo?.cameoGeneratingTask?.completePercentage}, isNotFound=${response.isNotFound()}"
        )

        return applyResolvedState(uid, response, restoreIfGenerating)
    }

    private suspend fun applyResolvedState(
        uid: String,
        response: com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoResponse<com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoInfoModel>,
        restoreIfGenerating: Boolean,
    ): Result<Boolean> {
        // Read before the self-heal step below, whose stopObserving clears CameoTaskStore.
        val keva = CameoTaskStore.currentTask()
        // A live task that already reached a terminal status is settled before resolving.
        liveSessionTask?.let { live ->
            val liveStatus = runtime.awaitTaskStatus(live)
            // Only these three statuses count as terminal; any other keeps the live task.
            if (liveStatus == "FINISHED" || liveStatus == "FAILED" || liveStatus == "CANCELED") {
                CameoLogger.logger.log("CameoRefreshCoordinator", "applyResolvedState self-heal terminal($liveStatus), settle live=$live")
                stopObserving()
            }
        }
        // Re-read after the self-heal, so a settled task is null here.
        val live = liveSessionTask
        val memory = stateHolder.state
        val localCompletionPercentage = (memory as? AnchorState.Error)?.progress ?: DEFAULT_PROGRESS
        val generatingTask = response.data?.cameoGeneratingTask
        val serverPct = generatingTask?.completePercentage ?: DEFAULT_PROGRESS
        val data = response.data
        CameoLogger.logger.log(
            "CameoStateResolver",
            "resolve input liveSessionTask=$live, localProgress=$localCompletionPercentage, memory=$memory, hasServerGenerating=${data?.cameoGeneratingTask != null}, serverPct=$serverPct, hasCameoInfo=${data?.cameoInfo != null}, isNotFound=${response.isNotFound()}, haveAiSelf=${data?.haveAiSelf}"
        )
        // Both generating branches take the higher of local and server progress, for example local
        // 60 and server 45 give Error(60).
        val next: AnchorState = when {
            live != null -> AnchorState.Error(
                maxOf(localCompletionPercentage, serverPct),
                live.taskType,
            ).also {
                CameoLogger.logger.log("CameoStateResolver", "resolve branch=liveSession -> $it")
            }
            // With the audio feature off every server task is shown as VIDEO; otherwise a missing
            // type also falls back to VIDEO.
            data?.cameoGeneratingTask != null -> AnchorState.Error(
                maxOf(localCompletionPercentage, serverPct),
                if (!audioFeatureEnabledProvider()) CameoGenerateTaskType.VIDEO
                else data.cameoGeneratingTask?.cameoGenerateTaskType ?: CameoGenerateTaskType.VIDEO,
            ).also {
                CameoLogger.logger.log("CameoStateResolver", "resolve branch=serverGeneratingTask -> $it")
            }
            // Needs a found response with cameo info; cameoType 1 selects OVERSEAS, any other
            // value or null GENERAL, and a missing image or setting becomes an all-null object.
            !response.isNotFound() && data?.cameoInfo != null -> AnchorState.Other(
                data.cameoInfo?.cameoId.orEmpty(),
                data.cameoInfo?.cameoImage ?: AITheaterCameoImageModel(null, null, null, null, null, null, null, null, null),
                if (data.cameoInfo?.cameoType == 1) CameoUiType.OVERSEAS else CameoUiType.GENERAL,
                data.cameoSettingInfo ?: AITheaterCameoSetting(null, null),
                data.cameoMetricsInfo?.faceidCreatedWay.orEmpty(),
                data.cameoMetricsInfo?.activateFilter,
                data.cameoMetricsInfo?.hasCameo,
            ).also {
                CameoLogger.logger.log("CameoStateResolver", "resolve branch=available -> $it")
            }
            else -> {
                (if (data?.haveAiSelf == true) AnchorState.Blocked else AnchorState.Cameo)
                    .also { CameoLogger.logger.log("CameoStateResolver", "resolve branch=emptyOrNeedUpdate -> $it") }
            }
        }
        // Only an available cameo counts as success; Error, Blocked and Cameo all return
        // success(false).
        val success = next is AnchorState.Other
        CameoLogger.logger.log("CameoRefreshCoordinator", "applyResolvedState uid=$uid, live=$live, kevaTask=$keva, restoreIfGenerating=$restoreIfGenerating, state=$next")
        when (next) {
            is AnchorState.Other, is AnchorState.Blocked, is AnchorState.Cameo -> {
                stateHolder.state = next
                if (live == null) {
                    // With no live task the state is no longer generating, so the stored task is
                    // cleared.
                    CameoTaskStore.clear()
                }
            }
            is AnchorState.Uninitialized -> {
                CameoLogger.logger.log("CameoRefreshCoordinator", "resolved Uninitialized, fallback checkNeedUpdateAiSelf")
                checkNeedUpdateAiSelf(data?.haveAiSelf)
                return Result.success(false)
            }
            is AnchorState.Error -> {
                stateHolder.state = next
                // Prefers the live task's non-blank server id, then the server generating task's
                // id; when both are blank or missing nothing is stored.
                val taskId = live?.serverTaskId?.takeIf { it.isNotBlank() }
                    ?: generatingTask?.taskId?.takeIf { it.isNotBlank() }
                taskId?.let { CameoTaskStore.setTaskId(it) }
                
                // Falls back to the task read from the store at the start of this method.
                val task = live ?: keva
                if (task == null) {
                    CameoLogger.logger.log("CameoRefreshCoordinator", "Generating without task to track, skip observe")
                    return Result.success(success)
                }
                // Restoring happens only when requested and no live task exists: the task is first
                // re-registered with its framework's service, then observed. In every other case
                // it is observed directly.
                if (!restoreIfGenerating || live != null) {
                    ensureObserving(task)
                } else {
                    CameoLogger.logger.log("CameoWorkflowRuntime", "restoreTask taskId=${task.taskId}, framework=${task.framework}")
                    when (task.framework) {
                        CameoTaskFramework.NEW_FRAMEWORK -> runtime.creationService?.restoreTask(null, task.taskId)
                        CameoTaskFramework.OLD_FRAMEWORK -> creationAsyncTaskManager()?.prepareTask(task.taskId)
                    }
                    ensureObserving(task)
                }
            }
        }

        return Result.success(success)
    }

    private fun ensureObserving(task: CameoTaskInfo) {
        // Only new-framework audio tasks get the polling stub; every other task uses NoOpStub.
        val stub = if (task.framework == CameoTaskFramework.NEW_FRAMEWORK) when (task.taskType) {
            CameoGenerateTaskType.AUDIO -> AigcPollingStub(AigcPollingPriorityCalculator())
            else -> NoOpStub
        } else NoOpStub
        CameoLogger.logger.log("CameoRefreshCoordinator", "ensureObserving task=$task, newFrameworkMode=$stub")
        // An active job already observing the same task is left running.
        val job = runtime.observeJob
        // A match needs both an active job and the same taskId; a completed or canceled job for
        // that id is replaced.
        if (job != null && job.isActive && runtime.observingTaskId == task.taskId) {
            CameoLogger.logger.log("CameoWorkflowRuntime", "ensureObserving skip, already observing taskId=${task.taskId}")
            return
        }
        // The old job is canceled before the new id is recorded, so the check above refers to the
        // job launched below.
        runtime.cancel()
        runtime.observingTaskId = task.taskId
        runtime.observeJob = runtime.scope.launch(Dispatchers.IO) {
            runtime.observe(task, stub)
        }
        CameoLogger.logger.log("CameoWorkflowRuntime", "ensureObserving start task=$task, newFrameworkMode=$stub")
    }


    companion object {
        /**
         * Baseline progress when neither the state nor the server supplies a percentage.
         */
        const val DEFAULT_PROGRESS = 0
    }
}
