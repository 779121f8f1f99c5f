/*
 * Makes the same LegacyInputHelper.imagePreprocessInputs call as ImagePreprocessInvoker, but it
 * requires a CreativeInfo, uses a caller-supplied ArtifactHandler and passes isImageWorkflow as it
 * is.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal class ImagePreprocessWithOptionsInvoker(
    private val creativeInfo: CreativeInfo,
    private val useImagePreprocess: Boolean,
    private val config: AIGCWorkflowImagePreprocessConfig,
    private val isImageWorkflow: Boolean,
    private val options: ArtifactHandler,
) : (WorkflowContext) -> List<NodeParmKeyValue> {
    override fun invoke(ctx: WorkflowContext): List<NodeParmKeyValue> {
        // Each item the helper hands to the callback is forwarded to the same options handler that
        // was passed in as an argument.
        return LegacyInputHelper.imagePreprocessInputs(ctx, creativeInfo, useImagePreprocess, config, isImageWorkflow, options) { options.handle(it) }
    }
}
