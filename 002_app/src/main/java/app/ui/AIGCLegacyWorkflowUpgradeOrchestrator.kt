/*
 * Upgrades workflows built from old drafts to the current workflow service. It finds the legacy
 * task entries for a creation, picks one, maps it with the first matching mapper, then submits the
 * workflow, attaches artifacts and modifies its state through the management API.
 * upgradeLegacyTask, upgradeLegacyTaskByCreationId and upgradeBatch each work out which tasks and
 * parent id to use, then hand off to upgradeByCreationId. That method decides every stage, skip
 * and failure and reports each outcome with timings. needsUpgrade and the applied marker written
 * after a successful state change keep a workflow from being upgraded twice, while failures after
 * submit move the new workflow to CANCEL.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeMapper
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowArchConfig
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.coroutines.cancellation.CancellationException

class AIGCLegacyWorkflowUpgradeOrchestrator(
    private val api: AIGCWorkflowManagementApi,
    private val taskRepository: TaskRepository?,
    private val mappers: List<AIGCLegacyWorkflowUpgradeMapper>
) {
    // A workflow created from an old draft is upgraded again only while it has no upgrade
    // marker and its snapshot holds no node outside the idle state.
    suspend fun needsUpgrade(task: ActiveWorkflowState): Boolean {
        // Only workflows whose arch config carries the old-draft flag are candidates; a missing
        // config or arch config answers false.
        val tConfig = task.config ?: return false
        val archConfig = tConfig.archConfig
        if (archConfig == null || !archConfig.fromOldDraftUpgrade) {
            return false
        }
        if (hasUpgradeMarker(task.id)) {
            return false
        }
        // A failed snapshot query answers false, so an API error blocks the upgrade rather than
        // repeating it; a null snapshot or one with no nodes counts as untouched and answers true.
        return when (val result = api.queryWorkflowSnapshot(task.id)) {
            is ApiError -> false
            is ApiSuccess -> {
                val snapshot = result.value ?: return true
                val nodes = snapshot.nodes
                if (nodes.isEmpty()) {
                    true
                } else {
                    nodes.values.all { it is IdleNodeState }
                }
            }
        }
    }

    suspend fun hasUpgradeMarker(workflowId: String): Boolean {
        // Any failure result from getUpgradeMarker reads as no marker, because getOrNull turns it
        // into null.
        return api.getUpgradeMarker(workflowId, LegacyUpgradeAppliedKey).getOrNull() != null
    }

    suspend fun markLegacyUpgradeApplied(workflowId: String) {
        // runCatching also catches CancellationException, so it is rethrown below to keep
        // coroutine cancellation working; any other error is reported and logged and the caller
        // carries on.
        runCatching {
            val artifactFactory = ServiceManager.get().getService(
                AIGCWorkflowArtifactFactory::class.java,
                false,
                false
            )
            // Writing the LegacyUpgradeAppliedKey entry is what makes hasUpgradeMarker, and so
            // needsUpgrade, treat this workflow as done.
            api.setUpgradeMarker(
                workflowId,
                mapOf(LegacyUpgradeAppliedKey to artifactFactory.create(1)),
                SharedMarker(0)
            )
        }.onFailure { error ->
            if (error is CancellationException) throw error
            SafeCall.report(error)
            Logger6.w(
                AigcLogTags.WORKFLOW,
                TAG,
                "markLegacyUpgradeApplied failed workflowId=$workflowId: ${error.message}"
            )
        }
    }

    suspend fun deleteWorkflowBestEffort(workflowId: String) {
        try {
            // Rolls back a submitted workflow by moving it to CANCEL rather than removing it;
            // errors other than cancellation are only reported and logged, so the caller's own
            // Failure result is kept.
            api.updateState(workflowId, WorkflowState.CANCEL)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            SafeCall.report(error)
            Logger6.w(
                AigcLogTags.WORKFLOW,
                TAG,
                "deleteWorkflowBestEffort failed workflowId=$workflowId: ${error.message}"
            )
        }
    }

    suspend fun queryWorkflowsByIds(creationId: String): ActiveWorkflowState? {
        // Looks up one workflow by wrapping the id in a one-item id list; an API error or an empty
        // answer both give null.
        return api.queryWorkflows(WorkflowIdsQuery(listOf(creationId))).getOrNull()?.firstOrNull()
    }

    suspend fun queryWorkflowById(workflowId: String): ActiveWorkflowState? {
        return api.queryWorkflows(WorkflowIdQuery(workflowId)).getOrNull()?.firstOrNull()
    }

    suspend fun upgradeLegacyTask(
        creationId: String,
        config: UpgradeConfig
    ): UpgradeResult {
        if (creationId.isBlank()) {
            return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        }
        val repository = taskRepository
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_SNAPSHOT_READER)
        // Tasks are found by creation id and the entry whose creationId matches is taken; its
        // parent task id, not the creation id, becomes the id passed on to upgradeByCreationId.
        val tasks = repository.findWorkflowsByCreationId(creationId)
        val legacyTask = tasks.firstOrNull { it.creationId == creationId }
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        val workflowId = resolveParentTaskId(legacyTask, tasks)
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        // This id steers selectLegacyTask: a child entry yields its legacyId, which names the
        // top-level entry it points to, while a top-level entry yields its own id.
        val serverTaskId = firstNonBlankTaskId(legacyTask)
        return upgradeByCreationId(workflowId, config, tasks, serverTaskId)
    }

    suspend fun upgradeLegacyTaskByCreationId(
        creationId: String,
        config: UpgradeConfig
    ): UpgradeResult {
        if (creationId.isBlank()) {
            return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        }
        val repository = taskRepository
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_SNAPSHOT_READER)
        // Unlike upgradeLegacyTask, the repository is searched with a list of ids and the match is
        // on the entry's own id rather than its creationId field.
        val tasks = repository.findWorkflowsByCreationIds(listOf(creationId))
        val legacyTask = tasks.firstOrNull { it.id == creationId }
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        val workflowId = resolveParentTaskId(legacyTask, tasks)
            ?: return UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
        val serverTaskId = firstNonBlankTaskId(legacyTask)
        return upgradeByCreationId(workflowId, config, tasks, serverTaskId)
    }

    suspend fun upgradeBatch(
        workflows: List<String>,
        config: UpgradeConfig
    ): List<String> {
        if (workflows.isEmpty()) {
            return emptyList()
        }
        val repository = taskRepository
        val tasks = if (repository == null) {
            emptyList()
        } else {
            // Without a repository every group is empty, so each id ends as a skip unless it is
            // already upgraded.
            repository.findLegacyTasksByCreationIds(workflows).orEmpty()
        }
        // Child tasks inherit the parent task id of the top-level task they point to.
        val creationNameMap = tasks
            .filter { it.legacyId.isNullOrBlank() && !it.parentTaskId.isNullOrBlank() }
            .associate { it.id to it.parentTaskId }
        // Example: entry a (no legacyId, parentTaskId p) and entry b (legacyId a, no parent) both
        // land under p; entries that resolve to neither go under the empty key, which no requested
        // id can reach after the blank filter.
        val tasksByIdentity = tasks.groupBy { task ->
            task.parentTaskId?.takeIf { it.isNotBlank() } ?: creationNameMap[task.legacyId].orEmpty()
        }
        val upgraded = ArrayList<String>()
        // Blank and repeated ids are dropped and each remaining id is upgraded in turn; passing a
        // non-null list, even an empty one, stops upgradeByCreationId from loading tasks again.
        for (workflowId in workflows.filter { it.isNotBlank() }.distinct()) {
            val result = upgradeByCreationId(
                creationId = workflowId,
                config = config,
                tasks = tasksByIdentity[workflowId].orEmpty(),
                serverTaskId = null
            )
            // Ids that were already upgraded count too, so the result keeps input order and lists
            // each id that ends with an upgraded workflow.
            if (result is UpgradeResult.Success || result is UpgradeResult.AlreadyUpgraded) {
                upgraded.add(workflowId)
            }
        }
        return upgraded
    }

    suspend fun upgradeByCreationId(
        creationId: String,
        config: UpgradeConfig,
        tasks: List<TaskEntry>?,
        serverTaskId: String?
    ): UpgradeResult {
        // The stage timers are vars because the runCatching block writes them; stages never
        // reached stay at 0 in the metrics.
        val startAt = System.currentTimeMillis()
        var loadCostMs = 0L
        var mapCostMs = 0L
        var submitCostMs = 0L
        var provideCostMs = 0L
        var modifyCostMs = 0L
        var selectedTaskType: String? = null
        var selectedServerTaskId: String? = null
        val result = runCatching<UpgradeResult> {
            // This check runs before the feature flags, so an already upgraded creation reports
            // AlreadyUpgraded even while the feature is off.
            val existing = queryWorkflowsByIds(creationId)
            if (existing != null && !needsUpgrade(existing)) {
                return@runCatching UpgradeResult.AlreadyUpgraded(existing.id, creationId)
            }
            if (!AiContentFeatureFlags.isEnabled()) {
                return@runCatching UpgradeResult.Skipped(UpgradeReason.DISABLED)
            }
            val repository = taskRepository
                ?: return@runCatching UpgradeResult.Skipped(UpgradeReason.NO_SNAPSHOT_READER)
            // A null tasks argument means the caller did no lookup, so tasks are loaded and the
            // load time recorded here; an empty list is taken as given.
            val legacyTasks = tasks ?: run {
                val loadStart = System.currentTimeMillis()
                val loaded = repository.loadLegacyTasks(creationId)
                loadCostMs = System.currentTimeMillis() - loadStart
                loaded
            }
            if (legacyTasks.isEmpty()) {
                return@runCatching UpgradeResult.Skipped(UpgradeReason.NO_LEGACY_TASK)
            }
            val selectedTask = selectLegacyTask(
                creationId = creationId,
                tasks = legacyTasks,
                config = config,
                taskId = serverTaskId
            ) ?: return@runCatching UpgradeResult.Skipped(UpgradeReason.NO_SUPPORTED_TASK)
            // Type and server task id are kept outside the block so the report carries them even
            // when a later stage skips or fails.
            selectedTaskType = selectedTask.taskType
            selectedServerTaskId = selectedTask.serverTaskId
            if (!AiContentFeatureFlags.isEnabledFor(selectedTask.taskType)) {
                return@runCatching UpgradeResult.Skipped(UpgradeReason.DISABLED)
            }
            if (selectedTask.task.status == "STARTED") {
                return@runCatching UpgradeResult.Skipped(UpgradeReason.TASK_RUNNING)
            }
            // A task that already links to a workflow is checked too, and if that workflow needs
            // no upgrade its id is returned instead of creating another one.
            val linkedCreationId = selectedTask.task.creationId?.takeIf { it.isNotBlank() }
            if (linkedCreationId != null) {
                val linked = queryWorkflowById(linkedCreationId)
                if (linked != null && !needsUpgrade(linked)) {
                    return@runCatching UpgradeResult.AlreadyUpgraded(linked.id, creationId)
                }
            }
            // Mappers are tried in list order and the first that supports the selection wins.
            val mapper = mappers.firstOrNull { it.supports(selectedTask) }
                ?: return@runCatching UpgradeResult.Skipped(UpgradeReason.MAPPER_NOT_FOUND)
            val plan = try {
                val mapStart = System.currentTimeMillis()
                val mapped = mapper.map(selectedTask)
                mapCostMs = System.currentTimeMillis() - mapStart
                mapped
            } catch (error: LegacyUpgradeMappingException) {
                Logger6.w(
                    AigcLogTags.WORKFLOW,
                    TAG,
                    "mapper failed creationId=$creationId stage=${error.stage}: ${error.message}"
                )
                return@runCatching UpgradeResult.Failure(0, error.stage, error.message ?: "", error)
            }
            // The submitted workflow carries the old-draft flag, so needsUpgrade treats it as a
            // candidate until the applied marker is written.
            val workflow = markFromOldDraftUpgrade(plan.workflow)
            Logger6.i(
                AigcLogTags.WORKFLOW,
                TAG,
                "upgrade plan diagnostic creationId=$creationId mapper=${plan.mapperName}" +
                    " oldTaskIds=${plan.oldTaskIds.size} serverTaskId=${plan.serverTaskId.orEmpty()}"
            )

            val submitStart = System.currentTimeMillis()
            val submitResult = api.submitWorkflow(workflow, null, false)
            submitCostMs = System.currentTimeMillis() - submitStart
            // Submit failure returns at once without cancelling anything; only the stages after a
            // submit move the workflow to CANCEL on failure.
            if (submitResult is ApiError) {
                return@runCatching UpgradeResult.Failure(
                    submitResult.code,
                    "submit_workflow",
                    submitResult.message,
                    null
                )
            }

            val provideStart = System.currentTimeMillis()
            // Attaches the plan's artifacts to the new workflow; on failure the workflow is moved
            // to CANCEL so a submitted but incomplete one does not stay active.
            val provideResult = api.setUpgradeMarker(workflow.id, plan.artifacts, SharedMarker(0))
            provideCostMs = System.currentTimeMillis() - provideStart
            if (provideResult is ApiError) {
                deleteWorkflowBestEffort(workflow.id)
                return@runCatching UpgradeResult.Failure(
                    provideResult.code,
                    "provide_artifact",
                    provideResult.message,
                    null
                )
            }

            val modifyStart = System.currentTimeMillis()
            val modifyResult = api.modifyWorkflowState(workflow.id, WorkflowStateUpgradeRequest(plan, null))
            modifyCostMs = System.currentTimeMillis() - modifyStart
            when (modifyResult) {
                is ApiSuccess -> {
                    // Both marks swallow their own errors, so Success is returned even if
                    // recording it fails; the local flags are keyed by creation id, the plan's
                    // server task id and its old task ids.
                    markLegacyUpgradeApplied(workflow.id)
                    markLegacyUpgradeKeva(creationId, plan.serverTaskId, plan.oldTaskIds)
                    UpgradeResult.Success(
                        workflow.id,
                        plan.mapperName,
                        plan.serverTaskId,
                        creationId,
                        plan.oldTaskIds,
                        plan.extras
                    )
                }
                is ApiError -> {
                    deleteWorkflowBestEffort(workflow.id)
                    UpgradeResult.Failure(
                        modifyResult.code,
                        "modify_workflow_state",
                        modifyResult.message,
                        null
                    )
                }
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown above, which also skips the report below; errors inside the
            // upgrade steps come back as a Failure instead of an exception.
            SafeCall.report(error)
            Logger6.w(
                AigcLogTags.WORKFLOW,
                TAG,
                "upgradeByCreationId failed creationId=$creationId: ${error.message}"
            )
            UpgradeResult.Failure(0, "upgradeByCreationId", error.message ?: "", error)
        }
        // Metrics and the report are produced for every returned outcome, skips included, with
        // costMs covering the whole call.
        val costMs = System.currentTimeMillis() - startAt
        val metrics = UpgradeMetrics(
            config,
            creationId,
            selectedTaskType,
            selectedServerTaskId,
            costMs,
            loadCostMs,
            mapCostMs,
            submitCostMs,
            provideCostMs,
            modifyCostMs
        )
        UpgradeReporter.report(
            result,
            config,
            creationId,
            selectedTaskType,
            selectedServerTaskId,
            costMs,
            metrics
        )
        return result
    }

    fun selectLegacyTask(
        creationId: String,
        tasks: List<TaskEntry>,
        config: UpgradeConfig,
        taskId: String?
    ): TaskSelection? {
        // Only entries with a blank legacyId and a task type can be selected; the rest still
        // travel in allTasks.
        val legacyTasks = tasks.filter { task ->
            task.legacyId.isNullOrBlank() && !task.taskType.isNullOrBlank()
        }
        return (
            if (!taskId.isNullOrBlank()) {
                // A given task id must match a selectable entry; there is no fallback to the
                // newest one, so a miss returns null.
                legacyTasks.firstOrNull { it.id == taskId }
            } else {
                // Without an id the newest by updatedAt wins, ties going to the larger id: entries
                // (5, a) and (5, b) pick b.
                legacyTasks.maxWithOrNull(compareBy<TaskEntry> { it.updatedAt }.thenBy { it.id })
            }
        )?.let { selected ->
            TaskSelection(
                creationId = creationId,
                taskType = selected.taskType,
                serverTaskId = selected.serverTaskId,
                task = selected,
                allTasks = tasks,
                config = config
            )
        }
    }

    fun resolveParentTaskId(
        task: TaskEntry,
        tasks: List<TaskEntry>
    ): String? {
        // An entry's own parentTaskId wins; otherwise the entry its legacyId names is looked up in
        // the same list and that entry's parent is used, with blank treated as missing.
        val inlineParentTaskId = task.parentTaskId
        if (!inlineParentTaskId.isNullOrBlank()) {
            return inlineParentTaskId
        }
        val fromSamePageTask = tasks.firstOrNull { candidate ->
            candidate.id == task.legacyId
        }?.parentTaskId
        return fromSamePageTask?.takeIf { it.isNotBlank() }
    }

    fun firstNonBlankTaskId(task: TaskEntry): String? {
        // Prefers legacyId and falls back to the entry's own id, giving null only when both are
        // blank.
        val legacyId = task.legacyId
        if (!legacyId.isNullOrBlank()) {
            return legacyId
        }
        with(task.id) {
            if (this.isNotBlank()) {
                return this
            }
        }
        return null
    }

    companion object {
        // Returns a copy of the workflow whose arch config is flagged as coming from an old draft upgrade.
        fun markFromOldDraftUpgrade(workflow: ActiveWorkflowState): ActiveWorkflowState {
            // Missing config and arch config are replaced with defaults, and the other arch fields
            // and the business config are carried over unchanged.
            val config = workflow.config ?: AIGCWorkflowConfig(null, null)
            val archConfig = config.archConfig ?: AIGCWorkflowArchConfig(null, "", "", null, null, false)
            val upgradedArchConfig = AIGCWorkflowArchConfig(
                archConfig.source,
                archConfig.triggerType,
                archConfig.resourceId,
                archConfig.extra,
                archConfig.customTraceId,
                true
            )
            return workflow.copy(config = AIGCWorkflowConfig(upgradedArchConfig, config.businessConfig))
        }

        // Records the upgraded creation, workflow and task ids in the local stores.
        fun markLegacyUpgradeKeva(
            creationId: String,
            workflowId: String?,
            taskIds: List<String>
        ) {
            // Blank ids are skipped; the writes happen one by one, so a failure partway leaves the
            // earlier flags set, and it is reported and logged rather than thrown, except
            // cancellation.
            runCatching {
                if (creationId.isNotBlank()) {
                    Keva6.creationStore.putFlag(creationId, true)
                }
                if (!workflowId.isNullOrBlank()) {
                    Keva6.workflowStore.putFlag(workflowId, true)
                }
                for (taskId in taskIds) {
                    if (taskId.isNotBlank()) {
                        Keva6.taskStore.putFlag(taskId, true)
                    }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                SafeCall.report(error)
                Logger6.w(
                    AigcLogTags.WORKFLOW,
                    TAG,
                    "markLegacyUpgradeKeva failed creationId=$creationId: ${error.message}"
                )
            }
        }

        private const val TAG =
            "AIGCLegacyWorkflowUpgradeOrchestrator"
    }
}
