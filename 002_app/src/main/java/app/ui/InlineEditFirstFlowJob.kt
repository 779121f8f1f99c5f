/*
 * Collects the edit state's inlineEditFlow, passing each value to an InlineEditCollector tagged
 * with branch 25.
 */
package app.ui

import Y.InlineEditCollector

/**
 * ImageDetailInputManager 方法：ensureInlineEditSubscriptions（第一个 collect）
 */
internal class InlineEditFirstFlowJob(
    private val inputManager: ContentPreviewPage,
) {
    suspend fun run() {
        TraceLogger.beginSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$1\$1")
        // 第二个参数为收集器的分支编号
        inputManager.editState.inlineEditFlow.collect(InlineEditCollector(inputManager, 25))
        // Runs only after collect returns, so the trace section spans the whole collection.
        TraceLogger.endSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$1\$1")
    }
}
