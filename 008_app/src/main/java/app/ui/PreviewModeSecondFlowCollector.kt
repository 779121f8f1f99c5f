/*
 * Works like PreviewModeFlowCollector but hands each value of the flow to a
 * PreviewModeSecondCollector built from the calling scope and handler, suspending until the flow
 * completes inside its own trace section.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.PreviewModeSecondFlowCollector(flow: Flow<T>, handler: TTPreviewModeHandler) {
    TraceLogger.beginSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$2\$1")
    flow.collect(PreviewModeSecondCollector(this, handler))
    TraceLogger.endSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$2\$1")
}
