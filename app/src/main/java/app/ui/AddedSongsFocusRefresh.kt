/*
 * Waits 200 ms, then, if the assem has queued songs, applies a copy of them to its view model
 * through an AddedSongsListBuilder and empties the queue.
 */
package app.ui

import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem
import kotlinx.coroutines.delay

suspend fun AddedSongsFocusRefresh(assem: AddedSongsListAssem) {
    TraceLogger.begin("AddedSongsListAssem@a434.onWindowFocusChanged$1")
    delay(200L)
    if (!assem.pending.isEmpty()) {
        val viewModel = assem.viewModel
        // toList makes a new list, so clearing pending afterwards does not empty the list the
        // builder received.
        var snapshot = assem.pending.toList()
        viewModel.withState(AddedSongsListBuilder(snapshot, viewModel))
        assem.pending.clear()
    }
    TraceLogger.end("AddedSongsListAssem@a434.onWindowFocusChanged$1")
}
