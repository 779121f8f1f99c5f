/*
 * Publish task that does no processing of its own. On bind it stores the callback and binds the
 * base task. It then marks a SynthetiseResult with a fixed image synthesis result, reports that
 * result as successful and complete, and posts an empty PublishMessage to all log scopes. With a
 * negative FeatureFlags52.mode the result comes from a lazy holder; otherwise it is created on
 * first bind and cached.
 */
package app.ui

import X._02td
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult

class TextPublishTask : BasePublishTask(null) {
    val lazyMode = FeatureFlags52.mode
    val lazyResult = if (lazyMode < 0) {
        LazyFactory.create { SynthetiseResult() }
    } else null
    var synthetiseResult: SynthetiseResult? = null
    var dispatcher: TaskCallback2? = null

    override fun bind(publisher: EditModelContainerList, callback: TaskCallback2) {
        dispatcher = callback
        super.bind(publisher, callback)
        val synthResult: SynthetiseResult = if (lazyMode < 0) {
            lazyResult!!.value as SynthetiseResult
        } else {
            synthetiseResult ?: SynthetiseResult().also { synthetiseResult = it }
        }
        synthResult.imageSynthesisResult = _02td.INSTANCE
        val resultDispatcher = dispatcher
        // Both branches return the object marked above, so the callback receives the result that
        // was just filled in.
        resultDispatcher?.succeed(if (lazyMode < 0) {
            lazyResult!!.value
        } else {
            synthetiseResult ?: SynthetiseResult().also { synthetiseResult = it }
        }, true)
        val messageDispatcher = dispatcher
        messageDispatcher?.onResult(PublishMessage(""), LogScope.ALL)
    }
}
