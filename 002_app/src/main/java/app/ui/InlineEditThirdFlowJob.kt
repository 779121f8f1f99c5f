/*
 * Collects the edit state's thirdFlow through an InlineEditCollector tagged with branch 26, the
 * same collector type as the first flow.
 */
package app.ui

import Y.InlineEditCollector

/**
 * ImageDetailInputManager 方法：ensureInlineEditSubscriptions（第三个 collect）
 */
internal class InlineEditThirdFlowJob(
    private val inputManager: ContentPreviewPage,
) {
    suspend fun run() {
        TraceLogger.beginSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$3\$1")
        // 第二个参数为收集器的分支编号
        inputManager.editState.thirdFlow.collect(InlineEditCollector(inputManager, 26))
        // Runs only after collect returns, so the trace section spans the collection.
        TraceLogger.endSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$3\$1")
    }
}
