/*
 * Declares a handler that takes chunk results for a message and reports them to a listener, plus a
 * bare dispatch and hooks for completion, cancellation and clearing; each implementation decides
 * what gets recorded.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

interface ChunkResultHandler2 {

    fun addTimedResult(
        result: MessageChunkResult?,
        message: Message,
        listeners: (TimedChunk?) -> Unit,
    )

    fun addResultAlt(result: MessageChunkResult, message: Message, listener: MessageChunkHandler)

    fun addResult(result: MessageChunkResult?, message: Message, listener: ChunkResultHandler)

    fun dispatch(listener: (TimedChunk?) -> Unit)

    fun onComplete()

    fun onCancel()

    fun clear2()
}
