/*
 * Configures a legacy basic task when invoked with a TaskConfigBuilder. It sets the task config
 * from source and archiveParams, registers a history callback, and adds an
 * ImagePreprocessWithOptionsInvoker built from the stored options. It calls onBuild last, so the
 * caller sees all of that already applied.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/** 旧入参任务配置：应用配置、注册回调、添加图片预处理节点，最后回调 onBuild */
internal class ImagePreprocessAndHistoryInvoker(
    private val source: AIGCWorkflowLegacyBasicInput<AigcCreationContext<Any?>>,
    private val archiveParams: CreationArchParams,
    private val onBuild: (TaskConfigBuilder, Any?) -> Unit,
    private val creativeInfo: CreativeInfo,
    private val isImplicitProcessing: Boolean,
    private val implicitConfig: AIGCWorkflowImagePreprocessConfig?,
    private val isOfflineOnly: Boolean,
    private val staticResultInfo: StaticWorkflowResultInfo
) : (TaskConfigBuilder) -> Unit {
    override fun invoke(builder: TaskConfigBuilder) {
        // The builder's sceneKey serves as the creation id for the history callback.
        val creationId = builder.sceneKey
        LegacyInputHelper.applyConfig(builder, source, archiveParams)
        builder.addCallback(AigcHistoryHandlerHelper(source, creationId))
        builder.addNode(
            ImagePreprocessWithOptionsInvoker(
                creativeInfo = creativeInfo,
                isImplicitProcessing = isImplicitProcessing,
                implicitConfig = implicitConfig,
                isOfflineOnly = isOfflineOnly,
                staticResultInfo = staticResultInfo
            )
        )
        // onBuild receives only the context id from businessExtra, not the whole source.
        onBuild(builder, source.businessExtra.contextId)
    }
}
