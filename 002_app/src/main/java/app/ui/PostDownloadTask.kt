/*
 * Downloads imageUrl into the download directory taken from the application context, naming the
 * file from mediaId, inside one trace span.
 */
package app.ui

/**
 * Downloads a video into the application's download directory.
 */
suspend fun postDownloadTask(
    imageUrl: String,
    mediaId: String
): DownloadResult2 {
    TraceLogger.begin("VideoPostKt@9c9f.postDownload\$videoPath\$downloadResult\$1")
    val context = AppContextHolder6.context.applicationContext
    val downloadDir = ViewUtils.getDownloadDir(context).path
    val fileName = FileExtensions.fileNameFor(mediaId)
    // The result is returned as is, because unlike the other download tasks this one checks
    // neither status nor path.
    val result = MediaDownloader.download(imageUrl, downloadDir, fileName)
    TraceLogger.end("VideoPostKt@9c9f.postDownload\$videoPath\$downloadResult\$1")
    return result
}
