/*
 * Uploads an archive request's file through PovStorageUploader, failing with EMPTY_ARCHIVE and
 * null metrics when the request has no entries, and translating each storage error code into the
 * archive code of the same name.
 */
package app.ui

object PovArchiveUploader {
    suspend fun uploadArchive(request: ArchiveRequest): MetricsReporter4 {
        return try {
            when {
                request.entries.isEmpty() -> PovArchiveFailure(
                    reason = ArchiveErrorCode.EMPTY_ARCHIVE,
                    metrics = null
                )
                else -> when (val outcome = PovStorageUploader.upload(request.file)) {
                    is PovUploadSuccess -> FrameResult(
                        uri = outcome.uri,
                        metrics = outcome.metrics
                    )
                    is PovUploadFailure -> PovArchiveFailure(
                        reason = when (outcome.reason) {
                            UploadErrorCode.INVALID_FILE -> ArchiveErrorCode.INVALID_FILE
                            UploadErrorCode.AUTHORIZATION_FAILED -> ArchiveErrorCode.AUTHORIZATION_FAILED
                            UploadErrorCode.UPLOAD_FAILED -> ArchiveErrorCode.UPLOAD_FAILED
                            UploadErrorCode.INVALID_URI -> ArchiveErrorCode.INVALID_URI
                        },
                        metrics = outcome.metrics
                    )
                }
            }
        } finally {
            // Runs on every exit, including the empty case and thrown exceptions, and hands the
            // file's parent directory, not just the file, to deleteQuietly.
            request.file.parentFile?.deleteQuietly()
        }
    }
}
