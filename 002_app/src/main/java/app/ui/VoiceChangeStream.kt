/*
 * Holds voice change stream state: an optional engine, start and destroy flags, buffered chunks
 * and a byte callback, plus a VAD handler built over this instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.vad.VADService

class VoiceChangeStream(val vadService: VADService) {
    var engine: VoiceStreamEngine? = null
    var started = false
    var destroyed = false
    val bufferSize = 105600
    var callback: (ByteArray) -> Unit = {}

    val pipeline = VadStreamHandler(this, vadService)

    val chunks = mutableListOf<ByteArray>()

    fun reset() {
        // When not started and the engine is idle and already destroyed, reset returns early,
        // leaving chunks and the callback untouched.
        if (!started) {
            val current = engine
            // Nothing left to release once an idle engine has been torn down
            if (current != null && !current.busy && current.destroyed) return
        }
        chunks.clear()
        started = false
        destroyed = false
        callback = {}
        engine?.let {
            it.setState(EngineState.STOPPED)
            it.recorder.setRecorderListener(null)
            // The destroyed flag makes the recorder get destroyed at most once per engine.
            if (!it.destroyed) {
                it.destroyed = true
                it.recorder.destory()
            }
        }
    }
}
