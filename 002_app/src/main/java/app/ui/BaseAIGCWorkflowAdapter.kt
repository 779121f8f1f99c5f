/*
 * Routes AIGC task operations (cancel, stop, retry, restore, lookups and observation) either to
 * the async task manager or to the workflow creation service. Each operation first resolves a
 * FrameworkType for its id. Three resolvers (node, server and legacy) each keep their own
 * concurrent cache and mutex, and a NONE result is never stored, so ids that could not be resolved
 * are asked again next time. resolveFrameworkType classifies draft ids, first from the manager's
 * tasks and then from the service's creations. resolveCreationId pre-fills the node cache, so
 * later node lookups for a fresh creation skip the service.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCWorkflowModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseAIGCWorkflowAdapter<in I>(
    private val sources: Set<Source>,
    private val transformer: StateTransform<CreationTaskInfo> = CreationTaskStateTransform(),
    private val mapper: (AigcTaskInfo) -> AigcSource? = { it.mapToAigcSource() },
    private val observer: TaskInfoObserver = EmptyTaskInfoObserver,
) {
    // Read once; a negative mode takes the source names from the lazy value
    private val sourceMode: Int = SourceNameConfig.mode
    // This is non-null exactly when sourceMode is negative, which is what makes the !! in
    // getSourceNames hold.
    private val lazySources: Lazy<Set<String>>? =
        if (sourceMode >= 0) null else lazy { sources.mapTo(LinkedHashSet()) { it.source } }
    private var cachedSourceNames: Set<String>? = null

    // In negative mode the lazy, insertion-ordered set is returned; otherwise the set is built on
    // the first call and memoized. Sources named "a" and "b" yield {"a", "b"} either way.
    fun getSourceNames(): Set<String> {
        if (sourceMode < 0) return lazySources!!.value
        return cachedSourceNames ?: sources.map { it.source }.toSet().also { cachedSourceNames = it }
    }

    // The keys differ per cache: nodeCache holds task or creation ids, serverCache holds draft
    // ids, and legacyCache holds server task ids. The same string can therefore resolve
    // differently in each.
    private val nodeCache = ConcurrentHashMap<String, FrameworkType>()
    private val serverCache = ConcurrentHashMap<String, FrameworkType>()
    private val legacyCache = ConcurrentHashMap<String, FrameworkType>()

    // Each mutex serializes cache misses for one cache only, so concurrent callers for the same id
    // trigger a single lookup.
    private val nodeLock = Mutex()
    private val serverLock = Mutex()
    private val legacyLock = Mutex()

    // retryTaskByTaskId uses this to pick a no-op retry when there is no server node. The default
    // false never matches.
    open fun matchesNode(entry: TaskEntry, nodeName: String?): Boolean = false

    abstract suspend fun fetchCreationId(input: @UnsafeVariance I): String

    // Nothing is submitted when the manager instance is unavailable.
    fun submitTask(draftId: String) {
        AsyncTaskManagerHolder.getInstance()
            ?.runTaskAsync(draftId, NoOpAction(), false)
    }

    // The draft status is synced only when a manager exists and exposes a task flow.
    fun reportTaskStatus(draftId: String, success: Boolean) {
        val manager = AsyncTaskManagerHolder.getInstance() ?: return
        if (manager.getTaskFlow() != null) {
            AigcDraftSync.syncDraftStatus(draftId, success)
        }
    }

    // The read without the lock is the fast path. The read inside the lock catches values stored
    // by a coroutine that held the lock while this one waited.
    suspend fun resolveServerStatus(draftId: String): FrameworkType {
        serverCache[draftId]?.let { return it }
        return serverLock.withLock {
            serverCache[draftId]?.let { return@withLock it }
            val resolved = resolveFrameworkType(draftId)
            if (resolved != FrameworkType.NONE) serverCache[draftId] = resolved
            resolved
        }
    }

    // Same pattern as resolveServerStatus, but the answer comes from the service by server task
    // id. A missing service yields NONE, which is not cached.
    suspend fun resolveLegacyStatus(draftId: String): FrameworkType {
        legacyCache[draftId]?.let { return it }
        return legacyLock.withLock {
            legacyCache[draftId]?.let { return@withLock it }
            val legacy = WorkflowCreationServiceProvider.get()?.getFrameworkTypeByServerTaskId(draftId) ?: FrameworkType.NONE
            if (legacy != FrameworkType.NONE) legacyCache[draftId] = legacy
            legacy
        }
    }

    // Same pattern, keyed by task id. cacheFrameworkType writes to the same map under the same
    // lock.
    suspend fun resolveNodeStatus(nodeId: String): FrameworkType {
        nodeCache[nodeId]?.let { return it }
        return nodeLock.withLock {
            nodeCache[nodeId]?.let { return@withLock it }
            val status = WorkflowCreationServiceProvider.get()?.getFrameworkTypeByTaskId(nodeId) ?: FrameworkType.NONE
            if (status != FrameworkType.NONE) nodeCache[nodeId] = status
            status
        }
    }

    suspend fun isNewFramework(draftId: String): Boolean =
        resolveServerStatus(draftId) == FrameworkType.NEW_FRAMEWORK

    // Example: a manager task whose source is in sources, with the tab utils enabled and a
    // supported name, gives NEW_FRAMEWORK when the draft setting is on and OLD_FRAMEWORK when it
    // is off. Any such matched task ends the search there, and creations are not consulted.
    suspend fun resolveFrameworkType(draftId: String): FrameworkType {
        AsyncTaskManagerHolder.getInstance()?.let { mgr ->
            val aigcTasks = mgr.listTasksByScene(draftId)
            if (!aigcTasks.isNullOrEmpty()) {
                val matched = aigcTasks.any { task ->
                    val source = task.source
                    source != null && source in sources
                }
                if (matched) {
                    val names = getSourceNames()
                    if (TtExcludeTabUtils.isEnabled() && names.isNotEmpty()) {
                        if (names.any { TtExcludeTabUtils.isSourceSupported(it) }) {
                            if (NewFrameworkDraftSettings.isEnabledFor(draftId))
                                return FrameworkType.NEW_FRAMEWORK
                            return FrameworkType.OLD_FRAMEWORK
                        }
                    }
                // Reached when the tab utils are disabled, the names are empty, or no name is
                // supported.
                return FrameworkType.OLD_FRAMEWORK
                }
            }
        }
        // Reached only when there is no manager, no tasks for the scene, or no task with a listed
        // source.
        val creations = WorkflowCreationServiceProvider.get()?.getCreationsByDraftId(draftId)
        if (creations != null) {
            for (c in creations) {
                val names = getSourceNames()
                if (c.config?.archConfig?.source in names)
                    return FrameworkType.NEW_FRAMEWORK
            }
        }
        return FrameworkType.NONE
    }

    // The returned id is recorded as NEW_FRAMEWORK, so a following resolveNodeStatus hits the
    // cache.
    suspend fun resolveCreationId(request: @UnsafeVariance I): String =
        fetchCreationId(request).also { creationId ->
            cacheFrameworkType(creationId, FrameworkType.NEW_FRAMEWORK)
        }

    suspend fun cacheFrameworkType(creationId: String, type: FrameworkType) {
        // Blank ids and NONE are dropped, so the cache never holds an unresolved entry.
        if (creationId.isBlank() || type == FrameworkType.NONE) return
        nodeLock.withLock {
            nodeCache[creationId] = type
        }
    }

    // Cancels the task through the framework that owns it
    open suspend fun cancelTaskByTaskId(nodeId: String) {
        when (resolveNodeStatus(nodeId)) {
            FrameworkType.OLD_FRAMEWORK -> AsyncTaskManagerHolder.getInstance()?.removeTask(nodeId)
            FrameworkType.NEW_FRAMEWORK -> WorkflowCreationServiceProvider.get()?.cancelTask(nodeId)
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Stops the task through the framework that owns it
    open suspend fun stopTaskByTaskId(nodeId: String) {
        when (resolveNodeStatus(nodeId)) {
            FrameworkType.OLD_FRAMEWORK -> AsyncTaskManagerHolder.getInstance()?.stopTask(nodeId)
            FrameworkType.NEW_FRAMEWORK -> WorkflowCreationServiceProvider.get()?.stopTask(nodeId)
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Retries the task through the framework that owns it, choosing the retry action for the new framework
    open suspend fun retryTaskByTaskId(nodeId: String) {
        when (resolveNodeStatus(nodeId)) {
            // On the old framework, a retry clears the manager's cache for that id.
            FrameworkType.OLD_FRAMEWORK -> AsyncTaskManagerHolder.getInstance()?.clearCache(nodeId)
            FrameworkType.NEW_FRAMEWORK -> {
                val service = WorkflowCreationServiceProvider.get() ?: return
                val entry = service.getCreationByTaskId(nodeId)
                // The server node is the first node whose name equals the legacy server node name.
                // This is null when there is no entry or no such node.
                val serverNodeId = entry?.nodes
                    ?.values
                    ?.firstOrNull { it.node?.nodeName == "AIGCLegacyWorkflowServerNode" }
                    ?.nodeId
                val creationState = service.getCreationState(nodeId)
                val serverState = if (serverNodeId != null) creationState?.states?.get(serverNodeId) else null
                // The failed node is the first whose state is a FailureInfo. Its name feeds
                // matchesNode.
                val failureNodeName = entry?.nodes
                    ?.values
                    ?.firstOrNull { creationState?.states?.get(it.nodeId) is FailureInfo }
                    ?.node?.nodeName
                // No-op when the server node succeeded, or when there is no server node and the failed node matches
                val action = if (serverState !is NodeSuccessOutput &&
                    (serverNodeId != null || entry == null || !matchesNode(entry, failureNodeName))
                ) DefaultWorkflowAction else NoopWorkflowAction
                // Worked cases: a server node in a non-success state gets DefaultWorkflowAction,
                // and a successful server node gets NoopWorkflowAction. Without a server node, a
                // failed node that matches gets NoopWorkflowAction and a non-matching one gets
                // DefaultWorkflowAction. A missing entry gets DefaultWorkflowAction.
                service.retryTask(nodeId, action)
            }
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Builds task info from the creation graph and its state
    suspend fun buildTaskInfo(
        entry: TaskEntry,
        stateTransform: StateTransform<CreationTaskInfo> = transformer,
    ): CreationTaskInfo? {
        // Returns null if either the service or the creation state is missing.
        val service = WorkflowCreationServiceProvider.get() ?: return null
        val creationState = service.getCreationState(entry.taskId) ?: return null
        val workflowState = WorkflowStateBuilder.buildWorkflowState(entry, creationState, null)
        val transformed = stateTransform.transform(workflowState)
        // A serverId from the transform wins. Only a blank one is replaced by the service's server
        // task id, or by an empty string if the service has none.
        if (transformed.serverId.isNotBlank()) return transformed

        val serverTaskId = service.getServerTaskId(entry.taskId)
        return transformed.copy(
            serverId = serverTaskId ?: "",
        )
    }

    // getNeutralTaskInfoByServerTaskId: resolve by serverTaskId then build TaskInfo
    open suspend fun getNeutralTaskInfoByServerTaskId(
        serverTaskId: String,
        stateTransform: StateTransform<CreationTaskInfo> = transformer,
    ): CreationTaskInfo? {
        // Server task ids go through the legacy cache, separately from the node cache used for
        // task ids.
        return when (resolveLegacyStatus(serverTaskId)) {
            FrameworkType.OLD_FRAMEWORK ->
                AsyncTaskManagerHolder.getInstance()?.getTaskByServerTaskId(serverTaskId)
                    ?.let { EffectTaskUtils.toTaskInfo(it, mapper) }
            FrameworkType.NEW_FRAMEWORK -> {
                val service = WorkflowCreationServiceProvider.get() ?: return null
                val entry = service.getCreationByServerTaskId(serverTaskId) ?: return null
                buildTaskInfo(entry, stateTransform)
            }
            FrameworkType.NONE -> null
        }
    }

    // getNeutralTaskInfoByTaskId: resolve by taskId then build TaskInfo
    open suspend fun getNeutralTaskInfoByTaskId(
        taskId: String,
        stateTransform: StateTransform<CreationTaskInfo> = transformer,
    ): CreationTaskInfo? {
        return when (resolveNodeStatus(taskId)) {
            FrameworkType.OLD_FRAMEWORK ->
                AsyncTaskManagerHolder.getInstance()?.getTaskByTaskId(taskId)
                    ?.let { EffectTaskUtils.toTaskInfo(it, mapper) }
            FrameworkType.NEW_FRAMEWORK -> {
                val service = WorkflowCreationServiceProvider.get() ?: return null
                val entry = service.getCreationByTaskId(taskId) ?: return null
                buildTaskInfo(entry, stateTransform)
            }
            FrameworkType.NONE -> null
        }
    }

    open suspend fun markNewFrameworkInfoIfNeeded(draftId: String?, model: CreativeModel?) {
        // The model is only ever set, never cleared. Null, blank or non-new drafts leave it
        // untouched.
        if (draftId.isNullOrBlank() || model == null) return
        if (isNewFramework(draftId)) {
            model.aigcWorkflowModel = AIGCWorkflowModel(true)
        }
    }

    // Restores the task through the framework that owns it
    open suspend fun restoreTaskByTaskId(taskId: String, draftId: String) {
        when (resolveNodeStatus(taskId)) {
            // The old framework re-attaches just this task to the draft's resources.
            FrameworkType.OLD_FRAMEWORK ->
                AsyncTaskManagerHolder.getInstance()?.attachResources(draftId, Collections.singletonList(taskId))
            FrameworkType.NEW_FRAMEWORK -> WorkflowCreationServiceProvider.get()?.restoreTask(null, taskId)
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Restores the task after a crash through the framework that owns it
    open suspend fun restoreTaskFromCrashByTaskId(taskId: String, draftId: String) {
        when (resolveNodeStatus(taskId)) {
            // After a crash, the old framework prepares the task instead of attaching resources.
            // The new framework restores the same way in both methods.
            FrameworkType.OLD_FRAMEWORK -> AsyncTaskManagerHolder.getInstance()?.prepareTask(taskId)
            FrameworkType.NEW_FRAMEWORK -> WorkflowCreationServiceProvider.get()?.restoreTask(null, taskId)
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Moves the task from the old id to the new draft id
    open suspend fun updateCreationIdByOldId(taskId: String, draftId: String) {
        // This resolves through the draft-keyed server cache, not the node cache, so taskId is
        // looked up as a draft id here.
        when (resolveServerStatus(taskId)) {
            FrameworkType.OLD_FRAMEWORK -> AsyncTaskManagerHolder.getInstance()?.setTaskTag(taskId, draftId)
            FrameworkType.NEW_FRAMEWORK -> WorkflowCreationServiceProvider.get()?.updateCreationId(taskId, draftId)
            FrameworkType.NONE -> { /* no-op */ }
        }
    }

    // Unifies the task info flow of both frameworks by resolving the status
    open suspend fun observeTaskInfoFlowByTaskId(
        taskId: String,
        order: UpdateRequest,
        stateTransform: StateTransform<CreationTaskInfo> = transformer,
    ): Flow<CreationTaskInfo> =
        when (resolveNodeStatus(taskId)) {
            // Each manager update is converted with observer logging and then wrapped in
            // TaskInfoMappingFlow with this adapter. A missing manager or flow gives the empty
            // flow.
            FrameworkType.OLD_FRAMEWORK -> {
                val manager = AsyncTaskManagerHolder.getInstance()
                val flow = manager?.observeTask(taskId)
                val local = flow?.let {
                    TaskFlowMapping.mapTasks({ info -> info.toCreationTaskInfoWithLog(observer) }, TaskUpdateFlow(it))
                }
                local?.let { TaskInfoMappingFlow(it, this) } ?: EmptyFlowHolder.empty
            }
            // The order and the transform are passed straight to the service. A missing service
            // gives the empty flow.
            FrameworkType.NEW_FRAMEWORK ->
                WorkflowCreationServiceProvider.get()?.observeTaskInfo(taskId, order, stateTransform)
                    ?: EmptyFlowHolder.empty
            FrameworkType.NONE -> EmptyFlowHolder.empty
        }
}
