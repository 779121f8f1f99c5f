/*
 * Suspends while the given fetcher loads face fusion data with the supplied context.
 */
package app.ui

import android.content.Context

internal class AlbumFaceFusionLoadTask(private val fetcher: AlbumPhotoFetcher, private val context: Context) {
    suspend fun run() {
        fetcher.loadFaceFusion(context)
    }
}
