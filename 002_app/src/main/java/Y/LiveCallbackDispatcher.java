/*
 * Passes a callback argument to one of five static handlers chosen by kind, using the target,
 * value and callback supplied at construction and cast per handler. Flare confirmation logs a
 * consume-card response and reports a live_boost_use_card event. Remux and transcode both record
 * value in the persisted replay map and then invoke the callback with 1. The competition handlers
 * update the manager for value before forwarding the result or error to the callback. The kind
 * numbers in accept don't follow the order of the methods, so callers must use the numbers in the
 * switch.
 */
package Y;

import app.ui.AppSettings3;
import app.ui.BoostCardState;
import app.ui.CompetitionInfoManager;
import app.ui.Consumer2;
import app.ui.EventReporter11;
import app.ui.JsonUtils5;
import app.ui.Logger13;
import app.ui.PersistentValue;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import alrelin.api.boost.Card;
import alrelin.api.boost.ConsumeCardResponse;

public class LiveCallbackDispatcher implements Consumer2 {
    // Merged lambda consumers; kind selects the handler.
    // Handlers: LiveCenterPropsCard flare handler, ReplayUtil remux/transcode,
    // CompetitionIdentifierUtils.

    public static final void onFlareConfirmed(LiveCallbackDispatcher dispatcher, Object response) {
        // Every throwable, including checked ones from JSONObject.put, leaves the method through
        // sneakyThrow without being wrapped.
        try {
            TraceLogger.begin("LiveCenterPropsCard@c17f.showFlareConfirmDialog$dialogBuilder$2$1");
            BaseResponse baseResponse = (BaseResponse) response;
            Logger13.info("LiveCenterProp", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("data:").append(JsonUtils5.toJson(baseResponse.data))));
            // The data log line always runs first; the event is built and reported only when data
            // is non-null.
            if (baseResponse.data != null) {
                JSONObject json = new JSONObject();
                String imagePath = (String) dispatcher.value;
                Long cardId = (Long) dispatcher.target;
                BoostCardState state = (BoostCardState) dispatcher.callback;
                // boostEndTime is narrowed to int before it is stored in the event JSON.
                json.put("boost_end_time", (int) ((ConsumeCardResponse.Data) baseResponse.data).boostEndTime);
                json.put("image_path", imagePath);
                json.put("card_id", cardId.toString());
                Card card = state.card;
                // A missing card or a null taskId is sent as an empty string, and a missing card
                // sends task_source 0.
                String taskId = card != null ? card.taskId : null;
                if (taskId == null) {
                    taskId = "";
                }
                json.put("task_id", taskId);
                Card card2 = state.card;
                json.put("task_source", card2 != null ? card2.taskSource : 0);
                // The event is stamped with the current wall-clock time at the moment of
                // reporting.
                EventReporter11.report("live_boost_use_card", json, System.currentTimeMillis(), false);
            }
            TraceLogger.end("LiveCenterPropsCard@c17f.showFlareConfirmDialog$dialogBuilder$2$1");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void onRemuxRequested(LiveCallbackDispatcher dispatcher, Object response) {
        TraceLogger.begin("ReplayUtil@64b2.requestRemux$1");
        Integer videoDuration = (Integer) dispatcher.target;
        // The toast appears only when the duration exceeds 3600; a null duration skips it.
        if (videoDuration != null && videoDuration.intValue() > 3600) {
            ToastUtils.showToast(2131843846);
        }
        PersistentValue<Map<String, String>> remuxMap = AppSettings3.replayRemuxMap;
        // Reads the map, adds value with an empty string and writes it back through set so the
        // change persists; a repeated value just overwrites its entry.
        Map<String, String> map = remuxMap.get();
        map.put((String) dispatcher.value, "");
        remuxMap.set(map);
        Function1 callback = (Function1) dispatcher.callback;
        // The callback always receives 1, and only after the map has been saved.
        callback.invoke(1);
        TraceLogger.end("ReplayUtil@64b2.requestRemux$1");
    }

    public static final void onTranscodeRequested(LiveCallbackDispatcher dispatcher, Object response) {
        TraceLogger.begin("ReplayUtil@64b2.requestTranscode$1");
        Integer videoDuration = (Integer) dispatcher.target;
        // Same steps as onRemuxRequested, writing to the same replay map under the same key.
        if (videoDuration != null && videoDuration.intValue() > 3600) {
            ToastUtils.showToast(2131843846);
        }
        PersistentValue<Map<String, String>> remuxMap = AppSettings3.replayRemuxMap;
        Map<String, String> map = remuxMap.get();
        map.put((String) dispatcher.value, "");
        remuxMap.set(map);
        Function1 callback = (Function1) dispatcher.callback;
        callback.invoke(1);
        TraceLogger.end("ReplayUtil@64b2.requestTranscode$1");
    }

    public static final void onCompetitionInfo(LiveCallbackDispatcher dispatcher, Object response) {
        TraceLogger.begin("CompetitionIdentifierUtils@8fd.requestCompetitionInfo$2");
        CompetitionInfoManager presenter = (CompetitionInfoManager) dispatcher.target;
        // Marks value as requested on the manager before the raw response is forwarded to the
        // callback.
        presenter.markRequested((String) dispatcher.value);
        Function1 callback = (Function1) dispatcher.callback;
        callback.invoke(response);
        TraceLogger.end("CompetitionIdentifierUtils@8fd.requestCompetitionInfo$2");
    }

    public static final void onCompetitionError(LiveCallbackDispatcher dispatcher, Object response) {
        TraceLogger.begin("CompetitionIdentifierUtils@8fd.requestCompetitionInfo$3");
        Throwable throwable = (Throwable) response;
        CompetitionInfoManager presenter = (CompetitionInfoManager) dispatcher.target;
        // The failure is recorded with its throwable before the callback receives that same
        // throwable.
        presenter.markFailed((String) dispatcher.value, throwable);
        Function1 callback = (Function1) dispatcher.callback;
        callback.invoke(throwable);
        TraceLogger.end("CompetitionIdentifierUtils@8fd.requestCompetitionInfo$3");
    }

    @Override
    public final void accept(Object arg) {
        // Kinds 0 and 1 are the competition handlers and 2 to 4 the card and replay ones; any
        // other kind is ignored.
        switch (this.kind) {
            case 2:
                onFlareConfirmed(this, arg);
                return;
            case 3:
                onRemuxRequested(this, arg);
                return;
            case 4:
                onTranscodeRequested(this, arg);
                return;
            case 0:
                onCompetitionInfo(this, arg);
                return;
            case 1:
                onCompetitionError(this, arg);
                return;
            default:
                return;
        }
    }

    /**
     * callback holds a BoostCardState for kind 2 and a Function1 for the others, matching each
     * handler's cast.
     */
    public LiveCallbackDispatcher(Object target, String source, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = source;
        this.callback = callback;
    }

    // Rethrows checked exceptions (such as JSONException) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public Object callback;
    public final int kind;
    public Object target;
    public String value;
}
