/*
 * Collects the edit state's favouriteFlow, passing each value to an InlineEditFavouriteCollector
 * tagged with branch 88.
 */
package app.ui

import Y.InlineEditFavouriteCollector

/**
 * ImageDetailInputManager 方法：ensureInlineEditSubscriptions（第二个 collect）
 */
internal class InlineEditSecondFlowJob(
    private val inputManager: ContentPreviewPage,
) {
    suspend fun run() {
        TraceLogger.beginSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$2\$1")
        // 第二个参数为收集器的分支编号
        inputManager.editState.favouriteFlow.collect(InlineEditFavouriteCollector(inputManager, 88))
        // Runs only after collect returns, so the trace section covers the whole collection.
        TraceLogger.endSection("ImageDetailInputManager@c21b.ensureInlineEditSubscriptions\$2\$1")
    }
}
