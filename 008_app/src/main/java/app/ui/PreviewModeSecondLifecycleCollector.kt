/*
 * Binds the second preview-mode collection to the owner's lifecycle:
 * PreviewModeSecondFlowCollector starts again each time the given state is reached and is
 * cancelled when the owner falls below it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.PreviewModeSecondLifecycleCollector(state: Lifecycle.State, flow: Flow<T>, handler: TTPreviewModeHandler) {
    TraceLogger.beginSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$2")
    // This returns only once the lifecycle is destroyed.
    repeatOnLifecycle(state) {
        PreviewModeSecondFlowCollector(flow, handler)
    }
    TraceLogger.endSection("TTPreviewModeHandler@bae4.initPreviewModeEnv\$\$inlined\$launchAndCollectIn\$default\$2")
}
