/*
 * Pushes AIGC creation data into models: broadcastPayload hands one payload to every registered
 * CreationBusinessPayloadSyncer, and syncTaskOutputs posts a ModelUpdate carrying a task's outputs
 * to an AIGCCreationModel.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.model.CreationBusinessPayloadSyncer
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/** 把 payload 与生成模型分发给所有 CreationBusinessPayloadSyncer 实现。 */
internal fun broadcastPayload(payload: BusinessPayload?, model: WritableAIGCGenerationModel) {
    // This is an identity check against the EmptyBusinessPayload object only, so a null payload
    // still reaches every syncer.
    if (payload === EmptyBusinessPayload) return  // 空 payload 无需同步
    for (syncer in ServiceManager.get().getServices(CreationBusinessPayloadSyncer::class.java, true)) {
        (syncer as CreationBusinessPayloadSyncer).sync(payload, model)
    }
}

/**
 * FINISHED 时拉取 outputs，再通过 ModelUpdate 更新模型；
 * 其他状态以空列表更新。
 */
internal suspend fun syncTaskOutputs(
    model: AIGCCreationModel,
    task: CreationTaskInfo,
) {
    // Only the exact status "FINISHED" fetches outputs, and a null fetch result also becomes an
    // empty list.
    val outputs = if (task.taskStatus == "FINISHED") {
        task.fetchOutputs(StringListConverter) ?: emptyList()
    } else emptyList()
    model.post(ModelUpdate(task, model, outputs))
}
