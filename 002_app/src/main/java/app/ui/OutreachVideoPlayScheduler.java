/*
 * Turns video-play activity into outreach events through static state that both entry points read.
 * startTimer builds one payload and queues a delayed message per configured timing on a dedicated
 * handler thread; that thread's callback receives the messages. onEvent lets an event through only
 * when the scheduler is enabled and the event appears in one of two key lists. It then hands the
 * event to the handler thread or a background coroutine, depending on the dispatch mode.
 * emitTimedEvent tags an extra with its timing and emits it asynchronously as outreach_event.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OutreachVideoPlay scheduler
 * Emits outreach events for video play, either at the configured timings or immediately
 * for the configured event keys.
 */
public final class OutreachVideoPlayScheduler {
    public static final OutreachVideoPlayScheduler INSTANCE = new OutreachVideoPlayScheduler();

    public static boolean enabled;
    public static List<String> eventKeys;
    public static List<String> allowedKeys;
    /**
     * Starts as an empty list, so startTimer logs and returns without queuing anything until
     * timings are assigned.
     */
    public static List<Integer> timingSeconds = EmptyList.INSTANCE;

    public static final CoroutineScope2 scope = CoroutineScopeFactory.create(Dispatchers2.background);
    /**
     * The handler and its thread are created on the first getValue call, by TimerHandlerProvider.
     */
    public static final LazyValue handler = LazyFactory.lazy(new TimerHandlerProvider());
    public static CoroutineJob job;

    /**
     * Build the "last_strategy" JSON structure for "video_play" event
     */
    public static JSONObject buildPayload(JSONObject extra) {
        try {
            JSONObject root = new JSONObject();
            root.put("last_strategy_result", 1);
            JSONArray outer = new JSONArray();
            JSONArray inner = new JSONArray();
            // A non-null extra is mutated in place. The result looks like
            // {"last_strategy_result":1,"last_strategy_match_events":[[extra]]}, where extra also
            // carries al_event_key=video_play.
            JSONObject extraJson = extra == null ? new JSONObject() : extra;
            extraJson.put("al_event_key", "video_play");
            inner.put(extraJson);
            outer.put(inner);
            root.put("last_strategy_match_events", outer);
            return root;
        } catch (Throwable thrown) {
            // Lets the checked JSONException from put propagate unchecked, without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Start the timer of emitting events
     */
    public static void startTimer(JSONObject extra) {
        try {
            if (timingSeconds.isEmpty()) {
                Logger8.INSTANCE.getClass();
                Logger8.log("startTimer return. timing list is empty");
                return;
            }
            ((Handler) handler.getValue()).removeMessages(1);
            JSONObject basePayload = buildPayload(extra);
            long baseTime = SystemClock.uptimeMillis();
            for (Number raw : timingSeconds) {
                int sec = raw.intValue();
                if (sec < 0) sec = 0;
                // baseTime cancels out, so the delay is just sec*1000. For timings [0, 5, -3] the
                // delays are 0, 5000 and 0 ms, tagged opt_video_play_0, _5 and _0.
                long delay = baseTime + (long) sec * 1000 - baseTime;
                if (delay < 0) delay = 0L;
                // Copying through a string gives each message its own object, so setting
                // strategy_extra_key on one copy leaves the others unchanged.
                JSONObject copy = new JSONObject(ViewUtils.jsonToString(basePayload));
                JSONObject strategyExtra = new JSONObject();
                strategyExtra.put("timing", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("opt_video_play_").append(sec)));
                copy.put("strategy_extra_key", strategyExtra);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = copy;
                // Uses what=1, the same code removeMessages clears, so a later startTimer can
                // cancel these messages.
                ViewUtils.sendMessageDelayed((Handler) handler.getValue(), msg, delay);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Whether the external event will trigger the emission of new event.
     * If yes, emit the new event immediately.
     */
    public static void onEvent(String event, JSONObject extra) {
        if (!enabled) return;
        List<String> keys1 = allowedKeys;
        // A null list counts as no match; the event passes if either list contains it.
        if (keys1 == null || !keys1.contains(event)) {
            List<String> keys2 = eventKeys;
            if (keys2 == null || !keys2.contains(event)) return;
        }
        // Mode 1 posts the event to the timer handler thread; any other value launches it on the
        // background coroutine scope.
        if (((Number) OutreachDispatchModeConfig.lazyValue.getValue()).intValue() == 1) {
            ViewUtils.post((Handler) handler.getValue(), new OutreachEventRunnable(event, extra));
        } else {
            CoroutineLauncher.launch(scope, null, null, new OutreachTimerEventCoroutine(event, null, extra), 3);
        }
    }

    /**
     * Emit the event tagged with the given timing
     */
    public static void emitTimedEvent(int timing, JSONObject extra) {
        try {
            // Overwrites any existing strategy_extra_key on the caller's extra. A null extra fails
            // at put and is rethrown.
            JSONObject timedExtra = new JSONObject();
            timedExtra.put("timing", StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("opt_video_play_").append(timing)));
            extra.put("strategy_extra_key", timedExtra);
            TTMStrategyCenterManager.com_tiktok_strategycenterengine_manager_TTMStrategyCenterManager_com_ss_android_ugc_aweme_ml_infra_eventstream_TTMGlobalStrategyEventLancet_asyncEmitEventToGlobalStrategyEventStream(
                    "outreach_event", extra, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables escape
        // undeclared. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
