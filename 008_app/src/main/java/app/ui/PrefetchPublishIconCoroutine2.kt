/*
 * Downloads the icon at url to a local file, then passes that path with key to
 * PrefetchPublishIconCoroutine on the main thread. When no usable file results, it only writes a
 * debug log.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用：预拉取发布图标。
 *
 * 详细说明：按url下载图标并得到本地路径；路径为空或文件不存在时记录失败日志，
 * 否则切到主线程交由PrefetchPublishIconCoroutine处理。
 */
internal class PrefetchPublishIconCoroutine2(
    private val viewModel: AIGESessionViewModel,
    private val url: String,
    private val key: String
) {
    suspend fun run() {
        TraceLogger.begin("AIGESessionViewModel@da8a.prefetchPublishIcon\$1")
        // runCatching turns any download exception into null, so a thrown error takes the same
        // failure branch as an empty path.
        val path = runCatching { IconDownloader.download(IconLoader2.DEFAULT, url) }
            .getOrNull()
        if (path.isNullOrEmpty() || !File(path).exists()) {
            if (DebugToastLog.isEnabled()) {
                DebugToastLog.log(
                    "prefetchPublishIcon failed",
                    "url=$url path=${path.orEmpty()}"
                )
            }
        } else {
            // Main.immediate runs the block at once when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                PrefetchPublishIconCoroutine(viewModel, path, key).run()
            }
        }
        TraceLogger.end("AIGESessionViewModel@da8a.prefetchPublishIcon\$1")
    }
}
