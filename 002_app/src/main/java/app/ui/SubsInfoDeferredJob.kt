/*
 * Queries goods for the session's names through the mapper's api. It dispatches a SubsInfoEvent
 * first, then reports success or failure with the start time, and finally returns the response's
 * data.
 */
package app.ui

class SubsInfoDeferredJob(
    private val request: PageSessionWithNames,
    private val action: ModelMapper
) {
    suspend fun run(): Deferred3? {
        TraceLogger.beginSection("RequestSubscriptionInfoAction@c210.perform\$2\$defer2\$1")
        val nameList = request.names
        // An empty name list returns null before any dispatch, query or report happens.
        if (nameList.isEmpty()) {
            TraceLogger.endSection("RequestSubscriptionInfoAction@c210.perform\$2\$defer2\$1")
            return null
        }
        val start = System.currentTimeMillis()
        val namesStr = request.names.toString()
        
        action.context.metric.dispatch(
            IapEvent(SubsInfoEvent) { namesStr }
        )
        
        // The exception is captured here so that report can record it, and then getOrThrow
        // rethrows it to the caller.
        val result = kotlin.runCatching {
             kotlin.run {
                 action.api.queryGoods(action.channel, request.names)
             }
        }
        if (result.isSuccess) {
            action.report(request.names.toString(), start, result.getOrNull(), null)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            action.report(request.names.toString(), start, null, exception)
        }
        val res = result.getOrThrow()
        return res.data.also {
            TraceLogger.endSection("RequestSubscriptionInfoAction@c210.perform\$2\$defer2\$1")
        }
    }
}
