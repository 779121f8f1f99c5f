/*
 * Builds and sends an explore-topic analytics event on whatever thread runs this Runnable. Kind 0
 * sends a click event, kind 1 sends a show event, and any other kind does nothing. Both events
 * carry the same parameters taken from the fields, so a parameter changed in one report method
 * must be changed in the other too.
 */
package Y

import app.ui.EventTracker
import app.ui.ExceptionFilter
import app.ui.ExploreSession
import app.ui.ExploreTopicUtils
import app.ui.ParamBuilder
import app.ui.TraceLogger

/**
 * The fields are read when run executes, not when the object is built, so any change made to them
 * before run is what gets reported.
 */
open class ARunnableS0S4102000_24_I1(
    @JvmField var topicId: String,
    @JvmField var topicName: String,
    @JvmField var position: Int,
    @JvmField var cardPosition: String,
    @JvmField var cardIndex: Int,
    @JvmField var firstScreen: Boolean?,
    @JvmField var requestId: String,
    @JvmField val kind: Int
) : Runnable {

    fun reportTopicClick() {
        val rp = ParamBuilder()
        rp.put("explore_topic", ExploreTopicUtils.buildTopic(topicId, topicName))
        rp.put("explore_topic_id", topicId)
        // Position is zero-based here and reported one-based, so the first topic (position 0) is
        // sent as topic_position 1.
        rp.putInt(position + 1, "topic_position")
        rp.put("enter_from", "homepage_explore")
        rp.put("card_position", cardPosition)
        rp.putInt(cardIndex, "card_index")
        // A null firstScreen is reported the same as false, as 0.
        rp.putInt(if (firstScreen == true) 1 else 0, "is_first_screen")
        rp.put("request_id", requestId)
        // is_first_refresh is worked out from the request id by ExploreSession when the event is
        // sent.
        rp.put("is_first_refresh", ExploreSession.isFirstRefresh(requestId))
        EventTracker.track("ttexp_topic_click", rp.params)
    }
    fun reportTopicShow() {
        val rp = ParamBuilder()
        rp.put("explore_topic", ExploreTopicUtils.buildTopic(topicId, topicName))
        rp.put("explore_topic_id", topicId)
        rp.putInt(position + 1, "topic_position")
        rp.put("enter_from", "homepage_explore")
        rp.put("card_position", cardPosition)
        rp.putInt(cardIndex, "card_index")
        rp.putInt(if (firstScreen == true) 1 else 0, "is_first_screen")
        rp.put("request_id", requestId)
        rp.put("is_first_refresh", ExploreSession.isFirstRefresh(requestId))
        EventTracker.track("ttexp_topic_show", rp.params)
    }

    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("ExploreMobUtils@18af.logTopicClick\$1")
                try {
                    reportTopicClick()
                } catch (e: Throwable) {
                    // A reporting failure is dropped when ExceptionFilter says to swallow it;
                    // otherwise it propagates out of run.
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("ExploreMobUtils@18af.logTopicClick\$1")
            }
            1 -> {
                TraceLogger.begin("ExploreMobUtils@18af.logTopicShow\$1")
                try {
                    reportTopicShow()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("ExploreMobUtils@18af.logTopicShow\$1")
            }
        }
    }

    override fun toString(): String = "${kind}_${super.toString()}"
}
