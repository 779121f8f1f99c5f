/*
 * Runs a generation request for one style and then polls its progress, passing each result to
 * abstract hooks that subclasses implement. launchGeneration starts generateAndPoll in
 * viewModelScope. Each pass of generateAndPoll checks the model statuses, and once any model
 * reports status 3 it hands the task to handleTask and continues in pollTaskResult, which
 * re-fetches the task through fetchTaskStatus. Services and Gson come from getters that use either
 * the lazy delegates or the cache fields, depending on lazyMode. The noTaskReported flag is shared
 * by both loops, so progressCallback fires once per run of missing task results.
 */
package com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.AigcService
import app.ui.AimeClock
import app.ui.AimeGenerationState
import app.ui.AimeLogger
import app.ui.AimeRequest
import app.ui.AimeTaskState
import app.ui.JediState
import app.ui.LazyModeConfig
import app.ui.SettingsManager
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.aime.network.AIGCTask
import com.ss.android.ugc.aweme.aime.network.AIMEModel
import com.ss.android.ugc.aweme.aime.network.StyleDetailResponse
import com.ss.android.ugc.aweme.aime.network.TaskExtra
import com.ss.android.ugc.aweme.aime.services.AIMEModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.GsonProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply handleTask, onModelComplete, onTaskResult and showModelState; this base class
 * decides which of them runs and when.
 */
abstract class AbstractAiMeOverLayComponentViewModel<AI_ME_STATE : JediState> : BaseJediViewModel<AI_ME_STATE>() {
    /**
     * Filled on first use by getTaskService when lazyMode is not negative; stays null in lazy
     * mode.
     */
    @JvmField
    var taskServiceCache: AimeGenerationState? = null
    /**
     * Filled on first use by fetchStyleDetail when lazyMode is not negative.
     */
    @JvmField
    var styleServiceCache: AimeTaskState? = null
    /**
     * Filled on first use by getAigcService when lazyMode is not negative.
     */
    @JvmField
    var aigcServiceCache: AigcService? = null
    /**
     * Filled by getGson outside lazy mode; while the provider yields null it stays null, so the
     * lookup is repeated on later calls.
     */
    @JvmField
    var gson: Gson? = null
    /**
     * Set after progressCallback reports a missing task status and cleared when a status arrives,
     * so repeated misses in either loop report only once.
     */
    @JvmField
    var noTaskReported = false
    /**
     * Read here only as pollCount + 1 when building the copied task in the lastTaskId branch.
     */
    @JvmField
    var pollCount = 0

