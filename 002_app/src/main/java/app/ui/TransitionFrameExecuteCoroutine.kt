/*
 * Starts transition-frame generation tasks for pairs of template slots, then waits on the task
 * stream for the creation. Request settings "req_key" and "req_json" are read once from an
 * "extra.json" beside the video effect's resource. They are then shared by every pair in
 * stringOne. Each pair is sent either to a task service or to pretask.runTransitionFrameTask,
 * depending on FeatureGate49. If there was at least one pair, trackSlot is removed from the main
 * track. Tasks for creativeInfo.creationId are then observed through the store or the task
 * manager, chosen by the same gate.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AwS524S0100000_21_I1
import Y.MultiCaseFlowCollector
import org.json.JSONObject

class TransitionFrameExecuteCoroutine(
    val videoEffect: NLEVideoEffect,
    val stringOne: List<Pair<NLETrackSlot, NLETrackSlot>>,
    val editContext: EditTaskContext,
    val trackSlot: NLETrackSlot,
    val pretask: NleStepCleanup,
    val creativeInfo: CreativeInfo,
    val stringTwo: String,
    val stringThree: String,
    val resourceId: String,
) {
    @JvmName("execute$2")
    suspend fun execute() {
        traceBegin("TemplateTransitionFramePreTask@5578.execute$2")
        // The resource path may be null when the effect has no segment or resource. It is passed
        // to LocalFile as is.
        val tmpFile =
            LocalFile(
                this.videoEffect.segment?.resource?.resourceFile,
                "extra.json",
            )
        val fileText =
            readAsTextOrNullWithCharset(
                tmpFile,
            )
        // Parsing is not guarded. Malformed text raises a JSONException, which ends execute before
        // any task is submitted or any slot removed.
        val jsonObject = JSONObject(fileText)
        val string =
            JSONObjectProtectorUtils.getString(
                jsonObject,
                "req_key",
            )
        val string2 =
            JSONObjectProtectorUtils.getString(
                jsonObject,
                "req_json",
            )
        // Each pair becomes one task, identified by the uuid of its first slot. stringThree,
        // resourceId and stringTwo are the same for all pairs.
        for (originalNode in this.stringOne) {
            if (FeatureGate49.isEnabled() == true) {
                // A fresh task service is built per pair. The pair is turned into a list through
                // EventLogger.toList and mapped to each slot's main-segment resource file. Null
                // files are dropped, so a slot without a main segment adds no file instead of a
                // null.
                AsyncTaskStoreFactory.createTaskService(
                    task =
                        RequestBuilder4(
                            type = AsyncTaskStoreType.TEMPLATE,
                            str =
                                pretask.taskContext,
                            block =
                                AwS524S0100000_21_I1(
                                    creativeInfo,
                                    1564,
                                ) as Function1<in MutableCovWrapper?, Unit>,
                        ),
                ).submitter().submit(
                    task =
                        RequestConfig4(
                            resolveSource =
                                AigcSourceType.TEMPLATE,
                            request =
                                AigcRequestParams(
                                    creativeInfo =
                                        creativeInfo,
                                    uuid =
                                        originalNode.first.uuid,
                                    effectId =
                                        stringThree,
                                    resourceId =
                                        resourceId,
                                    sourceId =
                                        stringTwo,
                                    aigcSourceType =
                                        AigcSourceType.TEMPLATE,
                                    reqKey =
                                        string,
                                    reqJson =
                                        string2,
                                    resourceFiles =
                                        EventLogger.toList(
                                            originalNode,
                                        ).map { nleTrackSlot ->
                                            nleTrackSlot.mainSegment?.resource?.resourceFile
                                        }.filterNotNull(),
                                    taskType =
                                        TaskTypeEnum2.TRANSITION_FRAME.typeName,
                                ),
                        ),
                    sync =
                        false,
                    callback =
                        NoOpTaskCallbackA(),
                )
            } else {
                // This path gets the raw pair and the two JSON strings. It relies on pretask to
                // build the request itself.
                pretask.runTransitionFrameTask(
                    creativeInfo,
                    stringTwo,
                    stringThree,
                    resourceId,
                    originalNode,
                    string,
                    string2,
                )
            }
        }
        // With an empty pair list, trackSlot stays on the main track. A null model or main track
        // skips the removal.
        if (this.stringOne.isNotEmpty()) {
            editContext.nleModel?.mainTrack?.removeSlot(
                trackSlot,
            )
        }
        // The observation source matches the submission path chosen above. The collector gets
        // pretask and editContext.
        if (FeatureGate49.isEnabled() == true) {
            // A negative index selects the default store; otherwise the template store is created once and cached.
            (
                if (pretask.storeIndex >= 0) {
                    pretask.cachedStore ?: AsyncTaskStoreFactory.getTaskStore(AsyncTaskStoreType.TEMPLATE).also {
                        pretask.cachedStore = it
                    }
                } else {
                    pretask.defaultStore.value
                }
            ).observeTasks(creativeInfo.creationId).collect(
                    MultiCaseFlowCollector(pretask, editContext, 12),
                )
        } else {
            // A null task manager means nothing is collected.
            AsyncTaskManagerHolder.getTaskManager()?.observeTaskHistory(creativeInfo.creationId)?.collect(
                MultiCaseFlowCollector(pretask, editContext, 13),
            )
        }
        // This line runs only once the collect call above has returned.
        traceEnd("TemplateTransitionFramePreTask@5578.execute$2")
    }
}
