/*
 * Runs one AI video preload request as a suspend block inside a begin/end trace section, then
 * reports the outcome with the identifiers captured at construction. Any exception from the
 * request is swallowed and turns into a null result.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.tako.aivideo.detail.repo.TakoAIVideoResponse
import kotlinx.coroutines.CoroutineScope

/** 预加载 AI 视频，失败时返回 null，并上报视频数量与耗时。 */
internal class AiVideoPreloadJob(
    private val sceneId: String,
    private val pageId: String,
    private val groupId: String,
    private val source: String,
    private val enterFrom: String,
) : (suspend CoroutineScope.() -> TakoAIVideoResponse?) {
    override suspend fun invoke(coroutineScope: CoroutineScope): TakoAIVideoResponse? {
        TraceLogger.begin("TakoAIVideoPreloadCache@2fdb.preloadIfNeeded\$1\$3")
        val startMs = SystemClock.elapsedRealtime()
        val response = runCatching {
            AiVideoRepository().api.requestVideos()
        }.getOrNull()
        // Clamped at zero so the reported duration is never negative.
        val elapsed = (SystemClock.elapsedRealtime() - startMs).coerceAtLeast(0L)
        // A failed request and an empty list both report a count of 0.
        val videoCount = response?.awemeList?.size ?: 0
        EventReporter39.reportPreload(
            videoCount,
            elapsed,
            sceneId,
            pageId,
            groupId,
            source,
            enterFrom,
        )
        TraceLogger.end("TakoAIVideoPreloadCache@2fdb.preloadIfNeeded\$1\$3")
        return response
    }
}
