/*
 * Routes AI live photo draft operations to one of two back ends, chosen per task by its draft
 * state. The load, query, observe, progress and move methods each switch on that state.
 * OLD_FRAMEWORK reads async task info through payloadMapper and converts it to CreateState with
 * AiLiveTaskRepository. NEW_FRAMEWORK delegates to the AICreateService returned by
 * getCreateService. NONE yields null or does nothing. Cancel and remove run unawaited on the
 * adapter's own coroutine scope, and the create service is resolved lazily or cached on first use
 * depending on serviceMode.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import app.ui.AICreateServiceProvider
import app.ui.AIGCServiceProvider
import helpers.AILiveExperiment
import app.ui.AiLiveTaskRepository
import app.ui.AsyncTaskManagerProvider
import helpers.DispatcherHolder
import helpers.DraftState
import helpers.FlowUtils
import helpers.JobProvider
import app.ui.LegacySubmitInput
import app.ui.MentionServiceProvider
import app.ui.PayloadToItemMapper
import helpers.PendingDeletions
import helpers.TaskInfoFlowConverter
import helpers.UpdateRequest
import app.ui.WorkflowRouter
import app.ui.WorkflowStateFactory
import helpers.fetchWorkflowDetails
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class AILiveWorkflowAdapter : WorkflowRouter<LegacySubmitInput>(
    Collections.singleton(Source.EDIT_AI_LIVE_PHOTO),
    AILiveCreationAsyncTaskInfoWorkflowStateTransform(),
    PayloadToItemMapper(),
    8
), AILiveWorflowAdapterApi {
    // A negative mode resolves the create service through a lazy holder instead of the cached field.
    val serviceMode: Int = AILiveExperiment.mode
    /**
     * Non-null only when serviceMode is negative; it is assigned once in init and then takes
     * precedence over createService in getCreateService.
     */
    val lazyCreateService: Lazy<AICreateService>?
    var createService: AICreateService? = null

    /**
     * Scope for the unawaited launches in cancelTask and removeDraft, so those callers return
     * before the work finishes and never see its outcome.
     */
    val scope: CoroutineScope = CoroutineScope(DispatcherHolder.workDispatcher + JobProvider.newJob())

    init {
        lazyCreateService = if (serviceMode < 0) {
            lazy(AICreateServiceProvider())
        } else {
            null
        }
    }

    /**
     * Resolves the draft state with getDraftState, whereas queryCreateState and the other lookups
     * use queryDraftState. A NONE state, or old-framework task info that cannot be loaded,
     * produces null.
     */
    override suspend fun loadCreateState(taskId: String): CreateState? {
        return when (getDraftState(taskId)) {
            DraftState.OLD_FRAMEWORK -> {
                val taskInfo = loadAsyncTaskInfo(taskId, payloadMapper)
                // A missing old-framework record ends the call with null rather than an empty
                // CreateState.
                taskInfo ?: return null
                AiLiveTaskRepository.toCreateState(taskInfo)
            }

            DraftState.NEW_FRAMEWORK -> {
                getCreateService().loadState(taskId)
            }

            DraftState.NONE -> {
                null
            }
        }
    }

    override suspend fun queryCreateState(taskId: String): CreateState? {
        return when (queryDraftState(taskId)) {
            DraftState.OLD_FRAMEWORK -> {
                val taskInfo = queryAsyncTaskInfo(taskId, payloadMapper)
                taskInfo ?: return null
                AiLiveTaskRepository.toCreateState(taskInfo)
            }

            DraftState.NEW_FRAMEWORK -> {
                getCreateService().queryState(taskId)
            }

            DraftState.NONE -> {
                null
            }
        }
    }

    override suspend fun queryAllTasks(): Any? {
        return AsyncTaskManagerProvider.getManager()?.queryAllTasks()
    }

    override fun cancelTask(taskId: String) {
        // Returns immediately; the cancellation runs later on scope.
        scope.launch { cancelTask(taskId, payloadMapper) }
    }

    override fun removeDraft(taskId: String) {
        scope.launch { removeTask(taskId, payloadMapper) }
    }

    /**
     * Always passes OLD_FRAMEWORK, whatever the task's actual draft state is.
     */
    override suspend fun deleteDraft(taskId: String) {
        deleteTask(taskId, DraftState.OLD_FRAMEWORK)
    }

    override suspend fun observeCreateState(
        taskId: String,
        lifecycle: Lifecycle?,
        silenceRefresh: Boolean,
        autoRefresh: Boolean
    ): Flow<CreateState>? {
        return when (queryDraftState(taskId)) {
            DraftState.OLD_FRAMEWORK -> {
                val taskInfoFlow = observeAsyncTaskInfo(
                    taskId,
                    UpdateRequest(lifecycle, silenceRefresh, autoRefresh),
                    payloadMapper
                )
                // mapNotNull drops any task info that AiLiveTaskRepository cannot turn into a
                // CreateState, so those updates never reach collectors.
                FlowUtils.normalize(
                    TaskInfoFlowConverter.convert(taskInfoFlow)
                        .mapNotNull { AiLiveTaskRepository.toCreateState(it) }
                )
            }

            DraftState.NEW_FRAMEWORK -> {
                getCreateService().observeState(taskId, lifecycle, silenceRefresh, autoRefresh)
            }

            DraftState.NONE -> {
                null
            }
        }
    }

    override suspend fun observeProgress(taskId: String): Flow<Int>? {
        return when (queryDraftState(taskId)) {
            DraftState.OLD_FRAMEWORK -> {
                // Each lookup short-circuits to null: a missing manager, task, asyncTaskId or
                // observed flow all make the whole result null.
                val task = AsyncTaskManagerProvider.getManager()?.queryTask(taskId) ?: return null
                val asyncTaskId = task.asyncTaskId ?: return null
                val progressFlow =
                    AsyncTaskManagerProvider.getManager()?.observeTask(asyncTaskId) ?: return null
                progressFlow.map { it.progress }
            }
            DraftState.NEW_FRAMEWORK -> {
                // Null when the workflow management SPI is not available; otherwise each workflow
                // detail is reduced to its progress value.
                pluggableSpi(AIGCWorkflowManagementApi::class.java)?.fetchWorkflowDetails(taskId)
                    ?.map { it.progress }
            }
            DraftState.NONE -> {
                null
            }
        }
    }

    override suspend fun isDraftExists(taskId: String): Boolean {
        // Only new-framework drafts count, so an existing old-framework task reports false here.
        return queryDraftState(taskId) == DraftState.NEW_FRAMEWORK
    }

    override suspend fun moveDraft(fromId: String, toId: String) {
        when (queryDraftState(fromId)) {
            DraftState.OLD_FRAMEWORK -> {
                AsyncTaskManagerProvider.getManager()?.bindCreation(fromId, toId)
            }

            DraftState.NEW_FRAMEWORK -> {
                getCreateService().moveTask(fromId, toId)
            }

            // Nothing to move when no draft exists.
            DraftState.NONE -> Unit
        }
    }

    override suspend fun clearCache(taskId: String) {
        val createState = queryCreateState(taskId)
        // isSaved is true unless taskInfo reports isAsync as true. For example, isAsync == true
        // gives isSaved false, so nothing is queued.
        val isSaved = createState?.taskInfo?.isAsync != true
        // A missing state or id ends the call before anything is queued.
        val originalId = createState?.taskInfo?.id ?: return
        if (isSaved && originalId.isNotEmpty()) {
            PendingDeletions.pending.add(originalId)
            // The id is added to the shared pending set before flush, so the flush includes it.
            PendingDeletions.flush()
        }
    }

    override suspend fun buildResultPath(input: LegacySubmitInput): String? {
        return resolveResultPath(input)
    }

    /**
     * The lazy holder wins when present. Otherwise the cached field is used, and on the first call
     * the service is fetched from MentionServiceProvider and stored in createService for later
     * calls.
     */
    fun getCreateService(): AICreateService = lazyCreateService?.value ?: (createService
        ?: MentionServiceProvider.getService().also { createService = it })

    override suspend fun submitOldFrameworkTask(payload: LegacySubmitInput): String? {
        // An unavailable service, or a null result from submitTask, is reported as an empty
        // string, never null.
        val aigcService = AIGCServiceProvider.getService() ?: return ""
        val transform =
            WorkflowStateFactory(this, payload)
        return aigcService.submitTask(payload.inputModel, transform) ?: ""
    }
}
