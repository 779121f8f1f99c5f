/*
 * Coroutine body that turns one measured cost from NimbleCardMonitor into a JSON event named
 * search_nimble_perf. The constructor keeps the monitor, cost, stage name and optional extras,
 * create copies them into a new instance, and invoke runs it at once with Unit. invokeSuspend
 * builds the JSON, sends it through AppLogNewUtils.onEventV3 and lets any failure leave unchanged
 * through sneakyThrow.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

// com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$createNimbleCostTrace$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$createNimbleCostTrace$1", f = "SearchNimbleCardMonitor.kt", l = {}, m = "invokeSuspend")
public final class SearchNimbleCostTraceTask extends SuspendLambda implements Function2 {
    public SearchNimbleCostTraceTask(NimbleCardMonitor nimbleCardMonitor, long j, String str, Map<String, ? extends Object> map, Continuation continuation) {
        super(2, continuation);
        this.monitor = nimbleCardMonitor;
        this.costMs = j;
        this.stage = str;
        // The cast only widens the value type so entries can be read as Object. The map is the
        // caller's own instance, not a copy.
        this.extras = (Map<String, Object>) map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new SearchNimbleCostTraceTask(this.monitor, this.costMs, this.stage, this.extras, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((SearchNimbleCostTraceTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("SearchNimbleCardMonitor@adb3.createNimbleCostTrace$1");
            CoroutineSingletons.coroutineSuspended();
            ResultUtils.throwOnFailure(result);
            JSONObject jsonObject = new JSONObject();
            NimbleCardMonitor cardMonitor = this.monitor;
            long j = this.costMs;
            String str = this.stage;
            Map<String, Object> map = this.extras;
            String layoutName = cardMonitor.layoutName;
            // A null layout name is reported as unknown.
            if (layoutName == null) {
                layoutName = "unknown";
            }
            jsonObject.put("layout_name", layoutName);
            jsonObject.put("total_time_cost", j);
            // The cost appears under both total_time_cost and the stage name itself. For example,
            // stage view_created_cost with a cost of 12 gives total_time_cost=12,
            // view_created_cost=12 and stage=view_created_cost.
            jsonObject.put(str, j);
            jsonObject.put("stage", str);
            // Extras are written last, so an extra whose key matches one set above replaces that
            // value, and a null extra value removes the key. A null map adds nothing.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            AppLogNewUtils.onEventV3("search_nimble_perf", jsonObject);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SearchNimbleCardMonitor@adb3.createNimbleCostTrace$1");
            return unit;
        } catch (Throwable thrown) {
            // Any Throwable, including a JSONException from put, leaves this method as it is.
            // TraceLogger.end is skipped on that path.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is wrapped. The declared return type only lets
        // callers write throw at the call site.
        throw (T) thrown;
    }

    public final NimbleCardMonitor monitor;
    public final long costMs;
    public final String stage;
    public final Map<String, Object> extras;
}
