/*
 * Starts or resumes an image-to-video task for one track slot, based on the create state stored
 * under the slot's task id. A finished state is applied directly. A failed one has its prompt
 * model reapplied under its old id and its cache cleared. Otherwise a new submission is built from
 * the image and reference paths, and the slot is bound to the returned result path. All but the
 * finished case then post a delayed action, notify the listener and report status.
 */
package app.ui

import Y.ARunnableS127S0100000_31_I1
import com.bytedance.als.extensions.postDelayed
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi
import com.ss.android.ugc.aweme.aigc.ailive.workflow.RequestJson
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.migration.model.GenTaskForWorkflowModel
import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class I2VTaskStarter(
    private val trackSlotInfo: TrackSlotInfo,
    private val api: AILiveWorflowAdapterApi,
    private val taskHandler: AILiveTaskHandler,
    private val trackSlot: NLETrackSlot,
    private val imagePath: String,
    private val timestamp: Long,
    private val referenceImagePaths: List<String>
) {
    suspend fun start(scope: CoroutineScope) {
        val snapshotId = trackSlotInfo.taskId
        // An existing task is reused unless it was canceled or only uploaded the image
        val createState = snapshotId?.let { api.loadCreateState(it) }
            ?.takeIf { it !is CreateState.Canceled && it.taskInfo.type != "IMAGE_UPLOAD" }

        // A new submission first waits on the handler; if it is not ready, the method returns
        // before touching the slot or calling the API.
        if (createState == null) {
            if (!taskHandler.awaitTaskReady()) {
                return
            }
        }

        // A finished task only needs the slot rebound to its id and its state processed; no
        // delayed action, listener call or status report follows.
        if (createState is CreateState.Finished) {
            SlotExtrasHelper.clearExtras(trackSlot)
            DraftSlotUtils.updateSlot(trackSlot, createState.taskInfo.id)
            RichTextUtils.refresh(taskHandler.editor)
            taskHandler.processTaskState(createState, true)
            return
        }

        // A failed task keeps its existing id: the prompt model is stored under that id with the
        // creation time from the progress model instead of the passed timestamp.
        if (createState is CreateState.Failed) {
            taskHandler.aiLiveDataManager2.applyPromptModel(
                taskHandler.editModel,
                trackSlotInfo.promptModel,
                createState.taskInfo.id,
                taskHandler.editModel.aiLivePhotoModel.obtainProgressModel().createdAt
            )
            api.clearCache(createState.taskInfo.id)
        } else {
            // Type 1 is the main image; reference paths, if any, are joined into one type 2 item,
            // so the list holds one or two entries.
            val inputs = ArrayList<AIGCInputItem>().apply {
                add(AIGCInputItem(imagePath, 1))
                referenceImagePaths.takeIf { r -> r.isNotEmpty() }?.also { r ->
                    add(AIGCInputItem(ListUtils2.join(r), 2))
                }
            }

            val requestJson = RequestJson(imagePath)
            // An empty prompt is set to null before serialising; any exception here leaves the
            // description as an empty string.
            val description = try {
                val p = requestJson.prompt
                requestJson.prompt = if (p.isNullOrEmpty()) null else p
                JsonParser.gson().toJson(requestJson)
            } catch (_: Exception) {
                ""
            }

            val generateModel = GenTaskForWorkflowModel(
                taskType = AigcTaskType.AI_LIVE_I2V.typeName,
                fromWorkflow = true,
            )
            val aigcContext = taskHandler.editModel.creativeInfo
            // A non-empty model request key from the prompt model wins; otherwise the configured
            // default is used.
            val algoRequest = trackSlotInfo.promptModel.modelReqKey
                .takeIf { StringChecks.isNotEmpty(it) } ?: AiLivePhotoAlgoConfig.algoRequestValue
            val request = CommonParentTaskInput(
                schemaPublishId = algoRequest,
                inputs = inputs,
                rawImagePath = imagePath,
                source = "camera_aigc",
                sceneLabel = "image2video",
                description = description,
                intent = "image2video",
                params = AiLiveEditUtils.buildParams(taskHandler.editModel, trackSlotInfo.promptModel)
            )
            val inputModel = OldFrameworkInputModel(
                generateModel,
                ParentTaskInput(
                    aigcContext,
                    request
                )
            )
            // Same choice as algoRequest, made again for the legacy input.
            val schemaPublishId = trackSlotInfo.promptModel.modelReqKey
                .takeIf { StringChecks.isNotEmpty(it) } ?: AiLivePhotoAlgoConfig.algoRequestValue
            val submitInput = LegacySubmitInput(
                draftId = taskHandler.editModel.creationId,
                basicInput = LegacyBasicInput(
                    source = Source.EDIT_AI_LIVE_PHOTO,
                    inputs = inputs.map {
                        // Type 2 items get an empty reference info, and a missing type becomes 0.
                        LegacyInputItem(
                            it.value,
                            it.type ?: 0,
                            it.extra,
                            referenceInfo = if (it.type == 2) LegacyReferenceInfo() else null
                        )
                    },
                    sceneLabel = "camera_aigc",
                    subSceneLabel = "image2video",
                    schemaPublishId = schemaPublishId,
                    description = description,
                    rawImagePath = imagePath,
                    prompt = trackSlotInfo.description,
                    aigcContext = AigcCreationContext(
                        taskHandler.editModel.creativeModel.creativeInfo,
                        null,
                        AigcCreationId(taskHandler.editModel.creativeModel.aigcExtraModel.aiCreationId)
                    ),
                    algoParam = trackSlotInfo.promptModel.algoParam
                ),
                taskInput = inputModel,
                stateCallback = CallbackFactory2(0)
            )
            val resultPath = api.buildResultPath(submitInput)
            // Without a result path there is nothing to bind the slot to, so nothing further
            // happens.
            if (resultPath.isNullOrEmpty()) {
                return
            }

            // The prompt model is stored under the result path before the slot is cleared and
            // pointed at that path, and the rich text is refreshed.
            taskHandler.aiLiveDataManager2.applyPromptModel(
                taskHandler.editModel,
                trackSlotInfo.promptModel,
                resultPath,
                timestamp
            )
            SlotExtrasHelper.clearExtras(trackSlot)
            DraftSlotUtils.updateSlot(trackSlot, resultPath)
            RichTextUtils.refresh(taskHandler.editor)
        }
        // If the scope was cancelled during submission, this throws, before the delayed action,
        // listener callback and status report.
        scope.ensureActive()
        taskHandler.postDelayed(
            300,
            action = ARunnableS127S0100000_31_I1(taskHandler, 37)
        )
        taskHandler.taskListener?.onStart()
        // Reported with false here, whereas the draft updater reports its task with true.
        api.reportTaskStatus(taskHandler.editModel.creationId, false)
    }
}
