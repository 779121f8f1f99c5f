package app.ui

import android.content.Context

/**
 * Returns a local path of the video for sharing in a direct message, using a cached
 * file when one is available and downloading it otherwise; null when none is usable.
 */
suspend fun prepareVideoForDmTask(
    context: Context,
    imageUrl: String,
    mediaId: String,
    withoutCopyright: Boolean
): String? {
    TraceLogger.begin("TakoShareKt@9b2.prepareVideoForDm\$2")
    // Check cache
    val cached = CoroutineLauncher.withContext(Dispatchers2.io, ImageLoadInfoTask(context, imageUrl, null)) as String?
    val cachedValid = cached != null && cached.length != 0 && run {
        val f = LocalFile(cached)
        f.exists() && f.length() > 0
    }
    // Download if needed
    val videoPath = if (!cachedValid) {
        val dest = ViewUtils.getDownloadDir(context).path
        val fileName = FileExtensions.fileNameFor(imageUrl)
        val dl = MediaDownloader.download(mediaId, dest, fileName)
        // A status other than 1, a null path or an empty or missing file all yield null.
        if (dl.status == 1) { val p = dl.path; if (p != null) { val f = LocalFile(p); if (f.exists() && f.length() > 0) p else null } else null } else null
    } else cached
    if (videoPath == null || videoPath.length == 0) { TraceLogger.end("TakoShareKt@9b2.prepareVideoForDm\$2"); return null }
    // When the flag is false the path returns at once, without waiting on the C2PA SDK.
    if (!withoutCopyright) { TraceLogger.end("TakoShareKt@9b2.prepareVideoForDm\$2"); return videoPath }
    // failures here are ignored
    try { C2PAHelper.waitForSdkReady(videoPath) } catch (t: Throwable) { }
    TraceLogger.end("TakoShareKt@9b2.prepareVideoForDm\$2")
    return videoPath
}
