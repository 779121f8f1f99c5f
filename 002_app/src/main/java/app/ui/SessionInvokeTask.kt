/*
 * Runs a feed session request: converts the current feed data, invokes the session with ONLINE
 * source, then notifies the start listener and the priority result listener, which gets that same
 * result, null when feedData is null.
 */
package app.ui

class SessionInvokeTask(
    val factoryMapKey: String,
    val feedSession: FeedSession<BaseFeedActivity?>,
    val startProgress: Int,
    val factoryResult: PriorityData?,
    val signal: PolicyEvent
) : () -> Unit {
    override fun invoke() {
        DebugReporter.report()
        val feedResult = feedSession.feedData?.toFactoryResult()
        feedSession.invoke(
            factoryMapKey, startProgress, InstanceSource.ONLINE, feedResult,
            factoryResult
        )
        feedSession.onRequestStartListener.invoke(signal)
        signal.priorityResultListener?.onFactoryResult(feedResult)
    }
}
