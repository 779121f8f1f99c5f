/*
 * Flow body that suspends until the deferred result completes and then emits that single result to
 * the collector, inside a trace section.
 */
package app.ui

import kotlin.Unit

class PostMessageActionCollector(
  val flow: Deferred<Result2<Unit>>,
) : suspend (FlowCollector<Result2<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<Unit>>) {
        TraceLogger.beginSection("AiChatGenerateService@c920.postMessageAction${'$'}1")
        collector.emit(flow.await())
        TraceLogger.endSection("AiChatGenerateService@c920.postMessageAction${'$'}1")
    }
}
