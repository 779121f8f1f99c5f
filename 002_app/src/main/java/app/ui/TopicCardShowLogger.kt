/*
 * Runnable that reports one topic-card impression as the ttexp_topic_card_show event. The report
 * holds the ids and names of the first four topics, the entry point, the card position and index,
 * the first-screen flag, the request id and the session's first-refresh flag. run() wraps the
 * logging in a trace section and rethrows only the errors the filter does not suppress.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct

class TopicCardShowLogger(
    val cardIndex: Int,
    val cardPosition: String?,
    val isFirstScreen: Boolean?,
    val requestId: String?,
    val topics: List<ExploreCustomTopicStruct>
) : Runnable {
    fun logTopicCardShow() {
        val builder = ParamBuilder()
        // Indices 0 to 3 are read without checks, so topics is expected to hold at least four
        // entries.
        builder.putObject(ListProtector.get(topics, 0).topicId, "position1_topic_id")
        builder.putObject(ListProtector.get(topics, 1).topicId, "position2_topic_id")
        builder.putObject(ListProtector.get(topics, 2).topicId, "position3_topic_id")
        builder.putObject(ListProtector.get(topics, 3).topicId, "position4_topic_id")
        builder.putEncoded("position1_topic_name", ListProtector.get(topics, 0).topicName)
        builder.putEncoded("position2_topic_name", ListProtector.get(topics, 1).topicName)
        builder.putEncoded("position3_topic_name", ListProtector.get(topics, 2).topicName)
        builder.putEncoded("position4_topic_name", ListProtector.get(topics, 3).topicName)
        builder.putEncoded("enter_from", "homepage_explore")
        builder.putEncoded("card_position", cardPosition)
        builder.putInt(cardIndex, "card_index")
        // Only an explicit TRUE gives 1; both false and null are reported as 0.
        builder.putInt(if (java.lang.Boolean.TRUE.equals(isFirstScreen)) 1 else 0, "is_first_screen")
        builder.putEncoded("request_id", requestId)
        // The first-refresh value is looked up per request id from the session state.
        builder.putEncoded("is_first_refresh", ExploreSession.getFirstRefreshFlag(requestId))
        EventTracker2.onEvent("ttexp_topic_card_show", builder.values)
    }

    override fun run() {
        TraceLogger.beginSection("ExploreMobUtils@18af.logTopicCardShow\$1")
        try {
            logTopicCardShow()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.endSection("ExploreMobUtils@18af.logTopicCardShow\$1")
    }
}
