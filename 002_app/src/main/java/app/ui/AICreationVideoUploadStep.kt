/*
 * Runs the video upload step by delegating to uploadVideos, returning its Boolean.
 */
package app.ui

internal suspend fun AICreationMultiResourceUploadTask.runVideoUpload(urls: List<String>): Boolean {
    return uploadVideos(urls)
}
