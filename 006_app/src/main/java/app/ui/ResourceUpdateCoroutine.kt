/*
 * Downloads resources for all nodes under a supervisor scope, then points each node at its
 * downloaded file when the path passes validation against the node's resource id.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.ResourceUtil
import kotlinx.coroutines.supervisorScope

internal suspend fun updateResources(
    nodes: List<NLEResourceNode>,
    downloader: MediaDownloader2,
    context: Context
) {
    val results = supervisorScope {
        resourceResults(this, nodes, downloader, context)
    }
    results.forEach { (node, path) ->
        val resId = runCatching { node.resourceId }.getOrNull()
        // A null path, or one the check rejects, leaves the node untouched; a failing resourceId
        // read passes null to the check.
        val normalizedPath = path?.takeIf { MediaDownloader2.isValidResourcePath(resId, it) }
        if (normalizedPath != null) {
            // Fall back to setting the file directly when the update fails
            runCatching { ResourceUtil.updateResourceFile(node, normalizedPath) }
                .onFailure { runCatching { node.resourceFile = normalizedPath } }
        }
    }
}
