/*
 * Central reporting point for canvas tracking: task errors, open performance and image upload
 * performance are each built as a string key/value map and passed to reportEvent. reportEvent
 * checks a feature flag, copies only entries whose values pass its check, and sends the result
 * through the event sender from AccountService2. Exceptions raised while filtering or sending are
 * caught and logged as a warning instead of propagating. Numeric values are clamped at zero before
 * being turned into strings. Optional arguments are replaced by null according to bits of an int
 * mask.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.b0;

/**
 * 画板性能与失败原因统一埋点入口。
 */
public final class CanvasPerfTracker {
    public static final CanvasPerfTracker INSTANCE = new CanvasPerfTracker();

    /** 将值为空或空白的参数过滤掉再发送，发送失败只记日志。 */
    public static void reportEvent(String eventName, Map<String, String> params) {
        // result holds either Unit or a ResultFailure wrapping the caught Throwable;
        // exceptionOrNull_impl then extracts the error, if there is one.
        Object result;
        try {
            // When the flag is off nothing is sent, result stays Unit, and nothing is logged.
            if (((Boolean) CanvasFeatureFlags.eventsEnabled.getValue()).booleanValue()) {
                IEventSender eventSender = AccountService2.getEventSender();
                // A LinkedHashMap keeps the params' iteration order while copying only the
                // accepted entries.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    String value = next.getValue();
                    // Values that are null or for which b0.LJJJJIZL returns true are skipped; keys
                    // are never checked.
                    if (!(value == null || b0.LJJJJIZL(value))) {
                        linkedHashMap.put(next.getKey(), next.getValue());
                    }
                }
                eventSender.sendEvent(eventName, linkedHashMap);
            }
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        Throwable error = ResultCompat.exceptionOrNull_impl(result);
        if (error != null) {
            CanvasLogger canvasLogger = CanvasLogger.INSTANCE;
            // Only the exception's simple class name is logged, not its message or stack.
            String str = StringBuilderPool.release(StringBuilderPool.acquire().append("send failed event=").append(eventName).append(" error=")
                    .append(error.getClass().getSimpleName()));
            canvasLogger.getClass();
            CanvasLogger.logWarning("CanvasTechnicalTracker", str);
        }
    }

    /**
     * Bits of i choose which optional arguments become null: 2 the throwable, 4 the status code, 8
     * the task status, 16 the scene, 32 the task count; the failure reason is always used.
     */
    public static void reportTaskError$default(CanvasPerfTracker canvasPerfTracker, CanvasFailureReason canvasFailureReason, Throwable th, String str, String str2, String str3, Integer num, int i) {
        String taskCount = null;
        if ((i & 2) != 0) {
            th = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            str2 = null;
        }
        if ((i & 16) != 0) {
            str3 = null;
        }
        if ((i & 32) != 0) {
            num = null;
        }
        canvasPerfTracker.getClass();
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>("source", canvasFailureReason.getSource());
        pairs[1] = new Pair<>("stage", canvasFailureReason.getStage());
        pairs[2] = new Pair<>("error_type", canvasFailureReason.getValue());
        // Only the throwable's simple class name is recorded, never its message.
        pairs[3] = new Pair<>("exception_type", th != null ? th.getClass().getSimpleName() : null);
        pairs[4] = new Pair<>("status_code", str);
        pairs[5] = new Pair<>("task_status", str2);
        pairs[6] = new Pair<>("scene", str3);
        // Negative counts are clamped, so -3 is sent as "0" and 4 as "4"; a null count leaves the
        // value null, which reportEvent's null check then filters out.
        if (num != null) {
            int count = num;
            taskCount = Integer.valueOf(count < 0 ? 0 : count).toString();
        }
        pairs[7] = new Pair<>("task_count", taskCount);
        reportEvent("im_ai_canvas_task_error", MapUtils2.mapOf(pairs));
    }

