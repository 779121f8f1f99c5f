/*
 * Logs failures of the custom-topic update request as an error map, wrapped in trace begin and end
 * markers.
 */
package app.ui

class ExploreTopicUpdateErrorHandler<T> : Consumer2<Throwable> {

    companion object {
        @JvmField
        val INSTANCE: ExploreTopicUpdateErrorHandler<Any?> = ExploreTopicUpdateErrorHandler()
    }

    /**
     * The throwable is mapped together with the request path before logging; nothing is rethrown.
     */
    override fun accept(t: Throwable) {
        TraceLogger.begin("ExploreTopicFeedApi@fc3e.updateCustomTopics\$1")
        val errorMap: Map<String, String> = ErrorMapper.toErrorMap("/tiktok/feed/explore/custom/topic/update/v1", t)
        ExploreLogger.log("ExploreTopicFeedApi") { "updateCustomTopics failed: $errorMap" }
        TraceLogger.end("ExploreTopicFeedApi@fc3e.updateCustomTopics\$1")
    }
}
