/*
 * Starts image-to-video (I2V) generation tasks for selected template slots, then waits on the task
 * stream for the current creation. Slots from every track of the edit model are gathered into one
 * list. Only those whose uuid is in stringOne and whose feature list has "UGC_ASYNC_I2V" are kept.
 * Each kept slot with a source segment is sent either to a task service or to
 * creativeInfo.runI2VTask, depending on FeatureGate49. Afterwards the same gate chooses whether to
 * watch a task store or the task manager's history, both keyed by stringTwo.creationId.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AwS524S0100000_21_I1
import Y.MultiCaseFlowCollector
import org.json.JSONObject

class I2VPreTaskCoroutine(
    val editContext: EditTaskContext,
    val creativeInfo: NleStepInitializer,
    val stringTwo: CreativeInfo,
    val stringOne: Set<String>,
    val stringThree: String,
    val nleEditor: INLEMediaSession,
    val model: NLEEditor,
) {
    @JvmName("execute$3")
    suspend fun execute() {
        traceBegin("TemplateI2VPreTask@d636.execute$3")
        // A null nleModel gives an empty list. No tasks are submitted, but the observation step
        // after the loop still runs.
        val list: MutableList<NLETrackSlot> = ArrayList()
        for (track in editContext.nleModel?.tracks.orEmpty()) {
            ListUtils.addAll(
                list,
                track.slots,
            )
        }
        for (newSlot in
            list.filter {
                // Both conditions must hold. A slot listed in stringOne but without the
                // "UGC_ASYNC_I2V" feature is skipped, and so is a flagged slot whose uuid is
                // absent from the set.
                stringOne.contains(
                    it.uuid,
                ) && it.featureList.contains("UGC_ASYNC_I2V")
            }) {
            // A null result skips the slot without logging or submitting anything.
            val sourceSegment =
                EffectSourceUtil.returnNullableList(
                    newSlot,
                )
            if (sourceSegment != null) {
                Logger27.info(
                    this.creativeInfo,
                    "add I2VTask",
                )
                // Only an explicit true selects the task-service path. Any other result falls
                // through to runI2VTask. The gate is read again for every slot.
                if (FeatureGate49.isEnabled() == true) {
                    // A fresh task service is built for each slot, from creativeInfo.taskContext
                    // and a block wrapping stringTwo.
                    val taskService =
                        AsyncTaskStoreFactory.createTaskService(
                            task =
                                RequestBuilder4(
                                    type = AsyncTaskStoreType.TEMPLATE,
                                    str =
                                        creativeInfo.taskContext,
                                    block =
                                        AwS524S0100000_21_I1(
                                            stringTwo,
                                            1563,
                                        ) as Function1<in MutableCovWrapper?, Unit>,
                                ),
                        )
                    // Blanks the cached algorithm URL in the effect's JSON parameters before submitting.
                    sourceSegment.segment
                        ?.takeIf { JsonParamChecker.isValid(it.jsonParam) }
                        ?.let { segment ->
                            runCatching {
                                val jsonObject = JSONObject(segment.jsonParam)
                                if (jsonObject.has("editing_effect_algorithm_cache_url")) {
                                    jsonObject.put("editing_effect_algorithm_cache_url", "")
                                    segment.jsonParam = JsonUtils.stringify(jsonObject)
                                }
                            }
                        }
                    // The slot uuid links the task back to its slot. The effect and resource ids
                    // come from the slot's "ep_magic_effect_id" and "ep_magic_resource_id" extras,
                    // and sourceId is stringThree for every slot.
                    taskService.submitter().submit(
                        task =
                            RequestConfig4(
                                resolveSource =
                                    AigcSourceType.TEMPLATE,
                                request =
                                    AigcRequestParams(
                                        creativeInfo =
                                            stringTwo,
                                        session =
                                            nleEditor,
                                        editor =
                                            model,
                                        uuid =
                                            newSlot.uuid,
                                        effectId =
                                            newSlot.getExtra("ep_magic_effect_id"),
                                        resourceId =
                                            newSlot.getExtra("ep_magic_resource_id"),
                                        sourceId =
                                            stringThree,
                                        aigcSourceType =
                                            AigcSourceType.TEMPLATE,
                                        taskType =
                                            "I2V",
                                    ),
                            ),
                        sync =
                            false,
                        callback =
                            NoOpTaskCallbackB(),
                    )
                } else {
                    // The source segment is passed on unchanged here. Its cached algorithm URL is
                    // blanked only in the task-service branch above.
                    creativeInfo.runI2VTask(
                        stringTwo,
                        stringThree,
                        nleEditor,
                        model,
                        newSlot,
                        sourceSegment,
                    )
                }
            }
        }
        // This check picks the observation source that matches the submission path. Store-based
        // tasks are watched through observeTasks, and the other path through observeTaskHistory.
        if (FeatureGate49.isEnabled() == true) {
            // A negative index selects the default store; otherwise the template store is created once and cached.
            (
                if (creativeInfo.storeIndex >= 0) {
                    creativeInfo.cachedStore ?: AsyncTaskStoreFactory.getTaskStore(AsyncTaskStoreType.TEMPLATE).also {
                        creativeInfo.cachedStore = it
                    }
                } else {
                    creativeInfo.defaultStore.value
                }
            ).observeTasks(stringTwo.creationId).collect(
                    MultiCaseFlowCollector(creativeInfo, editContext, 18),
                )
        } else {
            // If getTaskManager returns null, nothing is collected and execution goes straight on
            // to traceEnd.
            AsyncTaskManagerHolder.getTaskManager()?.observeTaskHistory(stringTwo.creationId)?.collect(
                MultiCaseFlowCollector(creativeInfo, editContext, 19),
            )
        }
        // This line is reached only after the collect call above returns.
        traceEnd("TemplateI2VPreTask@d636.execute$3")
    }
}
