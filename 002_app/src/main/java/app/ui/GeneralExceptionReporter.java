/*
 * Builds the JSON payload of a search exception event from a SearchGeneralExceptionBuilder and
 * logs it as "search_general_exception", running as a background task.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class GeneralExceptionReporter implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("SearchGeneralExceptionEvent@d3bc.post$1");
        try {
            // Thrown errors are passed to the exception filter, which decides whether to swallow
            // them or let them propagate.
            reportEvent();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SearchGeneralExceptionEvent@d3bc.post$1");
    }

    /**
     * Reads the builder's fields when the task runs, not when it was queued, so any change made
     * before then is included.
     */
    public final void reportEvent()
    {
        try {
            Integer code = builder.code;
            // A report needs a code; without one this throws IllegalArgumentException.
            if (code == null) {
                "code is null. you should set code when report general event.".toString();
                throw new IllegalArgumentException("code is null. you should set code when report general event.");
            } else {
                int codeValue = code.intValue();
                JSONObject json = new JSONObject();
                // put returns the same object, so eventJson and json are one JSONObject and every
                // later put lands in the same payload.
                JSONObject eventJson = json.put("code", codeValue).put("message", builder.message).put("search_session_id", builder.searchSessionId).put("search_id", builder.searchId);
                Integer sessionType = builder.searchSessionType;
                int intValue;
                // A missing session type is sent as 0.
                if (sessionType != null) {
                    intValue = sessionType.intValue();
                } else {
                    intValue = 0;
                }
                eventJson.put("session_type", intValue).put("unit_session_id", builder.unitSessionId).put("session_order", builder.sessionOrder).put("level", builder.level).put("timestamp", builder.timestamp);
                String cardType = builder.cardType;
                // card_type is added only when non-empty.
                if (cardType.length() > 0) {
                    json.put("card_type", builder.cardType);
                }
                json.put("enter_from", builder.enterFrom);
                Map map = builder.extraParams;
                if (map != null) {
                    // Extra parameters go to the top level after the fixed keys, so an entry named
                    // like "level" replaces the computed value.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        json.put((String) entry.getKey(), entry.getValue());
                    }
                }
                String sessionPath = builder.sessionPath;
                // session_path goes inside the nested extra object, not the top level, and is
                // added before extra is attached.
                if (sessionPath.length() > 0) {
                    builder.getExtra().put("session_path", builder.sessionPath);
                }
                json.put("extra", builder.getExtra());
                EventTracker2.logEvent("search_general_exception", json);
            }
        } catch (Throwable throwable) {
            // JSONException is checked, so it is rethrown unchanged through the helper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shared with the code that queued this task and read only when the task runs.
     */
    public final SearchGeneralExceptionBuilder builder;

    public GeneralExceptionReporter(SearchGeneralExceptionBuilder searchGeneralExceptionBuilder) {
        this.builder = searchGeneralExceptionBuilder;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
