/*
 * Turns workflow node lifecycle signals into analytics events handed to the subclass's sendEvent.
 * There are two paths. handleNodeResult covers live nodes, keyed by node id with the task type
 * fixed to "AILiveI2V". reportNodeState covers subtask states and takes its task type from
 * nodeTypeMap. Both store a start time in timeCache when a node starts and remove it when a result
 * arrives, so duration is -1 unless the start was seen first. Every event begins from
 * buildCommonParams, and server-side ids are added for certain node types.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.BuiltinNodeErrorCustomContext
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

/**
 * Subclasses supply nodeTypeMap and sendEvent, and may override appendExtra to add fields to
 * live-node results.
 */
abstract class AigcWorkflowReporter_OLD {

    /**
     * Maps a subtask type to the task_type value that is reported; subtask types missing here are
     * ignored entirely by reportNodeState, including start-time tracking.
     */
    abstract val nodeTypeMap: Map<String, String>

    // Start times keyed by task id, or "parentTaskId:taskId" for subtasks
    val timeCache = AigcTimeCache()

    /**
     * Converts "is_retry" through the artifact factory into an Int; only the value 1 gives true,
     * and a missing key gives false without looking up the service.
     */
    final suspend fun checkRetry(args: Map<String, JsonValue>): Boolean {
        val v = args["is_retry"] ?: return false
        val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
        return when (server.convert(v, object : TypeCapture<Int>() {}.type)) {
            1 -> true
            else -> false
        }
    }

    /**
     * business falls back to an empty string when config, archConfig or source is null, and
     * creation_id falls back to an empty string when the resolver yields null; taskId may be null
     * and is stored as is.
     */
    suspend fun buildCommonParams(taskType: String, taskId: String?, parentTaskId: String, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>): EventParamsBuilder {
        val business = config?.archConfig?.source ?: ""

        val params = EventParamsBuilder()
        params.values["business"] = business
        params.values["task_type"] = taskType
        params.values["user_id"] = ServiceLocator.get().accountService.getCurrentUserID()
        params.values["creation_id"] = CreationIdResolver.resolve(args) ?: ""
        params.values["task_id"] = taskId
        params.values["parent_task_id"] = parentTaskId
        params.values["network"] = NetworkUtils.isNetworkAvailable()
        params.values["app_id"] = AppContextProvider.appId.toString()
        params.values["device_id"] = ServiceLocator.get().applicationService.getDeviceId()
        params.values["from_downgrade"] = 0
        params.values["from_new_arch_refactor"] = "1"
        params.values["from_old_draft_upgrade"] = if (config?.archConfig?.fromOldDraftUpgrade == true) "1" else "0"
        return params
    }

    /**
     * Each id is added only when its key exists and converts to a non-null String; "log_id" is
     * emitted under the name "generate_log_id".
     */
    suspend fun appendIds(params: EventParamsBuilder, args: Map<String, JsonValue>) {
        args["server_task_id"]?.let {
            val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
            val v = server.convert(it, object : TypeCapture<String>() {}.type) as? String
            if (v != null) params.putString("server_task_id", v)
        }
        args["log_id"]?.let {
            val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
            val v = server.convert(it, object : TypeCapture<String>() {}.type) as? String
            if (v != null) params.putString("generate_log_id", v)
        }
    }

    abstract fun sendEvent(eventName: String, payload: JSONObject)

    /**
     * Called only on the live-node result path (reportTaskResult), after the ids are appended.
     */
    open suspend fun appendExtra(params: EventParamsBuilder, args: Map<String, JsonValue>) {}

    suspend fun reportTaskStart(parentTaskId: String, taskId: String?, taskType: String, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        val params = buildCommonParams(taskType, taskId, parentTaskId, config, args)
        sendEvent("creation_async_task_start", params.build())
    }

    final suspend fun handleNodeResult(event: AigcEvent, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        val nodeId = event.nodeId()
        when (event) {
            is NodeStartEvent -> {
                // putIfAbsent keeps the first start timestamp, so a repeated start event for the
                // same node does not shorten the reported duration.
                timeCache.startTimes.putIfAbsent(nodeId, event.timestamp)
                // When needRetryCheck is false the start is always reported; otherwise it is
                // reported only when is_retry converts to 1.
                if (!event.needRetryCheck || checkRetry(args)) {
                    reportLiveTaskStart(nodeId, config, args)
                }
            }
            is NodeSuccessEvent -> {
                reportTaskResult(nodeId, true, 0, "", event.timestamp, config, args)
            }
            is NodeFailureEvent -> {
                // A convertible error context overrides the event's values field by field: with
                // legacyCode 1001 and a null legacyMessage, the code is 1001 and the message comes
                // from the event.
                val ctx = event.errorContext?.let {
                    val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    server.convert(it, object : TypeCapture<BuiltinNodeErrorCustomContext>() {}.type) as? BuiltinNodeErrorCustomContext
                }
                val code = ctx?.legacyCode ?: event.code
                val msg = ctx?.legacyMessage ?: event.message
                reportTaskResult(nodeId, false, code, msg, event.timestamp, config, args)
            }
        }
    }