    // A negative mode resolves the services through the lazy delegates, otherwise through the cache fields
    @JvmField
    val lazyMode: Int = LazyModeConfig.mode
    /**
     * Used as the delay in milliseconds between passes of generateAndPoll.
     */
    @JvmField
    val startTimeMs = AimeClock.nowMs()
    /**
     * Matched against the current task id when the arch setting is on; the isNotEmpty checks keep
     * an empty id from ever matching.
     */
    @JvmField
    var lastTaskId: String = ""
    /**
     * Each lazy delegate exists only when lazyMode is negative, which is exactly the branch where
     * the getters dereference it with !!, so the two conditions must stay in step.
     */
    @JvmField
    val moduleLazy: Lazy<AIMEModule>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java) } else null
    @JvmField
    val styleServiceLazy: Lazy<AimeTaskState>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java).getAimeTaskState() } else null
    @JvmField
    val taskServiceLazy: Lazy<AimeGenerationState>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java).getAimeGenerationState() } else null
    @JvmField
    val aigcServiceLazy: Lazy<AigcService>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(AIMEModule::class.java).getAigcService() } else null
    @JvmField
    val gsonLazy: Lazy<Gson?>? =
        if (lazyMode < 0) lazy { pluggableSpi(GsonProvider::class.java)?.gson } else null

    /**
     * templateId becomes the style id of the request, and the coroutine ends with viewModelScope,
     * which interrupts any pending delay in the loops.
     */
    fun launchGeneration(
        onEmpty: () -> Unit,
        onDone: () -> Unit,
        templateId: String,
        context: Context,
        progressCallback: (() -> Unit)?,
        resultCallback: (List<String>) -> Unit,
    ) {
        viewModelScope.launch {
            generateAndPoll(templateId, null, onDone, onEmpty, context, progressCallback, resultCallback)
        }
    }

    /**
     * Repeats until a return case is reached: a null model list, a status-3 model, or no model
     * with status 1, 2 or 3; it loops again only while some model has status 1 or 2.
     */
    suspend fun generateAndPoll(
        taskId: String,
        pair: Pair<String, String>?,
        onDone: () -> Unit,
        onEmpty: () -> Unit,
        context: Context,
        progressCallback: (() -> Unit)?,
        resultCallback: ((List<String>) -> Unit)?,
    ) {
        while (true) {
            val taskFlow = getTaskService().fetchModelList(true)
            val submitJob = getAigcService().submitRequest(
                AimeRequest(
                    styleIds = listOf(taskId),
                    includeStatuses = listOf(1, 2, 3, 10, 4),
                    count = 1,
                    withResults = true,
                    source = "aime_styles"
                )
            )
            // A null model list ends generation through onEmpty, with no retry.
            val response = taskFlow.await() ?: run {
                onEmpty()
                return
            }
            // Only the first model is passed to the hooks, although the status checks below scan
            // every model.
            val completedModel = response.models?.let { it.firstOrNull() }

            // Any model with status 3 switches to task handling, so statuses [2, 3] take this
            // branch.
            val allDone = response.models?.any { it.status == 3 } ?: false
            if (allDone) {
                // A null submit response is reported through progressCallback, but handling still
                // continues below.
                if (submitJob == null) progressCallback?.invoke()

                val task = submitJob?.taskStatusList?.let { it.firstOrNull() }
                // Without a task status, the model alone is reported through onModelComplete.
                if (task == null) {
                    onModelComplete(taskId, completedModel)
                    return
                }

                // Template ids are read only while the task status is 1 or 2; a missing result or
                // extra parses "{}", which yields no ids, so resultCallback is skipped.
                if (resultCallback != null && (task.status == 1 || task.status == 2)) {
                    val results = task.results?.let { it.firstOrNull() }
                    try {
                        val templateIds = getGson()?.let {
                            GsonProtectorUtils.fromJson(it, results?.extra ?: "{}", TaskExtra::class.java)
                        }?.templateIds
                        if (!templateIds.isNullOrEmpty()) {
                            resultCallback(templateIds)
                        }
                    } catch (e: s) {
                        // a malformed extra payload is ignored
                    }
                }

                val taskIdText = task.taskId.toString()
                val useArchOptimize = SettingsManager.getInstance()
                    .getBooleanValue(31744, "effect_ai_self_task_to_aigc_arch", true, false)
                // With the setting on and this task id equal to lastTaskId, a copy built with 2
                // and pollCount + 1 is handled once, and polling is skipped.
                if (useArchOptimize && taskIdText.isNotEmpty() && taskIdText == lastTaskId) {
                    val optimizedTask = AIGCTask(
                        task.taskId,
                        2,
                        (pollCount + 1).toFloat(),
                        task.statusMessage,
                        task.jobType,
                        task.waitingTimeMs,
                        task.results
                    )
                    handleTask(taskId, optimizedTask, completedModel, onDone)
                    return
                }

                // handleTask receives the first status before pollTaskResult fetches again, so
                // subclasses see the initial state even when polling stops at once.
                handleTask(taskId, task, completedModel, onDone)
                pollTaskResult(taskIdText, taskId, task, completedModel, onDone, context, progressCallback)
                return
            }

            // If models exist but none has status 1, 2 or 3 (for example all are 4),
            // showModelState gets a null task and the loop ends.
            val hasRunningOrPending = response.models?.any { it.status == 2 || it.status == 1 } ?: false
            if (!hasRunningOrPending) {
                showModelState(taskId, completedModel, null, onDone)
                return
            }

            // When there is no first model, an empty id is still sent to fetchTaskModel.
            val completedTaskId = completedModel?.taskId ?: ""
            val taskStatus = getAigcService().fetchTaskModel(
                completedTaskId,
                "aime_model",
                listOf(1, 2, 3, 10),
                true
            )
            // A missing status triggers progressCallback only on the first miss in a row.
            if (taskStatus == null) {
                if (!noTaskReported) {
                    progressCallback?.invoke()
                    noTaskReported = true
                }
            } else {
                noTaskReported = false
                onTaskResult(taskId, completedTaskId, null, completedModel, taskStatus)
            }
            val delayMs = startTimeMs
            delay(delayMs)
        }
    }

    /**
     * Follows one task until its status leaves 1 and 2, the frequency setting is not positive, or
     * the id matches lastTaskId; each pass waits, re-fetches and hands the fresh status to
     * handleTask.
     */
    suspend fun pollTaskResult(
        taskIdText: String,
        taskId: String,
        task: AIGCTask,
        completedModel: AIMEModel?,
        onDone: () -> Unit,
        context: Context,
        progressCallback: (() -> Unit)?,
    ) {
        var currentTask = task
        while (true) {
            AimeLogger.d("AIME-ROBIN", "Task Result,  status: ${currentTask.status}, percentage: ${currentTask.completePercentage}, /n $currentTask")

            val useArchOptimize = SettingsManager.getInstance()
                .getBooleanValue(31744, "effect_ai_self_task_to_aigc_arch", true, false)
            if (useArchOptimize && taskIdText.isNotEmpty() && taskIdText == lastTaskId) {
                return
            }

            if (currentTask.status != 1 &&
                currentTask.status != 2) return

            // The frequency value only decides whether polling continues; the wait itself comes
            // from AimeClock.nowMs().
            val pollFrequency = SettingsManager.getInstance()
                .getIntValue(31744, 0, "ai_self_get_progress_frequency", true)
            if (pollFrequency <= 0) return

            delay(AimeClock.nowMs())

            // A null fetch leaves currentTask unchanged, so the next pass checks the old status
            // again and keeps polling.
            val nextTask = fetchTaskStatus(taskIdText)
            if (nextTask == null) {
                if (!noTaskReported) {
                    progressCallback?.invoke()
                    noTaskReported = true
                }
            } else {
                noTaskReported = false
                currentTask = nextTask
                handleTask(taskId, nextTask, completedModel, onDone)
            }
        }
    }

    /**
     * Queries by task id with forceFetch and statuses 1, 2 and 3, and returns null when the
     * response, its list or its first entry is missing.
     */
    suspend fun fetchTaskStatus(taskId: String): AIGCTask? {
        val submitJob = getAigcService().submitRequest(
            AimeRequest(
                taskIds = listOf(taskId),
                includeStatuses = listOf(1, 2, 3),
                count = 1,
                withResults = true,
                forceFetch = true
            )
        )
        return submitJob?.taskStatusList?.let { it.getOrNull(0) }
    }

    /**
     * Can run many times for one task, once for each fresh status fetched in pollTaskResult.
     */
    abstract suspend fun handleTask(
        taskId: String,
        task: AIGCTask,
        completedModel: AIMEModel?,
        onDone: () -> Unit,
    )

    /**
     * Called when a status-3 model exists but no task status came back.
     */
    abstract fun onModelComplete(taskId: String, completedModel: AIMEModel?)

    /**
     * This class always passes a null errorCode.
     */
    abstract fun onTaskResult(
        taskId: String,
        completedTaskId: String,
        errorCode: Int?,
        completedModel: AIMEModel?,
        taskStatus: AIGCTask,
    )

    /**
     * Resolves the style service by the same lazy-or-cache rule as the getters below.
     */
    suspend fun fetchStyleDetail(styleId: String): StyleDetailResponse? {
        val styleService = if (lazyMode < 0) {
            styleServiceLazy!!.value
        } else {
            styleServiceCache ?: ServiceManager.get().getService(AIMEModule::class.java).getAimeTaskState()
                .also { styleServiceCache = it }
        }
        return styleService.fetchDetail(styleId)
    }

    /**
     * This class passes a null taskStatus, when no model has status 1, 2 or 3.
     */
    abstract fun showModelState(
        taskId: String,
        completedModel: AIMEModel?,
        taskStatus: AIGCTask?,
        onDone: () -> Unit,
    )

    /**
     * In lazy mode the delegate resolves the service once; otherwise the first lookup is stored in
     * taskServiceCache and reused.
     */
    fun getTaskService(): AimeGenerationState {
        if (lazyMode < 0) {
            return taskServiceLazy!!.value
        }
        return taskServiceCache ?: ServiceManager.get().getService(AIMEModule::class.java).getAimeGenerationState()
            .also { taskServiceCache = it }
    }

    /**
     * In lazy mode a null provider result is kept by the delegate, while the cache path retries
     * the provider until it returns a Gson.
     */
    fun getGson(): Gson? {
        if (lazyMode < 0) {
            return gsonLazy!!.value
        }
        var current = gson
        if (current == null) {
            current = pluggableSpi(GsonProvider::class.java)?.gson
            gson = current
        }
        return current
    }

    /**
     * Uses the same scheme as getTaskService, with aigcServiceCache as the cache field.
     */
    fun getAigcService(): AigcService {
        if (lazyMode < 0) {
            return aigcServiceLazy!!.value
        }
        return aigcServiceCache ?: ServiceManager.get().getService(AIMEModule::class.java).getAigcService()
            .also { aigcServiceCache = it }
    }

    companion object {
        @JvmStatic
        fun getTaskProgress(task: AIGCTask): Int {
            return if (task.status == 1 ||
                task.status == 2
            ) {
                task.completePercentage?.toInt() ?: 0
            } else {
                0
            }
        }
    }
}
