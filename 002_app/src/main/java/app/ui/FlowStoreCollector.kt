/*
 * For each item received on the store's channel, runs handleNext; cancellation propagates, while
 * any other failure is rethrown in a new coroutine on the store's scope so the loop keeps
 * collecting.
 */
package app.ui

import java.util.concurrent.CancellationException

suspend fun collectFlowStore(store: FlowSource<Any?>) {
    TraceLogger.begin("FlowStore@573a.<init>\$1")
    val it = store.channel.iterator()
    while (it.hasNext()) {
        it.next()
        try {
            store.handleNext()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // hand the failure to a separate coroutine in the store's scope
            CoroutineLauncher.launch(store.scope, CoroutineContexts.errorHandler, null) {
                throw t
            }
        }
    }
    TraceLogger.end("FlowStore@573a.<init>\$1")
}
