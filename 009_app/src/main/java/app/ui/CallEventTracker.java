/*
 * Reports analytics events for a private voice call: each report method turns one call moment into
 * a named event whose parameters are all strings, and hands it to EventLogger2.logEvent. Most
 * events take their shared fields from the state snapshot, which callers replace through
 * updateState, so each report reflects whatever state holds when it runs. The call-kit events
 * build that shared part through commonParams, while the panel, result and end events write their
 * own maps inline. The two timestamps copied at construction are used only by the push-to-display
 * latency event. Boolean flags are sent as "1" or "0", and durations as decimal strings.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Each instance keeps its own state snapshot and its own pair of timestamps; both timestamps are
 * final, so they never change after construction.
 */
public final class CallEventTracker implements CallEventReporter {
    /**
     * This is the parameter snapshot that the state-based reports read at the moment they run.
     * updateState replaces it with whatever its transform returns, and because the field is public
     * other code can also assign it directly.
     */
    public CallRoomEnterParams state = new CallRoomEnterParams(null, null, null, null, null, null, 255);
    /**
     * This is the server-side creation time, copied once from the holder. When it is null, the
     * server-to-display delay is left out of the latency event.
     */
    public final Long serverCreateTime;
    /**
     * This is the client receive time, which reportCallKitShow subtracts from
     * System.currentTimeMillis to get a millisecond delay. When it is null, that delay is omitted.
     */
    public final Long clientReceiveTime;

    /**
     * The constructor reads info.timingInfo once, so later changes to the holder's timing are not
     * seen here. A null info or a null timingInfo throws NullPointerException.
     */
    public CallEventTracker(CallInfoHolder info) {
        CallTimingInfo timing = info.timingInfo;
        this.serverCreateTime = timing.serverCreateTime;
        this.clientReceiveTime = timing.clientReceiveTime;
    }

