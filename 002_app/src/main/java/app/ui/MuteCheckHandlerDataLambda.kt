package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

internal class MuteCheckHandlerDataLambda(
    private val taskState: VcTaskState,
    private val handler: MuteCheckHandler
) {
    /**
     * 对所有输入运行静音检测并按结果标记每个输入，返回是否有检测结果为真的输入
     */
    suspend fun handleData(): Boolean {
        TraceLogger.beginSection("MuteCheckHandler@e389.handleData\$2")

        @Suppress("UNCHECKED_CAST")
        val muteResults = CoroutineScopeFactory.runBlock(
            MuteCheckBlock(
                taskState.pipelineInputs,
                AwS565S0100000_31_I1(taskState, 312),
                AFwS204S0000000_31_I1.`get$arr$`(163),
                null
            )
        ) as List<MuteCheckResult?>

        val mutedResultList = ArrayList<PipelineInput>()
        for ((index, result) in muteResults.withIndex()) {
            val input = ListProtector.get(taskState.pipelineInputs, index)

            if (input.localPath == null) {
                taskState.muteStatus.pendingDownload = true
            } else {
                taskState.muteStatus.downloaded = true
            }

            if (result != null && result.isMuted) {
                mutedResultList.add(input)
                taskState.flagStore?.let { store ->
                    VcPipelineKeys.keyOf(input)?.let { key -> store.map[key] = true }
                }
            } else {
                input.muteReason = "muted_video"
                input.muteStart = -1
                input.muteFlag = 1
                taskState.muteStatus.muteStart = input.muteStart
                taskState.muteStatus.muteReason = input.muteReason
                taskState.flagStore?.let { store ->
                    VcPipelineKeys.keyOf(input)?.let { key -> store.map[key] = false }
                }
            }
        }

        taskState.mutedResults = mutedResultList
        val hasMuted = mutedResultList.isNotEmpty()

        TraceLogger.endSection("MuteCheckHandler@e389.handleData\$2")
        return hasMuted
    }
}
