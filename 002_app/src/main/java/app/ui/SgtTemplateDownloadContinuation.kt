/*
 * Emits one starting progress pair, zero and null, into the caller's flow collector, between begin
 * and end trace markers.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * SGT 模板（带音乐）下载流程：发射初始进度 (0, null)。
 */
internal suspend fun SgtTemplateDownloadContinuation(collector: FlowCollector<Pair<Int, Any?>>) {
    TraceLogger.begin("SGTAssetDownloader@5d0a.sgtTemplateDownloadWithMusic\$2\$2")
    collector.emit(Pair(0, null))
    TraceLogger.end("SGTAssetDownloader@5d0a.sgtTemplateDownloadWithMusic\$2\$2")
}
