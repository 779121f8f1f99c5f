package app.ui

import android.content.Context

/**
 * Downloads a video and returns its path when the saved file passes validation;
 * otherwise runs the fallback task and returns null.
 */
suspend fun saveVideoPathTask(
    imageUrl: String,
    withoutCopyright: String,
    imageUri: String,
    context: Context,
    mediaId: String
): String? {
    TraceLogger.begin("VideoSaveKt@32a8.saveVideo\$videoPath\$1")
    val downloadResult = MediaDownloader.download(imageUrl, withoutCopyright, imageUri)
    if (downloadResult.status == 1) {
        val path = downloadResult.path
        if (path != null && path.length != 0) {
            val file = LocalFile(path)
            // Validation runs on the IO dispatcher, and only a path that passes it is returned.
            val validated = CoroutineLauncher.withContext(
                Dispatchers2.io,
                VideoValidator(file, null)
            ) as Boolean
            if (validated) {
                TraceLogger.end("VideoSaveKt@32a8.saveVideo\$videoPath\$1")
                return path
            }
        }
    }
    // fallback
    CoroutineLauncher.withContext(Dispatchers2.io, VideoLoadInfoTask(context, mediaId, null))
    TraceLogger.end("VideoSaveKt@32a8.saveVideo\$videoPath\$1")
    return null
}
