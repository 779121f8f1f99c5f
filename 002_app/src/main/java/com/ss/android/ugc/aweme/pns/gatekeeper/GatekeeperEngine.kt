/*
 * Coordinates gatekeeper tasks, decision-maker eligibility data and notification tools through one
 * shared singleton. Signals from sendSignal become TriggerTask coroutines on the engine scope.
 * execute walks the queued task ids and runs each one only after its dependencies have executed
 * and its own shouldRun and notice-count checks pass. Eligibility data is read and pushed through
 * the DecisionMaker, whose listeners are kept under its listenerLock. Tool data from a
 * decision-maker response is grouped by tool type and handed to registered tools, and signals sent
 * through fireSignalAfterToolData wait in a queue until that distribution has happened.
 */
package com.ss.android.ugc.aweme.pns.gatekeeper

import android.os.Bundle
import app.ui.AddStatusListener
import app.ui.Analytics
import app.ui.CoroutineContextFactory
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DecisionMaker
import app.ui.Dispatchers2
import app.ui.EligibilityDataFetcher
import app.ui.EligibilityDataListener
import app.ui.EligibilityDataSource
import app.ui.GatekeeperConfig
import app.ui.GatekeeperResetContinuation
import app.ui.GatekeeperTaskStatusListener
import app.ui.JobFactory
import app.ui.MutexFactory
import app.ui.NotificationToolListener
import app.ui.PairLinkResolver
import app.ui.RegisterTaskFactories
import app.ui.RemoveStatusListener
import app.ui.TaskCallback
import app.ui.TaskCategory
import app.ui.TaskFactory
import app.ui.TaskHandler
import app.ui.TimeTrigger
import app.ui.TriggerCallback
import app.ui.TriggerHandle
import app.ui.TriggerTask
import app.ui.UpdateEligibility
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.tools.PNSGKToolItem
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object GatekeeperEngine {
    const val TAG = "Gatekeeper"
    const val KEY_FEATURE_ID = "fid"
    const val KEY_PAGE_ID = "pnsPageId"
    const val KEY_PAGE_URL = "pnsWebPageUrl"

    /**
     * Null until init is called; installTrigger, fireSignal, fireSignalAfterToolData and
     * distributeToolsList do nothing while it is null, and reset only clears decision readiness
     * when it is set.
     */
    @JvmField
    var config: GatekeeperConfig? = null

    @JvmField
    var taskFactoryList: MutableList<TaskFactory> = mutableListOf()
    /**
     * Tasks executed onShow
     */
    @JvmField
    var appTasksOnShowExecution = mutableSetOf<String>()
    /**
     * Feature ids currently blocked from use; isFeatureUsable is false while an id is present, and
     * triggerListener adds or removes ids through updateQueue.
     */
    @JvmField
    var featureTasksOnShowExecution = mutableSetOf<String>()

    /**
     * Queue of pending task ids in execution order; execute removes an id once its dependencies
     * were met, otherwise the id waits for a later signal.
     */
    @JvmField
    var taskIdList: MutableList<String> = mutableListOf()

    /**
     * Holds the dependency pairs and the sortedIds order built by
     * updateGateKeeperTaskDependencies; execute reads each task's dependencies through
     * findSecondsByFirst.
     */
    @JvmField
    var dependencyManager = PairLinkResolver()
    /**
     * Maps task id to handler; an id in taskIdList with no entry here is skipped by execute and
     * stays queued.
     */
    @JvmField
    var tasksMap = mutableMapOf<String, TaskHandler>()
    /**
     * Grows as tasks pass their dependency check and is the set that dependency checks compare
     * against.
     */
    @JvmField
    var executedTaskIdList: MutableSet<String> = mutableSetOf()
    /**
     * Keyed by feature id, or by GatekeeperAppTask for app tasks; weak references let a registered
     * listener still be garbage collected, and cleared ones are skipped when notifying.
     */
    @JvmField
    var taskListeners: MutableMap<String, MutableSet<WeakReference<GatekeeperTaskStatusListener>>> =
        mutableMapOf()

    /**
     * Compared against each NOTICE task's maxCount; resetGateKeeperTask lowers it, never below
     * zero.
     */
    @JvmField
    var noticeTaskShownCount: Int = 0

    /**
     * Single scope on which registration, reset, signal tasks and listener changes are launched.
     */
    @JvmField
    val scope = CoroutineScopeFactory.create(
        CoroutineContextFactory.combine(
            JobFactory.create(), Dispatchers2.dispatcher
        )
    )

    @JvmField
    val mutex = MutexFactory.create()

    /**
     * The app counts as usable only while no app task is in its on-show phase; onShowTaskModifier
     * adds and removes those keys.
     */
    @JvmStatic
    fun isAppUsable(): Boolean {
        return appTasksOnShowExecution.isEmpty()
    }

    @JvmStatic
    fun isFeatureUsable(featureId: String): Boolean {
        return !featureTasksOnShowExecution.contains(featureId)
    }

    /**
     * Registration is launched on the engine scope as a RegisterTaskFactories task rather than
     * applied directly here.
     */
    @JvmStatic
    fun registerGateKeeperTaskFactoryList(tasks: List<TaskFactory>) {
        CoroutineLauncher.launch(scope, RegisterTaskFactories(tasks))
    }

    @JvmStatic
    fun init(config: GatekeeperConfig) {
        this.config = config
    }

    @JvmStatic
    fun loadEligibilityData() {
        loadEligibilityData(false)
    }

    /**
     * forceRefresh is passed straight to the DecisionMaker; reset always passes true.
     */
    @JvmStatic
    fun loadEligibilityData(forceRefresh: Boolean) {
        decisionMaker.refresh(forceRefresh)
    }

    /**
     * Resets the gatekeeper engine and the registered notification tools.
     */
    @JvmStatic
    fun reset() {
        // Task-state reset is launched on the engine scope as a GatekeeperResetContinuation, while
        // the tool resets below run directly in this call.
        CoroutineLauncher.launch(
            scope,
            GatekeeperResetContinuation()
        )

        // Reset active notification tools
        for (tool in toolRegistry.values.toList()) {
            // Iterates a snapshot of the registry; a throwing tool is reported and the remaining
            // tools are still reset.
            try {
                tool.onReset()
            } catch (e: Throwable) {
                Analytics.holder.reporter().track(
                    "tool_on_reset_fail",
                    mapOf(
                        "tool_type" to tool.toolType,
                        "error" to (e.message ?: "unknown")
                    )
                )
            }
        }

        // Only when decision maker is enabled mark it as not ready
        config?.let {
            if (it.decisionEnabled) {
                decisionMaker.isReady = false
            }
        }

        // refresh Decision Maker data
        decisionMaker.refresh(true)
    }

    // --- DecisionMaker Eligibility Data ---

    @JvmStatic
    fun getDecisionMakerEligibilityData(key: String): DecisionMakerNetworkApi.EligibilityModel? {
        // Looks up one cached model by its id; returns null when nothing is cached for that key.
        return decisionMaker.eligibilityData()[key]
    }

    @JvmStatic
    fun addDecisionMakerEligibilityDataListener(listener: EligibilityDataListener) {
        // One listener per taskKey, so adding another listener with the same key replaces the
        // first. Readiness is read under listenerLock, but notification happens after the lock is
        // released so the listener's callback does not run while it is held.
        val shouldNotify: Boolean
        synchronized(decisionMaker.listenerLock) {
            decisionMaker.eligibilityDataListeners[listener.taskKey] = listener
            val decisionConfig = decisionMaker.configProvider()
            shouldNotify = decisionConfig != null && decisionConfig.decisionEnabled && decisionMaker.isReady
        }
        // Data is already available, so deliver it right away
        if (shouldNotify) {
            decisionMaker.notifyEligibilityDataListener(listener.taskKey)
        }
    }

    @JvmStatic
    fun removeDecisionMakerEligibilityDataListener(listener: EligibilityDataListener) {
        // Removal is by taskKey, so it drops whichever listener currently holds that key, even a
        // different instance.
        synchronized(decisionMaker.listenerLock) {
            decisionMaker.eligibilityDataListeners.remove(listener.taskKey)
        }
    }

    @JvmStatic
    fun updateDecisionMakerEligibilityData(data: DecisionMakerNetworkApi.EligibilityModel) {
        // Stores the model under its idValue, replacing any earlier model with that id, then
        // notifies the listener registered for that id.
        decisionMaker.eligibilityData()[data.idValue] = data
        decisionMaker.notifyEligibilityDataListener(data.idValue)
    }

    @JvmStatic
    fun refreshEligibilityDataOnMainActivityCreate(forceRefresh: Boolean) {
        // If decision maker data fetch is in progress we don't want to fetch it again
        if (isDecisionMakerInitInProgress.get()) return
        // A refresh happens only when a decision config exists and has decisionEnabled set.
        val decisionConfig = decisionMaker.configProvider()
        if (decisionConfig != null && decisionConfig.decisionEnabled) {
            decisionMaker.refresh(forceRefresh)
        }
    }

    /**
     * Updates task execution order based on dependencies.
     */
    @JvmStatic
    fun updateGateKeeperTaskDependencies(dependencies: List<Pair<String, String>>) {
        // The pairs are stored before the walk so collectLinked reads the new set. Each id of
        // every pair starts a walk unless an earlier walk already visited it, and sortedIds takes
        // the order collectLinked produces; an empty list yields empty sortedIds.
        dependencyManager.pairs = dependencies
        val visited = mutableSetOf<String>()
        val result = mutableListOf<String>()

        for (pair in dependencyManager.pairs) {
            for (id in listOf(pair.first, pair.second)) {
                if (id !in visited) {
                    PairLinkResolver.collectLinked(
                        visited,
                        dependencyManager,
                        result,
                        id
                    )
                }
            }
        }
        dependencyManager.sortedIds = result
    }

    /**
     * Distributes tool data from the decision maker response to registered notification tools.
     *
     * Tool failures are swallowed and never block the rest of the distribution.
     */
    internal fun distributeToolsList(model: DecisionMakerNetworkApi.DecisionMakerResponseModel) {
        // With a null or empty list, or tools disabled, nothing is distributed and signals queued
        // by fireSignalAfterToolData stay queued.
        val tools = model.toolsList
        if (tools.isNullOrEmpty()) return

        val cfg = config
        if (cfg == null || !cfg.toolsEnabled) return

        // Entries that fromAny cannot build are dropped; for example 5 raw entries with 3 parsed
        // items give dropped = 2, reported once as missing_mandatory_field.
        val items = (model.toolsList ?: emptyList()).mapNotNull {
            PNSGKToolItem.fromAny(it)
        }

        val dropped = (model.toolsList?.size ?: 0) - items.size
        if (dropped > 0) {
            Analytics.holder.reporter().track(
                "tool_drop",
                mapOf(
                    "reason" to "missing_mandatory_field",
                    "count" to dropped.toString()
                )
            )
        }

        // groupBy keeps types in the order their first item appeared, so tools receive their
        // groups in that order.
        val byType: Map<String, List<PNSGKToolItem>> = items.groupBy { it.toolType }

        Analytics.holder.reporter().track(
            "tool_data_received",
            mapOf(
                "total" to items.size.toString(),
                "by_type" to byType.mapValues { it.value.size }.toString()
            )
        )

        for ((type, group) in byType) {
            // A type with no registered tool is reported with its item count and skipped; other
            // types still get their data.
            val tool = toolRegistry[type]
            if (tool == null) {
                Analytics.holder.reporter().track(
                    "tool_drop",
                    mapOf(
                        "reason" to "unknown_type",
                        "tool_type" to type,
                        "count" to group.size.toString()
                    )
                )
                continue
            }
            // A throwing tool is reported and does not stop delivery to the remaining types.
            try {
                tool.onData(group)
            } catch (e: Throwable) {
                Analytics.holder.reporter().track(
                    "tool_on_data_fail",
                    mapOf(
                        "tool_type" to type,
                        "error" to (e.message ?: "unknown")
                    )
                )
            }
        }

        val signalsToReplay: List<String>
        // The flag is set and the queue drained under the same lock fireSignalAfterToolData uses,
        // so each signal is either queued before this snapshot and replayed here, or sees the flag
        // already set and fires directly, never both and never neither.
        synchronized(postDataLock) {
            hasDistributedToolData = true
            signalsToReplay = pendingPostDataSignals.toList()
            pendingPostDataSignals.clear()
        }

        // Replay runs outside the lock with no payload, so tool callbacks never run while
        // postDataLock is held.
        for (signal in signalsToReplay) {
            fireSignal(signal)
        }
    }

    // --- Trigger Tool install/cancel and signal firing ---

    @JvmStatic
    fun registerTool(tool: NotificationToolListener) {
        // One tool per toolType; registering another tool of the same type replaces the earlier
        // one.
        toolRegistry[tool.toolType] = tool
    }

    @JvmStatic
    fun registerTriggerResolver(resolver: TimeTrigger) {
        // One resolver per triggerType; a later registration replaces the earlier one.
        resolverRegistry[resolver.triggerType] = resolver
    }

    /**
     * Installs a trigger declared in an Item.
     *
     * @param triggerSpec The trigger specification from the Item (must contain "type" key)
     * @param onTriggered Callback to fire the signal when the trigger condition is met
     * @return An opaque handle for cancellation (null if no type, no resolver found or tools disabled)
     */
    @JvmStatic
    fun installTrigger(triggerSpec: Map<String, Any?>, onTriggered: () -> Unit): Any? {
        val cfg = config
        if (cfg == null || !cfg.toolsEnabled) return null

        // A missing type and a non-String type are both reported as no_type.
        val type = triggerSpec["type"] as? String
        if (type == null) {
            Analytics.holder.reporter().track(
                "tool_trigger_drop",
                mapOf("reason" to "no_type")
            )
            return null
        }

        val resolver = resolverRegistry[type]
        if (resolver == null) {
            Analytics.holder.reporter().track(
                "tool_trigger_drop",
                mapOf("reason" to "no_resolver", "trigger_type" to type)
            )
            return null
        }

        // The resolver's returned entry is kept in the handle together with the type, so
        // cancelTrigger can find the resolver again.
        val callback = TriggerCallback(type, onTriggered)
        val entry = resolver.install(triggerSpec, callback)

        Analytics.holder.reporter().track(
            "tool_trigger_installed",
            mapOf("trigger_type" to type)
        )

        return TriggerHandle(type, entry)
    }

    /**
     * Cancels a previously installed trigger.
     */
    @JvmStatic
    fun cancelTrigger(handle: Any?) {
        // Anything other than a TriggerHandle, including null, is ignored, as is a handle whose
        // type has no resolver registered.
        if (handle !is TriggerHandle) return
        val resolver = resolverRegistry[handle.triggerType] ?: return
        resolver.cancel(handle.entry)
    }

    /**
     * Fires the signal right away, or queues it until tool data has been distributed.
     */
    @JvmStatic
    fun fireSignalAfterToolData(signalName: String) {
        val cfg = config
        if (cfg == null || !cfg.toolsEnabled) return

        // Before the first distribution the name is queued; duplicates are kept, so a name queued
        // twice is replayed twice.
        var fireNow = true
        synchronized(postDataLock) {
            if (!hasDistributedToolData) {
                pendingPostDataSignals.add(signalName)
                fireNow = false
            }
        }
        if (fireNow) {
            fireSignal(signalName, null)
        }
    }

    /**
     * Fires a named signal to all registered tools.
     *
     * @param signalName The signal identifier
     * @param payload Optional payload map providing context for the signal
     * @return Number of tools that received the signal
     */
    @JvmStatic
    fun fireSignal(signalName: String, payload: Map<String, Any?>? = null): Int {
        // Returns 0 without tracking anything when config is missing or tools are disabled.
        val cfg = config ?: return 0
        if (!cfg.toolsEnabled) return 0

        // Every registered tool gets every signal regardless of its type. Tools registered during
        // dispatch wait for the next signal, and the returned count covers the snapshot, including
        // tools whose onSignal threw.
        val tools = toolRegistry.values.toList()
        Analytics.holder.reporter().track(
            "tool_signal_fired",
            mapOf(
                "signal" to signalName,
                "tool_count" to tools.size.toString()
            )
        )

        for (tool in tools) {
            try {
                tool.onSignal(signalName, payload)
            } catch (e: Throwable) {
                Analytics.holder.reporter().track(
                    "tool_signal_dispatch_fail",
                    mapOf(
                        "signal" to signalName,
                        "tool_type" to tool.toolType,
                        "error" to (e.message ?: "unknown")
                    )
                )
            }
        }

        return tools.size
    }

    @JvmStatic
    fun sendSignal(signalName: String) {
        // Uses an empty Bundle and no delay.
        sendSignal(signalName, Bundle(), null)
    }

    @JvmStatic
    @JvmOverloads
    fun sendSignal(
        signalName: String,
        bundle: Bundle,
        delay: Long? = null
    ) {
        // Tracking happens before the task coroutine is launched.
        Analytics.holder.reporter().track(
            "gate_keeper_signal_triggered",
            mapOf("signal" to signalName)
        )
        triggerTask(signalName, bundle, delay)
    }

    private fun triggerTask(
        signal: String,
        bundle: Bundle,
        delay: Long? = null
    ) {
        // The delay, bundle and signal are handed to a TriggerTask launched on the engine scope.
        CoroutineLauncher.launch(scope, TriggerTask(delay, bundle, signal))
    }

    /**
     * Executes pending tasks in resolved dependency order.
     */
    suspend fun execute(signal: String, bundle: Bundle) {
        // Collects ids handled in this pass so they are removed from the queue after the loop
        // instead of while iterating it.
        val tasksExecuted = mutableSetOf<String>()

        for (taskId in taskIdList) {
            val task = tasksMap[taskId] ?: continue
            val taskKey = task.taskKey

            // Check if all tasks which are supposed to be executed before this are executed or not
            val dependencies = dependencyManager.findSecondsByFirst(taskKey)
            // Dependencies are looked up by taskKey and checked against executed ids. Because ids
            // are added during the loop, queue order matters: with [B, A] where B needs A, A is
            // handled now and B waits for the next call, while [A, B] handles both.
            if (dependencies.any { !executedTaskIdList.contains(it) }) continue

            // A task counts as executed once its dependencies are met, even if shouldRun or the
            // notice limit skips it below, so it leaves the queue and unblocks its dependents.
            tasksExecuted.add(taskId)
            executedTaskIdList.add(taskId)

            if (task.shouldRun(bundle, signal).not()) continue
            if (!checkNoticeTaskMaxCount(task)) continue

            Analytics.holder.reporter().track(
                "gate_keeper_task_triggered",
                getTrackingInfo(task)
            )

            // runTask gets a TaskCallback bound to this task.
            task.runTask(bundle, TaskCallback(task))
        }

        taskIdList.removeAll { it in tasksExecuted }

        if (taskIdList.isNotEmpty()) {
            trackQueuedTasks(taskIdList)
        }
    }

    /**
     * For feature tasks, shouldShow true removes the feature id from the blocked set and false
     * adds it; a task without fid returns before any listener is notified.
     */
    fun triggerListener(shouldShow: Boolean, task: TaskHandler) {
        if (isFeatureTask(task)) {
            val featureId = task.extraTrackingInfo()?.get(KEY_FEATURE_ID) ?: return
            updateQueue(featureId, shouldShow)

            taskListeners[featureId]?.forEach {
                it.get()?.onFeatureTaskChanged()
            }
        } else {
            // App tasks notify every live listener registered under GatekeeperAppTask.
            taskListeners["GatekeeperAppTask"]?.forEach {
                val listener = it.get()
                if (listener != null) {
                    appTasksOnShowExecution.toTypedArray()
                    listener.onAppTaskChanged()
                }
            }
        }
    }

    private fun updateQueue(featureKey: String, isRemoved: Boolean) {
        if (isRemoved) {
            featureTasksOnShowExecution.remove(featureKey)
        } else {
            featureTasksOnShowExecution.add(featureKey)
        }
    }

    @JvmStatic
    fun addGatekeeperTaskStatusListener(listener: GatekeeperTaskStatusListener) {
        // The listener change is made by an AddStatusListener launched on the engine scope rather
        // than by editing taskListeners here.
        CoroutineLauncher.launch(scope, AddStatusListener(listener))
    }

    @JvmStatic
    fun removeGatekeeperTaskStatusListener(listener: GatekeeperTaskStatusListener) {
        CoroutineLauncher.launch(scope, RemoveStatusListener(listener))
    }

    /**
     * The eligibility change is applied by an UpdateEligibility launched on the engine scope.
     */
    fun updateEligibility(taskHandler: TaskHandler, status: Boolean) {
        CoroutineLauncher.launch(scope, UpdateEligibility(taskHandler, status))
    }

    private fun checkNoticeTaskMaxCount(task: TaskHandler): Boolean {
        // Only NOTICE tasks are limited: with maxCount 2 and noticeTaskShownCount 2 the task is
        // reported as skipped and not run; other categories always pass.
        if (task.category() == TaskCategory.NOTICE &&
            noticeTaskShownCount >= task.maxCount()
        ) {
            Analytics.holder.reporter().track(
                "gate_keeper_task_skipped",
                getTrackingInfo(task)
            )
            return false
        }
        return true
    }

    fun isFeatureTask(task: TaskHandler): Boolean {
        // Key comparison ignores case.
        return task.taskKey.equals("GatekeeperFeatureTask", ignoreCase = true)
    }

    fun onShowTaskModifier(taskKey: String, isRemove: Boolean): Boolean {
        // Removing returns whether the set is empty afterwards; adding returns whether it was
        // empty before. For example, adding X to an empty set returns true, adding Y to {X}
        // returns false, and removing X from {X} returns true.
        val isEmpty = appTasksOnShowExecution.isEmpty()
        if (isRemove) {
            appTasksOnShowExecution.remove(taskKey)
            return appTasksOnShowExecution.isEmpty()
        } else {
            appTasksOnShowExecution.add(taskKey)
            return isEmpty // If already empty or not
        }
    }

    fun getTrackingInfo(task: TaskHandler): Map<String, String> {
        // key is put first, so an extra tracking entry named key overrides it; the result is a
        // read-only copy.
        return mutableMapOf("key" to task.taskKey).apply {
            task.extraTrackingInfo()?.let { this.putAll(it) }
        }.toMap()
    }

    /**
     * Resets the state of the task with the given key and lowers the notice count for notice tasks.
     */
    @JvmStatic
    fun resetGateKeeperTask(taskKey: String) {
        // tasksMap is keyed by id, so the task is found by a linear search on taskKey and only the
        // first match is reset; an unknown key does nothing.
        val taskHandler = tasksMap.entries.firstOrNull { taskKey == it.value.taskKey }?.value ?: return
        taskHandler.resetState()
        taskHandler.category().let {
            if (it == TaskCategory.NOTICE && noticeTaskShownCount > 0) {
                noticeTaskShownCount--
            }
        }
    }

    fun trackUniversalPopupET(params: Bundle) {
        // getBoolean yields false when should_show is absent, so nothing is tracked in that case.
        val shouldShow = params.getBoolean("should_show")
        val business = params.getString("business")
        if (shouldShow && business != null) {
            Analytics.holder.reporter().track(
                "universal_popup_gatekeeper_task2_execute",
                mapOf(
                    "should_show" to shouldShow.toString(),
                    "business" to business
                )
            )
        }
    }

    private fun trackQueuedTasks(queuedTasks: List<String>) {
        for (taskId in queuedTasks) {
            for (dependency in dependencyManager.findSecondsByFirst(taskId)) {
                queuedTasks.contains(dependency)
            }
        }
    }

    @JvmField
    var hasDistributedToolData: Boolean = false
    @JvmField
    val pendingPostDataSignals: MutableList<String> = mutableListOf()
    @JvmField
    val postDataLock = Any()

    /**
     * ConcurrentHashMap allows registration while other calls iterate snapshots of its values.
     */
    @JvmField
    val toolRegistry: ConcurrentHashMap<String, NotificationToolListener> = ConcurrentHashMap<String, NotificationToolListener>()
    @JvmField
    val resolverRegistry: ConcurrentHashMap<String, TimeTrigger> = ConcurrentHashMap<String, TimeTrigger>()
    /**
     * Built with an EligibilityDataSource; its fetcher is attached in the init block below.
     */
    @JvmField
    val decisionMaker: DecisionMaker = DecisionMaker(EligibilityDataSource())

    /**
     * Starts true; while set, refreshEligibilityDataOnMainActivityCreate returns without
     * refreshing.
     */
    @JvmField
    val isDecisionMakerInitInProgress = AtomicBoolean(true)

    /**
     * Object properties initialize in declaration order, so this block has to stay after the
     * decisionMaker declaration.
     */
    init {
        decisionMaker.setDataFetcher(EligibilityDataFetcher())
    }
}
