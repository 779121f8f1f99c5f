/*
 * Runs a video upload of the given paths through the upload node, placing begin and end trace
 * markers around the call. It returns whatever uploadArchVideos returns.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig
import kotlin.jvm.internal.AwS114S0101000_31_I1

class VideoUploadTaskCoroutine(
    private val uploadNode: WorkflowUploadNode,
    private val uploadConfig: WorkflowNodeRuntime<AIGCWorkflowUploadConfig>,
    private val paths: List<String>,
    private val listener: ProgressTracker?,
    private val retries: Int
) {
    suspend fun run(): Any? {
        TraceLogger.begin("AIGCWorkflowUploadNode@a90a.run\$videoUploadTask\$1")
        // With no listener, uploadArchVideos receives null rather than a wrapper.
        val listenerArg = listener?.let { AwS114S0101000_31_I1(it, retries, 11) }
        val result = uploadNode.uploadArchVideos(uploadConfig, paths, listenerArg)
        TraceLogger.end("AIGCWorkflowUploadNode@a90a.run\$videoUploadTask\$1")
        return result
    }
}
