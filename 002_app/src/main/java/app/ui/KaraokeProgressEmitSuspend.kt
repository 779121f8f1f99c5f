/*
 * Emits the current song progress, wrapped in a progress action, into the view model's song list
 * channel inside a named trace section.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun karaokeProgressEmitSuspend(model: KaraokeViewModel, currentSongProgress: Long) {
    TraceLogger.beginSection("KaraokeViewModel@e9e0.songListManager${'$'}2${'$'}1${'$'}1\$onProgress${'$'}1")
    model.songListChannel.emit(ProgressEmitAction(currentSongProgress));
    return TraceLogger.endSection("KaraokeViewModel@e9e0.songListManager${'$'}2${'$'}1${'$'}1\$onProgress${'$'}1");
}
