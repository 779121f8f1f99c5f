/*
 * Builds and sends search monitoring events for one fixed API path. isEnabled gates every report.
 * reportFail applies its default bits and then delegates to report. report merges overrides with
 * the tracking info, derives the exception details and stack hash, and tracks a 17-field event.
 * report swallows every failure inside it, so reporting does not throw to its callers.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

public final class SearchMonitor {
    public static final SearchMonitor INSTANCE = new SearchMonitor();

    // User interaction types for which a tracking info is created
    public static final Set<Integer> allowedUserInteractionTypes = 
        ArrayUtils.setOf(Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7));

    /**
     * Any failure reading the lazy flag, including a value that is not a Boolean, counts as
     * disabled.
     */
    public static boolean isEnabled() {
        try {
            return ((Boolean) FeatureLazies.searchEnabled.getValue()).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }

    public static String stackHash(Throwable th) {
        StringBuilder sb = new StringBuilder();
        // Prefixed with the builder's own class name, not the exception's
        sb.append(sb.getClass().getName());
        Iterable<StackTraceElement> firstFrames = ArrayUtils.takeFirst(8, th.getStackTrace());
        for (StackTraceElement frame : firstFrames) {
            sb.append('|');
            sb.append(frame.getClassName());
            sb.append('#');
            sb.append(frame.getMethodName());
            sb.append(':');
            sb.append(frame.getLineNumber());
        }
        int hashCode = sb.toString().hashCode();
        return HashFormatter.toHex(hashCode);
    }

    // Kotlin default parameters: bits 8, 16 and 32 clear th, errorCode and searchId
    public static void reportFail(SearchMonitor searchMonitor, SearchTrackingInfo trackingInfo, String stage, String failureType, Throwable th, Object errorCode, String searchId, int defaults) {
        // Each bit is tested on its own: 40 (8+32) nulls th and searchId but keeps errorCode.
        if ((defaults & 8) != 0) {
            th = null;
        }
        if ((defaults & 16) != 0) {
            errorCode = null;
        }
        if ((defaults & 32) != 0) {
            searchId = null;
        }
        // Fail reports never override enterFrom, channel or source, and always send
        // searchJsbCalled as false.
        report("fail", stage, failureType, trackingInfo, searchId, null, null, null, th, errorCode, false);
    }

    public static void report(
            String result,
            String stage,
            String failureType,
            SearchTrackingInfo trackingInfo,
            String overrideSearchId,
            String overrideEnterFrom,
            String overrideChannel,
            String overrideSearchSource,
            Throwable th,
            Object errorCode,
            boolean searchJsbCalled) {
        try {
            // Checked again here, so a start report sent straight through report is also dropped
            // when monitoring is disabled.
            if (!isEnabled()) {
                return;
            }

            // A non-null override wins, then the tracking-info field, then "". With no override
            // and a null info searchId, the result is "" and search_id_valid is 0. A null
            // trackingInfo throws in these reads and is swallowed, so no event is sent.
            String searchId = overrideSearchId != null ? overrideSearchId : 
                (trackingInfo.searchId != null ? trackingInfo.searchId : "");
            
            String enterFrom = overrideEnterFrom != null ? overrideEnterFrom : 
                (trackingInfo.enterFrom != null ? trackingInfo.enterFrom : "");
                
            String channel = overrideChannel != null ? overrideChannel : 
                (trackingInfo.channel != null ? trackingInfo.channel : "");
                
            String searchSource = overrideSearchSource != null ? overrideSearchSource : 
                (trackingInfo.searchSource != null ? trackingInfo.searchSource : "");
                
            String clientRequestId = trackingInfo.clientRequestId != null ? trackingInfo.clientRequestId : "";

            Throwable cause = null;
            if (th != null) {
                // Same cycle-safe cause walk as the listener's: cause ends as the root of th, or
                // stays null when th is null.
                LinkedHashSet visited = new LinkedHashSet();
                Throwable current = th;
                while (true) {
                    Throwable parent = current.getCause();
                    if (parent == null || !visited.add(current)) {
                        break;
                    }
                    cause = current.getCause();
                    if (cause == null) {
                        break;
                    }
                    current = cause;
                }
                cause = current;
            }

            // Only simple class names are kept; the two names are equal when th has no cause,
            // because the walk then ends at th itself.
            String exceptionClass = th != null ? th.getClass().getSimpleName() : "";
            String rootExceptionClass = cause != null ? cause.getClass().getSimpleName() : "";
            String stackHashStr = th != null ? stackHash(th) : "";

            // Numeric flags are sent as 0/1 integers, and a missing error code becomes "".
            Pair[] payload = new Pair[17];
            payload[0] = new Pair<>("schema_version", Integer.valueOf(2));
            payload[1] = new Pair<>("api_path", "/aweme/v1/search/single/bff/ecom/");
            payload[2] = new Pair<>("result", result);
            payload[3] = new Pair<>("stage", stage);
            payload[4] = new Pair<>("failure_type", failureType);
            payload[5] = new Pair<>("search_jsb_called", Integer.valueOf(searchJsbCalled ? 1 : 0));
            payload[6] = new Pair<>("user_interaction_type", Integer.valueOf(trackingInfo.userInteractionType));
            payload[7] = new Pair<>("enter_from", enterFrom);
            payload[8] = new Pair<>("channel", channel);
            payload[9] = new Pair<>("search_source", searchSource);
            payload[10] = new Pair<>("client_request_id", clientRequestId);
            payload[11] = new Pair<>("search_id", searchId);
            payload[12] = new Pair<>("search_id_valid", Integer.valueOf(searchId.length() > 0 ? 1 : 0));
            payload[13] = new Pair<>("error_code", errorCode != null ? errorCode.toString() : "");
            payload[14] = new Pair<>("exception_class", exceptionClass);
            payload[15] = new Pair<>("root_exception_class", rootExceptionClass);
            payload[16] = new Pair<>("stack_hash", stackHashStr);

            EventTracker4.track("rd_tiktokec_search_post_monitor", MapUtils.mapOf(payload));
        } catch (Throwable ignored) {
            // ignore
        }
    }
}
