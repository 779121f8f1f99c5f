/*
 * Implements the handler without storing anything. Every add and dispatch call invokes its
 * listener with null at once and ignores the result and the message. The completion, cancellation
 * and clear hooks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

class ImmediateChunkCallbacks : ChunkResultHandler2 {

    override fun addTimedResult(
        result: MessageChunkResult?,
        message: Message,
        listeners: (TimedChunk?) -> Unit,
    ) {
        listeners.invoke(null)
    }

    override fun addResultAlt(
        result: MessageChunkResult,
        message: Message,
        listener: MessageChunkHandler,
    ) {
        // Unlike ChunkResultRecorder, this creates no TimedChunk, so listeners here never receive
        // a timestamp.
        listener.invoke(null)
    }

    override fun addResult(
        result: MessageChunkResult?,
        message: Message,
        listener: ChunkResultHandler,
    ) {
        listener.invoke(null)
    }

    override fun dispatch(listener: (TimedChunk?) -> Unit) {
        listener.invoke(null)
    }

    override fun onComplete() {
    }

    override fun onCancel() {
    }

    override fun clear2() {
    }

}
