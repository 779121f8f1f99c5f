/*
 * Reports content-communication events and errors through EventTracker4, and holds a TrackHost
 * whose shared parameters go into the card-error and state-context reports. The static track and
 * trackError need no instance; trackError fills optional arguments from a bit mask and forwards to
 * track.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class SeaContentTracker {
    public static final int DEFAULT_VALUE = 0;
    private static final SeaContentLogger logger = new SeaContentLogger();

    public SeaContentTracker(TrackHost host) {
        this.host = host;
    }

    public final TrackHost host;

    /**
     * Bits of mask pick defaults: 32 sets the caller to null, which makes track report NATIVE; 64
     * replaces the code with UNKNOWN_ERROR; 128 sets the duration to 0. With mask 192 the caller
     * is kept, the code is UNKNOWN_ERROR and the duration is 0. The exception's message becomes
     * the error message.
     */
    public static void trackError(SeaContentTracker tracker, Exception exception, String component, EventType eventType, EventPhase phase, EventAction action, Object caller, ErrorCode errorCode, long durationMs, int mask) {
        ErrorCode resolvedErrorCode;
        long resolvedDurationMs;
        Object resolvedCaller = (mask & 32) == 0 ? caller : null;
        if ((mask & 64) != 0) {
            resolvedErrorCode = ErrorCode.UNKNOWN_ERROR;
        } else {
            resolvedErrorCode = errorCode;
        }
        if ((mask & 128) != 0) {
            resolvedDurationMs = 0L;
        } else {
            resolvedDurationMs = durationMs;
        }
        track(component, eventType, phase, action, resolvedCaller, exception.getMessage(), resolvedErrorCode, resolvedDurationMs);
    }

    /**
     * Source is LYNX when the caller is a BridgeContext and NATIVE otherwise, a null caller
     * included; every field goes into one TrackEventBlock reported under a fixed event key.
     */
    public static void track(String component, EventType eventType, EventPhase phase, EventAction action, Object caller, String errorMessage, ErrorCode errorCode, long durationMs) {
        EventSource2 source = (caller instanceof BridgeContext) ? EventSource2.LYNX : EventSource2.NATIVE;
        EventTracker4.reportBlock("rd_tiktokec_sea_content_communication", new TrackEventBlock(component, eventType, phase, source, action, errorMessage, errorCode, durationMs));
    }

    /**
     * Merge order settles clashes: host parameters first, then code and message, then params, so a
     * code key in params overrides the error's code. cardId is reported under the message key.
     */
    public final void trackLynxCardError(LynxError lynxError, String cardId, Map<String, ? extends Object> params) {
        Map<String, Object> eventParams = new LinkedHashMap<>();
        eventParams.putAll(host.getTrackParams());
        eventParams.putAll(MapUtils2.mapOf(new Pair<>("code", lynxError.getCode()), new Pair<>("message", cardId)));
        eventParams.putAll(params);
        EventTracker4.report("rd_tiktokec_sea_content_lynx_card_error", eventParams);
    }

    /**
     * Fixed keys are merged last, so they override host parameters of the same name. A missing
     * event source or source name becomes an empty string, and a schema in params counts only if
     * it is a String, so a schema of 5 is reported as an empty string.
     */
    public final void reportStateContext(StateOperation operation, ErrorInfo errorInfo, String source, EventSource2 eventSource, Map<String, ? extends Object> params) {
        Map<String, Object> eventParams = new LinkedHashMap<>();
        Map<String, Object> hostParams = host.getTrackParams();
        if (hostParams != null) {
            eventParams.putAll(hostParams);
        }
        String sourceName;
        if (eventSource == null || (sourceName = eventSource.getSource()) == null) {
            sourceName = "";
        }
        Object schema = (params != null) ? params.get("schema") : null;
        if (!(schema instanceof String)) {
            schema = "";
        }
        eventParams.putAll(MapUtils2.mapOf(
                new Pair<>("operation", operation.getValue()),
                new Pair<>("data_key", source),
                new Pair<>("code", errorInfo.getCode()),
                new Pair<>("message", errorInfo.getMessage()),
                new Pair<>("source", sourceName),
                new Pair<>("schema", schema)
        ));
        EventTracker4.report("rd_tiktokec_sea_content_state_context", eventParams);
    }
}
