/*
 * Forwards two success flags and a third value to an optional callback in l0, then logs a
 * "pnsscreensdk_sd_save_completion" event. The event's JSON holds the trigger, strategy and timer
 * box keys plus the flags as 0 or 1. Both actions, chosen by $t, do this. Index 1 also treats the
 * third argument as a map and copies an Integer "time_spent_total" from it. Checked exceptions
 * raised while building the JSON, such as JSONException, leave through rethrow$ without being
 * declared.
 */
package kotlin.jvm.internal;

import app.ui.Function3;
import app.ui.LambdaBase;
import app.ui.ScreenTrigger;
import app.ui.ScreenStrategy;
import app.ui.ScreenSdk;
import app.ui.TimerBox;
import app.ui.EventReporter;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public class AwS170S0400000_40_I1 extends LambdaBase implements Function3 {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    public static final Object invoke$0(AwS170S0400000_40_I1 self, Object success, Object uploadSuccess, Object fileToMetricsString) {
        try {
            // Each flag becomes 0 or 1 once and is used both for the callback, turned back into a
            // Boolean, and for the JSON. A null flag throws NullPointerException on unboxing.
            int isUploaded = ((Boolean) success).booleanValue() ? 1 : 0;
            int isUploadSuccess = ((Boolean) uploadSuccess).booleanValue() ? 1 : 0;
            Function3 callback = (Function3) self.l0;
            if (callback != null) {
                // The callback runs before the event is built, so it has already run if a key
                // lookup or JSON put fails afterwards.
                callback.invoke(Boolean.valueOf(isUploaded != 0), Boolean.valueOf(isUploadSuccess != 0), fileToMetricsString);
            }
            JSONObject put = new JSONObject().put("trigger_key", ((ScreenTrigger) self.l1).key).put("strategy_key", ((ScreenStrategy) self.l2).key).put("timerbox_key", ((TimerBox) self.l3).key).put("is_uploaded", isUploaded).put("uploaded_success", isUploadSuccess);
            EventReporter reporter = ScreenSdk.getEventReporter();
            // With no reporter registered, the event is dropped while the callback has still run.
            if (reporter != null) {
                reporter.report("pnsscreensdk_sd_save_completion", null, put);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final Object invoke$1(AwS170S0400000_40_I1 self, Object success, Object uploadSuccess, Object fileToMetricsString) {
        try {
            int isUploaded = ((Boolean) success).booleanValue() ? 1 : 0;
            int isUploadSuccess = ((Boolean) uploadSuccess).booleanValue() ? 1 : 0;
            // A non-Map third argument throws ClassCastException before the callback runs. Index
            // 0, by contrast, forwards the value untouched.
            Map reportInfo = (Map) fileToMetricsString;
            Function3 callback = (Function3) self.l0;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(isUploaded != 0), Boolean.valueOf(isUploadSuccess != 0), reportInfo);
            }
            JSONObject put = new JSONObject().put("trigger_key", ((ScreenTrigger) self.l1).key).put("strategy_key", ((ScreenStrategy) self.l2).key).put("timerbox_key", ((TimerBox) self.l3).key).put("is_uploaded", isUploaded).put("uploaded_success", isUploadSuccess);
            if (reportInfo != null) {
                Object timeSpent = reportInfo.get("time_spent_total");
                // Only an Integer value is copied. A Long or a string under the same key is left
                // out of the event.
                if ((timeSpent != null) && (timeSpent instanceof Integer)) {
                    put.put("time_spent_total", ((Number) timeSpent).intValue());
                }
            }
            EventReporter reporter = ScreenSdk.getEventReporter();
            if (reporter != null) {
                reporter.report("pnsscreensdk_sd_save_completion", null, put);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, first, second, third);
            case 1:
                return invoke$1(this, first, second, third);
            default:
                return null;
        }
    }

    /**
     * Both indexes read l0 to l3 the same way, so one constructor serves them both.
     */
    public AwS170S0400000_40_I1(Function3 callback, ScreenTrigger trigger, ScreenStrategy strategy, TimerBox timerBox, int index) {
        super(3);
        this.$t = index;
        this.l0 = callback;
        this.l1 = trigger;
        this.l2 = strategy;
        this.l3 = timerBox;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
