/*
 * Downloads every node's resource concurrently on the IO dispatcher within the caller's scope,
 * returning node-path pairs in input order once all finish.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun resourceResults(
    scope: CoroutineScope,
    nodes: List<NLEResourceNode>,
    downloader: MediaDownloader2,
    context: Context
): List<Pair<NLEResourceNode, String?>> = nodes.map { node ->
    scope.async(Dispatchers.IO) {
        downloadNodeResource(node, downloader, context)
    }
}.awaitAll()
