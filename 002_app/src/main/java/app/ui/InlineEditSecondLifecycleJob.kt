/*
 * Ties the second inline-edit collection to the lifecycle: each time the owner reaches STARTED, a
 * fresh InlineEditSecondFlowJob collects favouriteFlow, and it is cancelled below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * ImageDetailInputManager 方法：ensureInlineEditSubscriptions（第二个订阅）
 */
internal class InlineEditSecondLifecycleJob(
    private val lifecycleOwner: LifecycleOwner,
    private val inputManager: ContentPreviewPage,
) {
    suspend fun run() {
        TraceLogger.beginSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$2")
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InlineEditSecondFlowJob(inputManager).run()
        }
        // Reached only after repeatOnLifecycle returns, which happens once the lifecycle is
        // destroyed.
        TraceLogger.endSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$2")
    }
}
