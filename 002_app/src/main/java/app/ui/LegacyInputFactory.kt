/*
 * Turns legacy input models into a WorkflowGraph by passing WorkflowGraph.fromXr a function object
 * that configures the task. Archive input takes its implicit-processing flag from its own items,
 * while basic input forwards the caller's options to ImagePreprocessAndHistoryInvoker.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 旧入参支持：从旧入参模型构造 [WorkflowGraph]。
 */
object LegacyInputFactory {

    /** 归档输入 → [WorkflowGraph] */
    fun createArchiveTask(
        source: ArchiveInputState<*>,
        isOfflineProcessing: Boolean = false
    ): WorkflowGraph {
        val creativeInfo: CreativeInfo = source.context.creativeInfo
        // True if any non-remote item has type 2, 3 or 4; a single local type-3 item is enough,
        // while all-remote items give false.
        val isImplicitProcessing = LegacyInputHelper.hasLocalImageItems(source)
        return WorkflowGraph.fromXr(
            ImageNodeConfigureLambda(
                source, { _, _ -> }, isImplicitProcessing, creativeInfo, isOfflineProcessing, null
            )
        )
    }

    /** 基础旧入参 → [WorkflowGraph] */
    fun createBasicTask(
        source: AIGCWorkflowLegacyBasicInput<AigcCreationContext<Any?>>,
        isOfflineProcessing: Boolean = false,
        staticResultInfo: StaticWorkflowResultInfo = StaticWorkflowResultInfo(),
        archiveParams: CreationArchParams = CreationArchParams.DEFAULT,
        onBuild: Function2<TaskConfigBuilder, Any?, Unit> = { _, _ -> }
    ): WorkflowGraph {
        val creativeInfo: CreativeInfo = source.businessExtra.creativeInfo
        // isOfflineProcessing is forwarded as isImplicitProcessing, with implicitConfig fixed to
        // null and isOfflineOnly fixed to false.
        return WorkflowGraph.fromXr(
            ImagePreprocessAndHistoryInvoker(
                source = source,
                archiveParams = archiveParams,
                onBuild = onBuild,
                creativeInfo = creativeInfo,
                isImplicitProcessing = isOfflineProcessing,
                implicitConfig = null,
                isOfflineOnly = false,
                staticResultInfo = staticResultInfo
            )
        )
    }
}
