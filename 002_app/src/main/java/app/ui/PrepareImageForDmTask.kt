package app.ui

import android.content.Context

/**
 * Downloads an image for sharing in a direct message and returns its local path,
 * or null when the download or the resulting file is not usable.
 */
suspend fun prepareImageForDmTask(
    mediaId: String,
    context: Context,
    imageUrl: String,
    withoutCopyright: Boolean
): String? {
    TraceLogger.begin("TakoShareKt@9b2.prepareImageForDm\$2")
    val dmDir = ViewUtils.getDownloadDir(context).path
    // The local name is tako_dm_img_, then the URL-derived name, then .jpg.
    val localOut = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("tako_dm_img_").append(FileExtensions.fileNameFor(imageUrl)).append(".jpg"))
    val download = MediaDownloader.download(mediaId, dmDir, localOut)
    // Only status 1 counts as success, and every early return closes the trace span first.
    if (download.status != 1) { TraceLogger.end("TakoShareKt@9b2.prepareImageForDm\$2"); return null }
    val imagePath = download.path
    if (imagePath == null || imagePath.length == 0) { TraceLogger.end("TakoShareKt@9b2.prepareImageForDm\$2"); return null }
    val localFile = LocalFile(imagePath)
    // An existing but zero-length file is treated as a failed download.
    if (!localFile.exists() || localFile.length() <= 0) { TraceLogger.end("TakoShareKt@9b2.prepareImageForDm\$2"); return null }
    // failures here are ignored
    if (withoutCopyright) { try { C2PAHelper.waitForSdkReady(imagePath) } catch (t: Throwable) { } }
    TraceLogger.end("TakoShareKt@9b2.prepareImageForDm\$2")
    return imagePath
}
