/*
 * Downloads a sticker image to a local file for the canvas, returning that file or the fetch
 * block's result. URLs carrying the secret-key marker skip straight to ImageFetchBlock under a
 * 15-second timeout. Other URLs get a GET over HttpURLConnection, streamed into a uniquely named
 * cache file with percent progress logged. If that yields no non-empty file, or throws an
 * Exception, the same timed ImageFetchBlock runs as a fallback, while non-Exception throwables
 * close the connection and propagate.
 */
package app.ui

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

internal suspend fun imageDownloadCoroutine(image: AiCanvasInput.Image, url: String): Any? {
    var localFile: Any? = null
    CanvasLogger.info("CanvasRemixSticker", "image download start: stickerId=" + image.stickerId + ", stickerType=" + image.stickerType + ", url=" + StickerImagePreparer.describeUrl(url) + ", private=" + url.contains("%%secretKey=", false))
    // Private URLs go straight to the fetch block; others are tried over plain HTTP first.
    if (url.contains("%%secretKey=", false)) {
        localFile = TimeoutUtils.runWithTimeout(15000L, ImageFetchBlock(url, AccountService2.getApplication().applicationContext, image, null))
    } else {
        val applicationContext = AccountService2.getApplication().applicationContext
        var connection: HttpURLConnection? = null
        try {
            connection = HttpInstrumentation.openConnection(EditTextUtils.openUrlConnection(URL(url), EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LXnLlC+e29/lOqGkvMgcIi5p7/A1NnDnZR1dCArlRYVBSIeRo/12mq1qMm74EE7vm/iayFuovPbTgNMsghJoHaeIxF6v615+CCXv/yIPAYyxBSzQ9DWlE4lCQXLLllze+GFosv8XoZ2ydjprJybtkEWTd9DSMknEiNv1Wv6TRtzJ3fpBikr6Jp0GDczfdlCi1LXTZ8gKQ0rvulsy1U3MZ22Ug5kat/Vle4i23BRmYkddEo4VaNw1fujA//YsRIrRreSlg1GZ6+d8GdkPfAbPZGdfmq4QV3UqN8e/P6v4Q+ew==", null))) as HttpURLConnection
            // Connecting waits up to 10 s and each read up to 15 s; redirects are followed so a
            // 3xx response ends at its target.
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            connection.instanceFollowRedirects = true
            connection.requestMethod = "GET"
            val responseCode = connection.responseCode
            // Only 2xx responses are saved; any other code leaves localFile null, which leads to
            // the fallback below.
            if (200 <= responseCode && responseCode < 300) {
                // The random UUID keeps concurrent downloads from sharing a cache file name.
                val file = LocalFile(ViewUtils.getCacheDir(applicationContext), "canvas_ref_" + UUID.randomUUID() + StickerImagePreparer.getFileSuffix(url))
                val headerField = connection.getHeaderField("Content-Length")
                // A missing or unparsable Content-Length becomes -1, which turns progress logging
                // off.
                val contentLength = if (headerField != null) LongParser.parseOrNull(headerField) ?: -1L else -1L
                var downloaded = 0L
                // Starting at -1 makes the first computed percentage, even 0, get logged.
                var lastProgress = -1
                connection.inputStream.use { inputStream ->
                    LocalFileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                            downloaded += read
                            // Progress is only reported when the server sent a usable length.
                            if (contentLength > 0L) {
                                // For example, 4096 of 8192 bytes gives 50; integer division
                                // rounds down, so 8191 of 8192 still gives 99.
                                var progress = (downloaded * 100 / contentLength).toInt()
                                // Clamped because the server may send more bytes than its stated
                                // length.
                                if (progress > 100) {
                                    progress = 100
                                }
                                // Logging only on a change gives at most one line per percent
                                // rather than one per 8 KB buffer.
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    CanvasLogger.info("CanvasRemixSticker", "image download progress: method=http, stickerId=" + image.stickerId + ", stickerType=" + image.stickerType + ", progress=" + progress + "%, downloaded=" + downloaded + '/' + contentLength)
                                }
                            }
                        }
                    }
                }
                // A zero-length file counts as failure and is removed so no empty file stays in
                // the cache.
                if (file.exists() && file.length() > 0L) {
                    CanvasLogger.info("CanvasRemixSticker", "image download success: method=http, stickerId=" + image.stickerId + ", stickerType=" + image.stickerType + ", fileSize=" + file.length())
                    localFile = file
                } else {
                    file.delete()
                }
            }
            connection.disconnect()
        } catch (e: Exception) {
            // The Exception is logged and not rethrown, so the fetch-block fallback still runs.
            CanvasLogger.warn("CanvasRemixSticker", "image download failed: method=http, stickerId=" + image.stickerId + ", stickerType=" + image.stickerType + ", error=" + e.message)
            if (connection != null) {
                connection.disconnect()
            }
        } catch (e: Throwable) {
            if (connection != null) {
                connection.disconnect()
            }
            throw e
        }
        // Fall back to the fetch block when the HTTP download produced nothing.
        if (localFile == null) {
            val applicationContext2 = AccountService2.getApplication().applicationContext
            // Whatever the timed fetch block returns is handed back as is, without the non-empty
            // check applied to the HTTP file.
            return TimeoutUtils.runWithTimeout(15000L, ImageFetchBlock(url, applicationContext2, image, null))
        }
    }
    return localFile
}