    /**
     * Mask bits 16, 32, 64, 128 and 256 null out the error type, entrance, entrance page, profile
     * duration and recommend duration; page, open mode, duration and result are always passed
     * through.
     */
    public static void reportOpenPerf$default(CanvasPerfTracker canvasPerfTracker, String str, String str2, long j, String str3, String str4, String str5, String str6, Long l, Long l2, int i) {
        String str7;
        String str8;
        String str9;
        Long l3;
        Long l4;
        if ((i & 16) != 0) {
            str7 = null;
        } else {
            str7 = str4;
        }
        if ((i & 32) != 0) {
            str8 = null;
        } else {
            str8 = str5;
        }
        if ((i & 64) != 0) {
            str9 = null;
        } else {
            str9 = str6;
        }
        if ((i & 128) != 0) {
            l3 = null;
        } else {
            l3 = l;
        }
        if ((i & 256) != 0) {
            l4 = null;
        } else {
            l4 = l2;
        }
        canvasPerfTracker.getClass();
        Pair[] pairs = new Pair[9];
        pairs[0] = new Pair<>("current_page", str);
        pairs[1] = new Pair<>("open_mode", str2);
        // Duration is clamped at zero: -5 is sent as "0" and 120 as "120".
        pairs[2] = new Pair<>("duration_ms", String.valueOf(j < 0L ? 0L : j));
        pairs[3] = new Pair<>("result", str3);
        pairs[4] = new Pair<>("error_type", str7);
        pairs[5] = new Pair<>("entrance", str8);
        pairs[6] = new Pair<>("entrance_page", str9);
        String profileDuration;
        // The two optional durations are clamped the same way, but stay null when they are absent.
        if (l3 != null) {
            long value = l3;
            profileDuration = Long.valueOf(value < 0L ? 0L : value).toString();
        } else {
            profileDuration = null;
        }
        pairs[7] = new Pair<>("editor_profile_duration_ms", profileDuration);
        String recommendDuration = null;
        if (l4 != null) {
            long value = l4;
            recommendDuration = Long.valueOf(value < 0L ? 0L : value).toString();
        }
        pairs[8] = new Pair<>("recommend_duration_ms", recommendDuration);
        reportEvent("im_ai_canvas_open_perf", MapUtils2.mapOf(pairs));
    }

    /**
     * Mask bits 32 through 1024 null out, in order, the error stage, the four stage timings and
     * the image index.
     */
    public static void reportImageUploadPerf$default(CanvasPerfTracker canvasPerfTracker, String str, String str2, String str3, long j, int i, String str4, Long l, Long l2, Long l3, Long l4, Integer num, int i2) {
        String str5;
        Long l5;
        Long l6;
        Long l7;
        Long l8;
        Integer num2;
        if ((i2 & 32) != 0) {
            str5 = null;
        } else {
            str5 = str4;
        }
        if ((i2 & 64) != 0) {
            l5 = null;
        } else {
            l5 = l;
        }
        if ((i2 & 128) != 0) {
            l6 = null;
        } else {
            l6 = l2;
        }
        if ((i2 & 256) != 0) {
            l7 = null;
        } else {
            l7 = l3;
        }
        if ((i2 & 512) != 0) {
            l8 = null;
        } else {
            l8 = l4;
        }
        if ((i2 & 1024) != 0) {
            num2 = null;
        } else {
            num2 = num;
        }
        canvasPerfTracker.getClass();
        // This map is filled entry by entry, so an error stage that fails the b0.LJJJJIZL check is
        // left out here rather than in reportEvent.
        ParamMap2 paramMap2 = new ParamMap2();
        paramMap2.put("upload_route", str);
        paramMap2.put("source_type", str2);
        paramMap2.put("result", str3);
        if (!(str5 == null || b0.LJJJJIZL(str5))) {
            paramMap2.put("error_stage", str5);
        }
        // Each optional stage timing is passed with its key to UploadTimingPutter.put.
        UploadTimingPutter.put(l5, "source_resolve_ms", paramMap2);
        UploadTimingPutter.put(l6, "download_ms", paramMap2);
        UploadTimingPutter.put(l7, "auth_ms", paramMap2);
        UploadTimingPutter.put(l8, "upload_ms", paramMap2);
        paramMap2.put("total_duration_ms", String.valueOf(j < 0L ? 0L : j));
        // image_count is always present and clamped at zero; image_index is added only when
        // supplied, and is clamped in the same way.
        paramMap2.put("image_count", String.valueOf(i < 0 ? 0 : i));
        if (num2 != null) {
            int imageIndex = num2;
            paramMap2.put("image_index", String.valueOf(imageIndex < 0 ? 0 : imageIndex));
        }
        reportEvent("im_ai_canvas_image_upload_perf", MapUtils.unmodifiable(paramMap2));
    }
}
