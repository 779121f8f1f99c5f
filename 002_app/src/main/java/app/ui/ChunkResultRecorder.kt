/*
 * Implements the handler by keeping a timestamped TimedChunk for each result added through
 * addResultAlt or addResult and passing that chunk to the listener. The other add call and
 * dispatch hand null to the listener and record nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

class ChunkResultRecorder : ChunkResultHandler2 {

    /**
     * Grows on every addResultAlt or addResult call and is emptied only by clear2; onComplete and
     * onCancel leave it untouched.
     */
    val results: MutableList<TimedChunk> = arrayListOf()

    override fun addTimedResult(
        result: MessageChunkResult?,
        message: Message,
        listeners: (TimedChunk?) -> Unit,
    ) {
        // The result is ignored and nothing is recorded, so this listener always receives null.
        listeners.invoke(null)
    }

    override fun addResultAlt(
        result: MessageChunkResult,
        message: Message,
        listener: MessageChunkHandler,
    ) {
        // The chunk carries the current wall-clock time in milliseconds, taken when the result is
        // added.
        val cip = TimedChunk(System.currentTimeMillis())
        results.add(cip)
        listener.invoke(cip)
    }

    override fun addResult(
        result: MessageChunkResult?,
        message: Message,
        listener: ChunkResultHandler,
    ) {
        val cip = TimedChunk(System.currentTimeMillis())
        results.add(cip)
        listener.invoke(cip)
    }

    override fun dispatch(listener: (TimedChunk?) -> Unit) {
        listener.invoke(null)
    }

    override fun onComplete() {
    }

    override fun onCancel() {
    }

    override fun clear2() {
        results.clear()
    }

}
