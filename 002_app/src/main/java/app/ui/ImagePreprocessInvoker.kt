/*
 * Turns a WorkflowContext into image-preprocess node parameters by passing the held settings, a
 * fresh ArtifactHandler(0) and an empty per-item callback to
 * LegacyInputHelper.imagePreprocessInputs.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

internal class ImagePreprocessInvoker(
    private val creativeInfo: CreativeInfo?,
    private val useImagePreprocess: Boolean,
    private val config: AIGCWorkflowImagePreprocessConfig,
    private val isImageWorkflow: Boolean,
) : (WorkflowContext) -> List<NodeParmKeyValue> {
    override fun invoke(ctx: WorkflowContext): List<NodeParmKeyValue> {
        // The workflow flag is passed negated here, whereas ImagePreprocessWithOptionsInvoker
        // passes it unchanged.
        return LegacyInputHelper.imagePreprocessInputs(ctx, creativeInfo, useImagePreprocess, config, !isImageWorkflow, ArtifactHandler(0)) { }
    }
}
