/*
 * Turns each CreationTaskInfo into a CreateState and pushes it to the workflow, then to the
 * downstream collector. Before forwarding, it broadcasts the raw info to the creation model. On a
 * finished state, it also fills in missing generation inputs from the workflow's uploaded files.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import kotlinx.coroutines.flow.FlowCollector

class AIGCCreationStateCollector(
    private val workflow: ArchWorkflowAdapter,
    private val creationModel: AIGCCreationModel?,
    private val taskId: String,
    private val downstream: FlowCollector<CreateState>
) : FlowCollector<CreationTaskInfo?> {
    override suspend fun emit(value: CreationTaskInfo?) {
        // A null value becomes CreateState.NullState and is still forwarded; the broadcast below
        // is skipped for it.
        val state = value?.toCreateState() ?: CreateState.NullState
        creationModel?.let { model ->
            value?.let { info ->
                model.broadcastPayload(info)
            }
        }
        workflow.observeWorkflowState(state)
        if (state is CreateState.Finished) {
            val generationModel = creationModel?.generationModel()
            val outputs = generationModel?.outputs()
            if (generationModel != null && !outputs.isNullOrEmpty()) {
                // 有输出但没有输入素材时, 从工作流补充上传文件
                val generationInputs = generationModel.inputs()
                if (generationInputs.isNullOrEmpty()) {
                    val uploadedFileValues = workflow.getUploadedFileValues(taskId)
                    creationModel?.setList(ModelTagListApplier(uploadedFileValues))
                }
            }
        }
        // Emitted last, so downstream receives the Finished state only after the model's inputs
        // have been patched.
        downstream.emit(state)
    }
}
