/*
 * Runs the image upload step by delegating to uploadImages, returning its Boolean.
 */
package app.ui

internal suspend fun AICreationMultiResourceUploadTask.runImageUpload(urls: List<String>): Boolean {
    return uploadImages(urls)
}
