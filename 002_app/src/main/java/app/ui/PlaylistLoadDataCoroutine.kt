/*
 * Runs the service's playlist load, then invokes the optional completion callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

internal suspend fun PlaylistAutoPlayNextController.loadPlaylistData(
    aweme: Aweme,
    onDone: (() -> Unit)?,
) {
    getPlayNextService()?.loadPlaylist(aweme)
    onDone?.invoke()
}
