/*
 * Adapts a stream of AigcTaskState values into CreateState values, like
 * AIGCCreationStateCollector. Here the state comes from resolveCreateState, and missing inputs
 * come from the AI create service rather than the workflow. Every resolved state goes to the
 * workflow first and then downstream.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * AIGC工作流状态收集器
 *
 * 收集AIGC工作流中的状态变化, 并将其转换生成端侧状态{[CreateState]}后, 发送给下一个状态收集器
 *
 * @param workflow 工作流适配器, 用于管理状态变更
 * @param creationModel 可选的创作模型
 * @param taskId 用于标识生成任务的唯一ID
 * @param downstream 下游状态收集器
 */
class AIGCGenerationStateCollector(
    private val workflow: ArchWorkflowAdapter,
    private val creationModel: AIGCCreationModel?,
    private val taskId: String,
    private val downstream: FlowCollector<CreateState>
) : FlowCollector<AigcTaskState?> {
    override suspend fun emit(value: AigcTaskState?) {
        val state = resolveCreateState(value, taskId, creationModel)

        workflow.observeWorkflowState(state)

        if (state is CreateState.Finished) {
            val generationModel = creationModel?.generationModel()
            val outputs = generationModel?.outputs()
            // Inputs are patched only when the finished model has at least one output; an absent
            // or empty output list leaves the model untouched.
            if (generationModel != null && !outputs.isNullOrEmpty()) {
                // 如果已经有输入素材, 就不需要再次填入
                val generationInputs = generationModel.inputs()
                if (generationInputs.isNullOrEmpty()) {
                    // 如果没有输入素材, 则尝试从aikit中获取结果
                    val service: AICreateService = QuotaManager.getService()
                    val uploadedFileValues = service.fetchUploadedFiles(taskId)
                    creationModel?.setList(ModelTagListApplierDup(uploadedFileValues))
                }
            }
        }

        // Runs after the patch, so downstream collectors see the filled inputs together with the
        // Finished state.
        downstream.emit(state)
    }
}
