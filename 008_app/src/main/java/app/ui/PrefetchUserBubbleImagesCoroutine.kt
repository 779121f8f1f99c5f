/*
 * Finds a local image for cacheKey, first from BubbleImageCache and otherwise by downloading
 * media.url, then passes the path to PrefetchUserBubbleImageCoroutine on the main thread. A miss
 * is only logged.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用：预取用户气泡图像。
 *
 * 详细说明：优先使用BubbleImageCache中已有的本地路径，没有时按media.url下载；
 * 得到存在的文件后切到主线程交由PrefetchUserBubbleImageCoroutine处理，否则记录未命中日志。
 */
internal class PrefetchUserBubbleImagesCoroutine(
    private val cacheKey: String,
    private val media: AigeMedia
) {
    suspend fun run() {
        TraceLogger.begin("AIGESessionViewModel@da8a.prefetchUserBubbleImages\$1")
        // The download runs only when the cache returns null and media.url is non-empty. A
        // non-null cached path is used as it is, so if that file is gone the check below reports a
        // miss without downloading.
        val cachedImages = BubbleImageCache.getCachedPath(cacheKey)
            ?: media.url?.takeIf { it.isNotEmpty() }?.let { url ->
                runCatching { IconDownloader.download(IconLoader2.DEFAULT, url) }.getOrNull()
            }
        if (cachedImages.isNullOrEmpty() || !File(cachedImages).exists()) {
            if (DebugToastLog.isEnabled()) {
                DebugToastLog.log(
                    "prefetchUserBubbleImages miss",
                    "uri=$cacheKey url=${media.url.orEmpty()}"
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                PrefetchUserBubbleImageCoroutine(cacheKey, cachedImages).run()
            }
        }
        TraceLogger.end("AIGESessionViewModel@da8a.prefetchUserBubbleImages\$1")
    }
}
