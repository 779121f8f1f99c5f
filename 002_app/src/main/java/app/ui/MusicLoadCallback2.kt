/*
 * Finishes a music fetch: on error or success it cancels the pending runnable on the handler and
 * then runs the callback; on a non-null success it first copies lyrics and preview start time onto
 * the given Music.
 */
package app.ui

import android.os.Handler
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.Music
import kotlin.jvm.internal.Ref

/** Music fetch callback that cancels the pending runnable, applies lyrics and preview start time, then continues. */
class MusicLoadCallback2(
    handler: BPEAHandler,
    @JvmField val pendingRunnable: Ref.ObjectRef<Runnable>,
    @JvmField val music: Music,
    @JvmField val callback: () -> Unit
) : MusicFetchCallback2 {
    @JvmField val handler: Handler = handler

    override fun onError(e: java.lang.Exception) {
        handler.removeCallbacks(pendingRunnable.element)
        callback()
    }

    override fun onSuccess(avMusic: AVMusic?) {
        handler.removeCallbacks(pendingRunnable.element)
        if (avMusic != null) {
            val lyrics = avMusic.getLyrics()
            // Null or empty lyrics keep the Music's current lyrics, while the preview start time
            // is copied anyway.
            if (lyrics != null && !lyrics.isEmpty()) {
                music.setLyrics(lyrics)
            }
            music.setPreviewStartTime(avMusic.getPreviewStartTime())
        }
        callback()
    }
}
