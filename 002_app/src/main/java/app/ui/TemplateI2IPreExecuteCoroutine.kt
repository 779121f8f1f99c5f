/*
 * Starts AIGC pre-generation for single template slots, then suspends while feeding task updates
 * for the creation into the callback. A feature gate decides the path for each slot. With the gate
 * on, the slot gets its own TEMPLATE request session and a request built from its template model.
 * With the gate off, the slot goes to the owner's legacy submit. After the loop, the gate is read
 * again to choose between observing the owner's task store and the task manager's history. This
 * flow has no combo branch.
 */
package app.ui

import Y.MultiCaseFlowCollector
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import kotlin.jvm.internal.AwS524S0100000_21_I1
import org.json.JSONObject

internal suspend fun executeTemplateI2IPreTask(
    slots: List<NLETrackSlot>,
    owner: TemplateI2IPreTask,
    info: CreativeInfo,
    fromAssetId: String,
    callback: PreTaskCallback
) {
    TraceLogger.beginSection("TemplateI2IPreTask@63f9.execute\$2")
    // Submits an AIGC request for each template slot.
    slots.forEach { slot ->
        if (FeatureGate49.isEnabled()) {
            val requestSession = AsyncTaskStoreFactory.createSession(
                RequestBuilder4(
                    AsyncTaskStoreType.TEMPLATE,
                    owner.taskScope,
                    AwS524S0100000_21_I1(info, 1566)
                )
            )
            // The context holds the creation id, the source asset id and a fixed asset type.
            val contextParams = JSONObject().apply {
                put("creation_id", info.creationId)
                put("from_asset_id", fromAssetId)
                put("from_asset_type", 18)
            }
            // The template model is looked up again for each field, and each field becomes an
            // empty string when the model or its algo data is null. referencePaths holds at most
            // the slot's one resource file.
            requestSession.requester().submit(
                RequestConfig4(
                    sourceType = AigcSourceType.TEMPLATE,
                    requestParams = AigcRequestParams(
                        info = info,
                        generateSlot = slot,
                        materialId = slot.uuid,
                        sourceTaskId = "",
                        sourceResultId = "",
                        fromAssetId = fromAssetId,
                        bizScene = AigcSlotIdResolver.getTemplateModel(slot)?.bizScene.orEmpty(),
                        reqKey = AigcSlotIdResolver.getTemplateModel(slot)?.algoRaw?.reqKey.orEmpty(),
                        reqJson = AigcSlotIdResolver.getTemplateModel(slot)?.algoRaw?.reqJson.orEmpty(),
                        prompt = AigcSlotIdResolver.getTemplateModel(slot)?.prompt.orEmpty(),
                        referencePaths = ListUtils.listOfNonNull(slot.mainSegment?.resource?.resourceFile),
                        contextParams = ViewUtils.toJsonString(contextParams),
                        taskType = AigcSlotIdResolver.getTemplateModel(slot)?.taskType.orEmpty(),
                        sourceType = AigcSourceType.TEMPLATE
                    )
                ),
                force = false,
                callback = NoOpTaskCallbackD()
            )
        } else {
            // The legacy path gets the slot with empty source task and result ids.
            owner.submitLegacyTask(info, fromAssetId, "", "", slot)
        }
    }
    if (FeatureGate49.isEnabled()) {
        // A negative storeId uses the lazy store. Otherwise the cached store is used, and it is
        // created and cached on first use.
        val requestSession = if (owner.storeId < 0) owner.lazyStore.value as AsyncTaskStateStore
        else owner.cachedStore ?: AsyncTaskStoreFactory.getStore(AsyncTaskStoreType.TEMPLATE).also { owner.cachedStore = it }
        // This call suspends until the observed flow completes.
        requestSession.observeTasks(info.creationId).collect(MultiCaseFlowCollector(owner, callback, 16))
    } else {
        // With no task manager, the history is null and nothing is collected.
        val observedHistory = AsyncTaskManagerProvider.get()?.observeTaskHistory(info.creationId)
        observedHistory?.collect(MultiCaseFlowCollector(owner, callback, 17))
    }
    TraceLogger.endSection("TemplateI2IPreTask@63f9.execute\$2")
}
