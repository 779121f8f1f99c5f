/*
 * Fetches album photos through the repository's photo fetcher inside a trace span, and skips the
 * fetch when the repository has no context.
 */
package app.ui

internal suspend fun AlbumPickerFetchPhotoContinuation(repository: AlbumPickerRepository) {
    TraceLogger.begin("AlbumPickerRepo@7798.fetchAlbumPhoto$1")
    val ctx = repository.context
    if (ctx != null) {
        val fetcher = repository.photoFetcher()
        fetcher.fetchPhotos(ctx)
    }
    TraceLogger.end("AlbumPickerRepo@7798.fetchAlbumPhoto$1")
}
