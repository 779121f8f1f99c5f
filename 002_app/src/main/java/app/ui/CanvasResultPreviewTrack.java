/*
 * Builds parameter maps for result-preview analytics events and sends them through an event sender
 * without ever letting a send failure escape. buildTrackParams and buildPictureViewParams turn a
 * track context or a picture-view context into string maps. trackActionClick and trackSequence add
 * their own keys and go through sendEvent, which drops null or blank values before sending.
 * sendPictureViewEvent sends a "picture_view" map unchanged through a sender the caller supplies.
 * Both send paths catch any Throwable and log only the exception's simple class name under the
 * "CanvasResultPreviewTrack" tag.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CanvasResultPreviewTrack {

    public static final CanvasResultPreviewTrack INSTANCE = new CanvasResultPreviewTrack();

    /**
     * Coroutine scope on the IO dispatcher with a supervisor job, so a failing child does not
     * cancel its siblings; no method in this class launches on it.
     */
    public static final CoroutineScope2 scope = CoroutineScopeFactory.create(
            ContextCombiner.combine(SupervisorJobFactory.create(), CoroutineDispatchers.ioDispatcher));

    /**
     * Default safety flags with neither masked nor sensitive set; buildPictureViewParams reports
     * this pair as is_masked "0" and is_sensitive "0".
     */
    public static final PictureViewSafety defaultSafety = new PictureViewSafety(false, false);

    /**
     * Unlike sendEvent, this passes the map on unfiltered, so blank values reach the sender;
     * anything the sender throws is caught and logged rather than rethrown.
     */
    public static void sendPictureViewEvent(final Map map, final EventSender eventSender) {
        Object wrap;
        try {
            eventSender.sendEvent("picture_view", map);
            wrap = Unit.INSTANCE;
            ResultWrapper.wrap(wrap);
        } catch (Throwable th) {
            wrap = new ResultFailure(th);
            ResultWrapper.wrap(wrap);
        }
        // The exception is non-null only when the try block threw; on success wrap holds Unit,
        // which carries no exception.
        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(wrap);
        if (exceptionOrNull != null) {
            CanvasLogger canvasLogger = CanvasLogger.INSTANCE;
            StringBuilder sb = StringBuilderUtils.newBuilder()
                    .append("send failed event=picture_view error=")
                    .append(exceptionOrNull.getClass().getSimpleName());
            String build = StringBuilderUtils.build(sb);
            canvasLogger.getClass();
            CanvasLogger.log("CanvasResultPreviewTrack", build);
        }
    }

    /**
     * Produces five string entries. A messageId of 42 becomes "42", while 0 or -1 becomes "".
     * message_type goes through String.valueOf, so a type of 7 becomes "7".
     */
    public static Map buildTrackParams(final TrackContext3 trackContext3) {
        Long messageId = trackContext3.messageId;
        String messageIdText;
        // Non-positive ids are reported as an empty value
        if (messageId <= 0L || (messageIdText = messageId.toString()) == null) {
            messageIdText = "";
        }
        return MapUtils2.mapOf(
                new Pair("item_key", trackContext3.itemKey),
                new Pair("message_id", messageIdText),
                new Pair("scene", trackContext3.scene),
                new Pair("message_type", String.valueOf(trackContext3.messageType)),
                new Pair("task_type", trackContext3.taskType));
    }

    /**
     * Adds the action key to the item's five base keys; for action "save", sendEvent then receives
     * those keys plus action=save and drops any blank one, such as an empty message_id.
     */
    public final void trackActionClick(ItemEntry2 itemEntry2, final String action) {
        Map buildTrackParams = buildTrackParams(itemEntry2.trackContext);
        Map plus = MapUtils2.plus(buildTrackParams, new Pair("action", action));
        sendEvent(this, "im_ai_canvas_result_preview_action_click", plus);
    }

    /**
     * window_version is the decimal text of j, so 12 becomes "12"; the action value "load" is
     * never blank, so only an empty direction would be filtered out.
     */
    public final void trackSequence(long j, final String direction) {
        Map allParams = MapUtils2.mapOf(
                new Pair("action", "load"),
                new Pair("direction", direction),
                new Pair("window_version", String.valueOf(j)));
        sendEvent(this, "im_ai_canvas_result_preview_sequence", allParams);
    }

    /**
     * getClass on the first argument runs before the try block, so a null tracker throws instead
     * of being logged; the sender comes from AnalyticsParams on every call.
     */
    public static void sendEvent(final CanvasResultPreviewTrack canvasResultPreviewTrack, final String eventName, final Map eventParams) {
        canvasResultPreviewTrack.getClass();
        Object wrap;
        try {
            EventSender eventSender = AnalyticsParams.getEventSender();
            // Blank values are left out of the event
            HashMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) eventParams.entrySet()) {
                // Each value is cast to String, so a non-String value throws ClassCastException,
                // which the catch below records as a send failure.
                String value = (String) entry.getValue();
                if (value != null && !StringsKt.isBlank(value)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            // The filtered map keeps the caller's iteration order for the entries that survive.
            eventSender.sendEvent(eventName, filtered);
            wrap = Unit.INSTANCE;
            ResultWrapper.wrap(wrap);
        } catch (Throwable th) {
            wrap = new ResultFailure(th);
            ResultWrapper.wrap(wrap);
        }
        // The log line names both the event and the exception class, for example "send failed
        // event=im_ai_canvas_result_preview_sequence error=IllegalStateException".
        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(wrap);
        if (exceptionOrNull != null) {
            CanvasLogger canvasLogger = CanvasLogger.INSTANCE;
            StringBuilder sb = StringBuilderUtils.newBuilder()
                    .append("send failed event=")
                    .append(eventName)
                    .append(" error=")
                    .append(exceptionOrNull.getClass().getSimpleName());
            String build = StringBuilderUtils.build(sb);
            canvasLogger.getClass();
            CanvasLogger.log("CanvasResultPreviewTrack", build);
        }
    }

    /**
     * str is message_id, str2 is server_message_id, str3 is message_type, z is masked and z2 is
     * sensitive. relation_tag and rec_type appear only when non-blank, while a null to_user_id
     * becomes "". The booleans map to "1"/"0", so z=true and z2=false give is_masked=1 and
     * is_sensitive=0.
     */
    public static Map buildPictureViewParams(
            CanvasResultPreviewPictureViewContext canvasResultPreviewPictureViewContext,
            String str,
            String str2,
            String str3,
            boolean z,
            boolean z2,
            PreviewPage previewPage,
            PreviewEnterMethod previewEnterMethod
    ) {
        TrackParamsMap params = new TrackParamsMap<>();
        params.put("chat_type", canvasResultPreviewPictureViewContext.chatType);
        params.put("conversation_id", canvasResultPreviewPictureViewContext.conversationId);
        String toUserId = canvasResultPreviewPictureViewContext.toUserId;
        params.put("to_user_id", toUserId == null ? "" : toUserId);
        String relationTag = canvasResultPreviewPictureViewContext.relationTag;
        if (relationTag != null && !StringsKt.isBlank(relationTag)) {
            params.put("relation_tag", relationTag);
        }
        String recType = canvasResultPreviewPictureViewContext.recType;
        if (recType != null && !StringsKt.isBlank(recType)) {
            params.put("rec_type", recType);
        }
        INSTANCE.getClass();
        params.put("is_masked", z ? "1" : "0");
        params.put("is_sensitive", !z2 ? "0" : "1");
        params.put("message_id", str);
        params.put("server_message_id", str2);
        params.put("enter_from", previewPage.getValue());
        params.put("enter_method", previewEnterMethod.getValue());
        params.put("message_type", str3);
        // The accumulated TrackParamsMap is converted to a plain Map before it is returned.
        return MapUtils.toMap(params);
    }
}
