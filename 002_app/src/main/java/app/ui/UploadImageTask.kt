/*
 * Runs one upload of image paths through the owner's uploadAvatarImages between matching trace
 * markers. The optional tracker is turned into a percent callback that also passes maxRetries, and
 * the upload result is returned as is.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig

class UploadImageTask(
    private val owner: WorkflowUploadNode,
    private val config: WorkflowNodeRuntime<AIGCWorkflowUploadConfig>,
    private val imagePaths: List<String>,
    private val progressCallback: ProgressTracker?,
    private val maxRetries: Int
) {
    suspend fun upload(): Any? {
        TraceLogger.begin("AIGCWorkflowUploadNode@a90a.run\$imageUploadTask\$1")
        val progress = progressCallback?.let { tracker -> { percent: Int -> tracker.update(maxRetries, percent) } }
        val result = owner.uploadAvatarImages(config, imagePaths, progress)
        TraceLogger.end("AIGCWorkflowUploadNode@a90a.run\$imageUploadTask\$1")
        return result
    }
}