    final suspend fun reportNodeState(parentTaskId: String, report: NodeStateReport, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        // Returns before any timing, so an unmapped type leaves nothing in timeCache.
        val taskType = nodeTypeMap[report.subtask.type] ?: return
        val taskId = report.subtask.id
        val state = report.state
        val startTime = report.startTime

        when (state) {
            is NodeStartOutput -> {
                // Example: parent "p1" and subtask "s2" give "p1:s2", and a null subtask id gives
                // "p1". This must match the key built in reportNodeResult, or the duration becomes
                // -1.
                val timeKey = if (taskId == null) parentTaskId else ((parentTaskId + ":") + taskId)
                timeCache.startTimes.putIfAbsent(timeKey, startTime)

                // Polling nodes have their start time recorded but send no start event; their
                // result still reads that time.
                if (report.subtask.type == "AILiveWorkflowPollingNode") return

                // A start event is sent only for status code 0 on a report flagged as starting a
                // task.
                if (state.statusCode == 0 && report.startsTask) {
                    reportTaskStart(parentTaskId, taskId, taskType, config, args)
                }
            }
            is NodeSuccessOutput -> {
                // Success of a server node sends nothing and leaves its start time in the cache.
                if (report.subtask.type in listOf("AIGCLegacyWorkflowServerNode", "AIGCWorkflowServerNode")) return
                reportNodeResult(parentTaskId, report.subtask, taskType, true, 0, "", startTime, config, args)
            }
            is FailureInfo -> {
                // Same legacy-code override as the live path; NodeErrorInfo below repeats it.
                val ctx = state.errorContext?.let {
                    val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    server.convert(it, object : TypeCapture<BuiltinNodeErrorCustomContext>() {}.type) as? BuiltinNodeErrorCustomContext
                }
                val code = ctx?.legacyCode ?: state.code
                val msg = ctx?.legacyMessage ?: state.message
                reportNodeResult(parentTaskId, report.subtask, taskType, false, code, msg, startTime, config, args)
            }
            is NodeErrorInfo -> {
                val ctx = state.errorContext?.let {
                    val server = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    server.convert(it, object : TypeCapture<BuiltinNodeErrorCustomContext>() {}.type) as? BuiltinNodeErrorCustomContext
                }
                val code = ctx?.legacyCode ?: state.code
                val msg = ctx?.legacyMessage ?: state.message
                reportNodeResult(parentTaskId, report.subtask, taskType, false, code, msg, startTime, config, args)
            }
        }
    }

    suspend fun reportNodeResult(parentTaskId: String, subtask: AIGCSubtask, taskType: String, isSuccess: Boolean, errorCode: Int, errorMsg: String, endTime: Long, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        val taskId = subtask.id
        val parentKey = (if (taskId == null) parentTaskId else ((parentTaskId + ":") + taskId))
        // remove clears the entry, so a second result for the same key reports -1. Example: start
        // 1000 and end 1750 give a duration of 750.
        val start = timeCache.startTimes.remove(parentKey)
        val duration = if (start != null) (endTime - start) else -1L

        val params = buildCommonParams(taskType, taskId, parentTaskId, config, args)
        params.values["status"] = if (isSuccess) 1 else 0
        params.values["duration"] = duration

        // error_code and error_msg are sent only on failure.
        if (!isSuccess) {
            params.values["error_code"] = errorCode
            params.putString("error_msg", errorMsg)
        }

        // Server and polling nodes carry server_task_id and generate_log_id.
        if (subtask.type in listOf("AIGCLegacyWorkflowServerNode", "AIGCWorkflowServerNode", "AILiveWorkflowPollingNode")) {
            appendIds(params, args)
        }

        sendEvent("creation_async_task_result", params.build())
    }

    suspend fun reportLiveTaskStart(nodeId: String, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        // On the live path, the node id serves as the task id and parent_task_id is empty.
        val params = buildCommonParams("AILiveI2V", nodeId, "", config, args)
        sendEvent("creation_async_task_start", params.build())
    }

    suspend fun reportTaskResult(nodeId: String, isSuccess: Boolean, errorCode: Int, errorMsg: String, endTime: Long, config: AIGCWorkflowConfig?, args: Map<String, JsonValue>) {
        // Keyed by the bare node id, matching the key stored in handleNodeResult.
        val start = timeCache.startTimes.remove(nodeId)
        val duration = if (start != null) (endTime - start) else -1L

        val params = buildCommonParams("AILiveI2V", nodeId, "", config, args)
        params.values["status"] = if (isSuccess) 1 else 0
        params.values["duration"] = duration

        if (!isSuccess) {
            params.values["error_code"] = errorCode
            params.putString("error_msg", errorMsg)
        }

        // Unlike reportNodeResult, ids are appended for every live result, followed by the
        // subclass's extras.
        appendIds(params, args)
        appendExtra(params, args)

        sendEvent("creation_async_task_result", params.build())
    }
}
