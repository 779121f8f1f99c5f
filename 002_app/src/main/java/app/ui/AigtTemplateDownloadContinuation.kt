/*
 * Emits one starting progress pair, zero and null, into the caller's flow collector, between begin
 * and end trace markers.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * AIGT 模板（带音乐）下载流程：发射初始进度 (0, null)。
 */
internal suspend fun AigtTemplateDownloadContinuation(collector: FlowCollector<Pair<Int, Any?>>) {
    TraceLogger.begin("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic\$2\$2")
    collector.emit(Pair(0, null))
    TraceLogger.end("AIGTAssetDownloader@3849.aigtTemplateDownloadWithMusic\$2\$2")
}
