/*
 * Consumer that ignores its result and only logs inside a trace section.
 */
package app.ui

object UpdateCustomTopicsConsumer : Consumer2<Any> {
    override fun accept(result: Any?) {
        TraceSection.begin("ExploreTopicFeedApi@fc3e.updateCustomTopics\$2")
        ExploreLogger.d("ExploreTopicFeedApi") { "updateCustomTopics" }
        TraceSection.end("ExploreTopicFeedApi@fc3e.updateCustomTopics\$2")
    }
}
