/*
 * Runs snapshot.repair() on the IO dispatcher between trace markers, suspending the caller until
 * the repair returns.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 在 [IoDispatcher.context] 上修复预构建的草稿快照。
 */
suspend fun repairPrebuiltSnapshot(
    alreadyRepaired: RepairedFlag,
    snapshot: SnapshotRepairer
) {
    TraceLogger.begin("AIChatEditorEditPageLauncher@d3cb.tryConsumePrebuiltSnapshot\$editModel\$1\$1\$repairResult\$1")
    // 修复快照
    withContext(IoDispatcher.context()) { snapshot.repair() }
    // Reached only after withContext returns.
    TraceLogger.end("AIChatEditorEditPageLauncher@d3cb.tryConsumePrebuiltSnapshot\$editModel\$1\$1\$repairResult\$1")
}
