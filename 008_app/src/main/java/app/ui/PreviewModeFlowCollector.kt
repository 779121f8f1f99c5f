/*
 * Collects the flow inside the calling scope, passing each value to a PreviewModeCollector built
 * from that scope and the handler, and suspends until the flow completes, between trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.PreviewModeFlowCollector(flow: Flow<T>, handler: TTPreviewModeHandler) {
    TraceLogger.beginSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(PreviewModeCollector(this, handler))
    TraceLogger.endSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
