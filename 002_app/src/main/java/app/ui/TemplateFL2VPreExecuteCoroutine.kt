/*
 * Starts AIGC pre-generation for pairs of template slots, then suspends while feeding task updates
 * for the creation into the callback. For each pair, a feature gate decides the path. With the
 * gate on, a new TEMPLATE request session is built and a request is submitted that is described by
 * the first slot's template model or by fixed combo values. With the gate off, the pair goes to
 * the owner's legacy submit. The gate is read again after the loop to choose what to observe: the
 * owner's task store or the task manager's history. The trace section closes only once that
 * collection returns.
 */
package app.ui

import Y.MultiCaseFlowCollector
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import kotlin.jvm.internal.AwS524S0100000_21_I1
import org.json.JSONObject

internal suspend fun executeTemplateFL2VPreTask(
    slotsList: List<Pair<NLETrackSlot, NLETrackSlot>>,
    owner: TemplateFL2VPreTask,
    info: CreativeInfo,
    fromAssetId: String,
    callback: PreTaskCallback
) {
    TraceLogger.beginSection("TemplateFL2VPreTask@ddb5.execute\$2")
    // Submits an AIGC request for each pair of template slots.
    slotsList.forEach { pair ->
        val (firstFrameSlot, _) = pair
        if (FeatureGate49.isEnabled()) {
            // Every pair gets its own session and is submitted through its requester. Observation
            // later goes through a store that is resolved separately.
            val requestSession = AsyncTaskStoreFactory.createSession(
                RequestBuilder4(
                    AsyncTaskStoreType.TEMPLATE,
                    owner.taskScope,
                    AwS524S0100000_21_I1(info, 1565)
                )
            )
            val slotModel = AigcSlotIdResolver.getTemplateModel(firstFrameSlot)
            val migrationConfig = ComboTemplateHelper.getComboSlots(slotModel)
            // When combo mode applies, the fixed combo values below replace the model's own
            // request fields.
            val migrationResult = ComboTemplateHelper.isComboEnabled(slotModel, owner.comboConfig, owner.comboOptions)
            val contextParams = JSONObject().apply {
                put("creation_id", info.creationId)
                put("from_asset_id", fromAssetId)
                put("from_asset_type", 18)
            }
            // Both slots of the pair add their resource file, and null slots or missing files are
            // dropped, so the list holds zero to two paths.
            val referencePaths = pair.toList().mapNotNull { slot ->
                slot?.mainSegment?.resource?.resourceFile
            }
            var reqKey: String
            var reqJson: String
            var taskType: String
            var prompt: String
            if (migrationResult) {
                // Combo params are added only when at least two combo slots were found. With
                // fewer, the combo request still goes out with just the base context.
                if (migrationConfig.size >= 2) {
                    ComboTemplateHelper.appendComboParams(migrationConfig, contextParams)
                }
                reqKey = "ep_i2i2v_combo"
                reqJson = "{}"
                taskType = "ep_i2i2v_video"
                prompt = ""
            } else {
                // Outside combo mode, each field becomes an empty string when the model or its
                // algo data is missing.
                val algoRaw = slotModel?.algoRaw
                reqKey = algoRaw?.reqKey.orEmpty()
                reqJson = algoRaw?.reqJson.orEmpty()
                taskType = slotModel?.taskType.orEmpty()
                prompt = slotModel?.prompt.orEmpty()
            }
            // Submission ignores completion through a no-op callback. The caller's callback is fed
            // only by the collection below.
            requestSession.requester().submit(
                RequestConfig4(
                    sourceType = AigcSourceType.TEMPLATE,
                    requestParams = AigcRequestParams(
                        info = info,
                        generateSlot = firstFrameSlot,
                        materialId = firstFrameSlot.uuid,
                        sourceTaskId = "",
                        sourceResultId = "",
                        fromAssetId = fromAssetId,
                        prompt = prompt,
                        referencePaths = referencePaths,
                        contextParams = ViewUtils.toJsonString(contextParams),
                        taskType = taskType,
                        sourceType = AigcSourceType.TEMPLATE,
                        bizScene = slotModel?.bizScene.orEmpty(),
                        reqKey = reqKey,
                        reqJson = reqJson
                    )
                ),
                force = false,
                callback = NoOpTaskCallbackC()
            )
        } else {
            // The legacy path receives the whole pair, with empty source task and result ids.
            owner.submitLegacyTask(info, fromAssetId, "", "", pair)
        }
    }
    if (FeatureGate49.isEnabled()) {
        // A negative storeId selects the lazily created store. Otherwise the cached store is used,
        // and it is fetched from the factory and cached on first use.
        val requestSession = (if (owner.storeId < 0) owner.lazyStore.value as AsyncTaskStateStore else owner.cachedStore ?: AsyncTaskStoreFactory.getStore(
            AsyncTaskStoreType.TEMPLATE
        ).also { owner.cachedStore = it })
        // collect suspends until the flow completes, so the end trace section waits on it.
        requestSession.observeTasks(info.creationId).collect(MultiCaseFlowCollector(owner, callback, 14))
    } else {
        // With no task manager available, nothing is collected and the function returns right
        // after submitting.
        val observedHistory = AsyncTaskManagerProvider.get()?.observeTaskHistory(info.creationId)
        observedHistory?.collect(MultiCaseFlowCollector(owner, callback, 15))
    }
    TraceLogger.endSection("TemplateFL2VPreTask@ddb5.execute\$2")
}
