/*
 * Reports analytics events for the start and the outcome of a story publish that carries a live
 * event sticker. The constructor takes a selector that pulls the sticker model out of a
 * PublishModel. Each reporting callback builds a JSON payload holding that model's event id and
 * passes it to EventReporter11 with the current time. Success and failure share one finish event
 * name and differ only in the status field. The remaining callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel
import kotlin.jvm.functions.Function1
import org.json.JSONObject

class LiveEventStoryPublishCallback(
    val modelSelector: Function1<PublishModel, LiveEventStoryStickerModel?>
) : SocialPublishCallback {

    override fun onSynthesisSuccess(model: PublishModel?, url: String?) {
    }

    override fun onPublishStart(model: PublishModel?) {
        // A null model sends no report, so a publish with no model leaves no start event.
        if (model == null) return
        val jsonObject = JSONObject()
        // If the selector returns no sticker model, eventId is null, and org.json's put with a
        // null value removes the key, so the event is sent without event_id.
        val eventId = modelSelector(model)?.eventId
        jsonObject.put("event_id", eventId)
        EventReporter11.report(
            "live_event_card_story_start",
            jsonObject,
            System.currentTimeMillis(),
            false
        )
    }

    override fun onPublishSuccess(model: PublishModel?, data: CreateAwemeResponse?) {
        if (model == null) return
        val jsonObject = JSONObject()
        val eventId = modelSelector(model)?.eventId
        jsonObject.put("event_id", eventId)
        // Status 1 here and 0 in onPublishFailed are what tell success from failure under the
        // shared finish event name.
        jsonObject.put("status", 1)
        EventReporter11.report(
            "live_event_card_story_finish",
            jsonObject,
            System.currentTimeMillis(),
            false
        )
    }

    override fun onPublishFailed(model: PublishModel?, failResult: PublishParams3?, failMsg: String?) {
        if (model == null) return
        val jsonObject = JSONObject()
        val eventId = modelSelector(model)?.eventId
        jsonObject.put("event_id", eventId)
        jsonObject.put("status", 0)
        EventReporter11.report(
            "live_event_card_story_finish",
            jsonObject,
            System.currentTimeMillis(),
            false
        )
    }

    override fun onPublishCanceled(model: PublishModel?, cover: CourseCover?, arg: Any?) {
    }

    override fun onReportPublish() {
    }

    override fun onReadyToCreateAweme(model: PublishModel?) {
    }

    override fun onPublishProgress(progress: Int, model: PublishProgressInfo?) {
    }
}