    /**
     * Logs the state fields plus duration_ms as a decimal string; for example, 1250 becomes
     * "1250".
     */
    @Override
    public void reportOutgoingCallLatency(long latencyMs) {
        EventLogger2.logEvent("ttsocial_im_outgoing_call_latency",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("relation_tag", state.relationTag),
                new Pair<>("duration_ms", String.valueOf(latencyMs))
            )
        );
    }

    /**
     * Uses the same keys as the latency event, but sends the caller's result string in place of
     * the duration.
     */
    @Override
    public void reportOutgoingCallResult(String result) {
        EventLogger2.logEvent("ttsocial_im_outgoing_call_result",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("relation_tag", state.relationTag),
                new Pair<>("result", result)
            )
        );
    }

    /**
     * isOutgoing becomes is_sender "1" or "0"; the rest of the event is the same state fields used
     * by the other panel events.
     */
    @Override
    public void reportVoiceCallPanelShow(boolean isOutgoing) {
        EventLogger2.logEvent("ttsocial_voice_call_panel_show",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("is_sender", isOutgoing ? "1" : "0"),
                new Pair<>("relation_tag", state.relationTag)
            )
        );
    }

    /**
     * Sends only the state fields and the fixed chat_type, with no argument from the caller.
     */
    @Override
    public void reportVoiceCallEntranceClick() {
        EventLogger2.logEvent("ttsocial_voice_call_entrance_click",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("relation_tag", state.relationTag)
            )
        );
    }

    /**
     * Builds the shared map for the call-kit events. Unlike the inline maps, it includes
     * from_user_id and leaves out enter_method, so call-kit events and panel events do not carry
     * the same keys.
     */
    public final Map<String, String> commonParams() {
        return MapUtils2.mapOf(
            new Pair<>("enter_from", state.enterFrom),
            new Pair<>("voip_session_id", state.voipSessionId),
            new Pair<>("room_id", state.roomId),
            new Pair<>("from_user_id", state.fromUserId),
            new Pair<>("to_user_id", state.toUserId),
            new Pair<>("conversation_id", state.conversationId),
            new Pair<>("chat_type", "private"),
            new Pair<>("relation_tag", state.relationTag)
        );
    }

    /**
     * Runs transform on the current snapshot and stores the result, so each update builds on the
     * previous one and later reports read the new value.
     */
    @Override
    public void updateState(Function1<? super CallRoomEnterParams, CallRoomEnterParams> transform) {
        state = transform.invoke(state);
    }

    /**
     * Adds is_sender and is_answer as "1"/"0" flags and both durations as decimal strings. Unlike
     * reportVoiceCallEndResult, it logs even when roomId is empty.
     */
    @Override
    public void reportCallEndAttribution(long stayDurationMs, long waitingDurationMs, String result, String reason,
                                         boolean isAnswered, boolean isOutgoing) {
        EventLogger2.logEvent("ttsocial_im_call_end_attribution",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("relation_tag", state.relationTag),
                new Pair<>("is_sender", isOutgoing ? "1" : "0"),
                new Pair<>("is_answer", isAnswered ? "1" : "0"),
                new Pair<>("result", result),
                new Pair<>("reason", reason),
                new Pair<>("stay_duration_ms", String.valueOf(stayDurationMs)),
                new Pair<>("waiting_duration_ms", String.valueOf(waitingDurationMs))
            )
        );
    }

    /**
     * Logs a generic stay_time event with enter_from fixed to "voice_call". It reads no state, so
     * it does not depend on updateState having run.
     */
    @Override
    public void reportStayTime(long durationMs) {
        EventLogger2.logEvent("stay_time",
            MapUtils2.mapOf(
                new Pair<>("enter_from", "voice_call"),
                new Pair<>("stay_time", String.valueOf(durationMs))
            )
        );
    }

    /**
     * Sends the same parameters as reportCallEndAttribution under a different event name, but only
     * when a room id is present.
     */
    @Override
    public void reportVoiceCallEndResult(long stayDurationMs, long waitingDurationMs, String result, String reason,
                                         boolean isAnswered, boolean isOutgoing) {
        // An empty room id suppresses the event completely, and nothing else is logged in its
        // place.
        if (state.roomId.length() == 0) {
            return;
        }
        EventLogger2.logEvent("ttsocial_voice_call_end_result",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("is_sender", isOutgoing ? "1" : "0"),
                new Pair<>("relation_tag", state.relationTag),
                new Pair<>("result", result),
                new Pair<>("reason", reason),
                new Pair<>("stay_duration_ms", String.valueOf(stayDurationMs)),
                new Pair<>("waiting_duration_ms", String.valueOf(waitingDurationMs)),
                new Pair<>("is_answer", isAnswered ? "1" : "0")
            )
        );
    }

    /**
     * One call sends two events: the kit-show event, and a push-to-display latency event that
     * reuses the same common map.
     */
    @Override
    public void reportCallKitShow(boolean isScreenLocked) {
        // The common map is built once, so both events share one snapshot of state.
        Map<String, String> common = commonParams();
        EventLogger2.logEvent("ttsocial_voice_call_kit_show",
            MapUtils2.plus(common,
                MapUtils.mapOf(new Pair<>("is_screen_locked", isScreenLocked ? "1" : "0"))
            )
        );

        LinkedHashMap<String, String> latencyParams = new LinkedHashMap<>();
        // The current time is read once, so both delays are measured to the same instant. For
        // example, clientReceiveTime 1000 and serverCreateTime 400 with now at 1350 give delays of
        // 350 and 950.
        long now = System.currentTimeMillis();
        latencyParams.put("is_screen_locked", isScreenLocked ? "1" : "0");
        // Each delay key is added only when its timestamp is known, so the event carries zero, one
        // or both delays, while is_screen_locked is always present.
        if (clientReceiveTime != null) {
            latencyParams.put("delay_client_receive_to_display_ms", String.valueOf(now - clientReceiveTime));
        }
        if (serverCreateTime != null) {
            latencyParams.put("delay_server_create_to_display_ms", String.valueOf(now - serverCreateTime));
        }
        // The latency keys do not overlap the common keys, so the merge only adds entries and
        // never replaces a shared value.
        EventLogger2.logEvent("ttsocial_im_call_push_to_display", MapUtils2.plus(common, latencyParams));
    }

    /**
     * Sends action as button_name, together with the screen-lock flag, on top of the common map.
     */
    @Override
    public void reportCallKitClick(String action, boolean isScreenLocked) {
        Map<String, String> common = commonParams();
        EventLogger2.logEvent("ttsocial_voice_call_kit_click",
            MapUtils2.plus(common,
                MapUtils2.mapOf(
                    new Pair<>("button_name", action),
                    new Pair<>("is_screen_locked", isScreenLocked ? "1" : "0")
                )
            )
        );
    }

    /**
     * Sends only status and is_sender, with no state fields.
     */
    @Override
    public void reportFloatButtonShow(String status, boolean isOutgoing) {
        EventLogger2.logEvent("ttsocial_voice_call_float_button_show",
            MapUtils2.mapOf(
                new Pair<>("status", status),
                new Pair<>("is_sender", isOutgoing ? "1" : "0")
            )
        );
    }

    /**
     * Sends reason as block_reason; duration_ms is always "0" here, not a measured value.
     */
    @Override
    public void reportCallKitReceive(String reason) {
        Map<String, String> common = commonParams();
        EventLogger2.logEvent("ttsocial_voice_call_kit_receive",
            MapUtils2.plus(common,
                MapUtils2.mapOf(
                    new Pair<>("block_reason", reason),
                    new Pair<>("duration_ms", String.valueOf(0L))
                )
            )
        );
    }

    /**
     * Works like reportVoiceCallPanelShow but adds the clicked button name taken from action.
     */
    @Override
    public void reportPanelClick(String action, boolean isOutgoing) {
        EventLogger2.logEvent("ttsocial_voice_call_panel_click",
            MapUtils2.mapOf(
                new Pair<>("enter_from", state.enterFrom),
                new Pair<>("voip_session_id", state.voipSessionId),
                new Pair<>("room_id", state.roomId),
                new Pair<>("enter_method", state.enterMethod),
                new Pair<>("to_user_id", state.toUserId),
                new Pair<>("conversation_id", state.conversationId),
                new Pair<>("chat_type", "private"),
                new Pair<>("button_name", action),
                new Pair<>("is_sender", isOutgoing ? "1" : "0"),
                new Pair<>("relation_tag", state.relationTag)
            )
        );
    }
}
