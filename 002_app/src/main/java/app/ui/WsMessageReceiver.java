/*
 * Handles messages arriving on the live host websocket. It reports a latency event computed from
 * tracing headers and logs the message. It then routes the message to the UplinkHandlers and
 * WsCallbacks registered in LiveHostWsRegistry whose accepts test matches its service and method.
 * LiveHostWsMigrationSwitch picks between two routing paths: the enabled one matches first and
 * builds the header map and parsed response once, while the disabled one rebuilds them for each
 * matching receiver.
 */
package app.ui;

import com.bytedance.android.live.network.response.pb.ProtoResponse;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;

public final class WsMessageReceiver implements WsLifecycleCallback {
    /**
     * Held weakly so this receiver does not keep the manager alive; once the manager is collected,
     * incoming messages are ignored.
     */
    public final WeakReference<LiveHostWsRegistry> managerRef;

    public WsMessageReceiver(LiveHostWsRegistry manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    @Override
    public final void onMessageReceived(WsChannelMsg msg) throws JSONException {
        if (this.managerRef.get() == null) {
            return;
        }
        // Only the latency-tracking headers are collected here
        HashMap traceHeaders = new HashMap<>();

        // A null key is skipped, and a repeated key keeps its last value because HashMap.put
        // replaces the earlier one.
        for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
            String key = header.key;
            if (key != null) {
                switch (key) {
                    case "livesdk_ws_down_server_time_ms":
                    case "livesdk_ws_down_msg_id":
                    case "livesdk_ws_up_msg_id":
                    case "livesdk_ws_up_client_time_ms":
                        traceHeaders.put(header.key, header.value);
                }
            }
        }

        long now = System.currentTimeMillis();

        // A header that fails to parse, or any reporter failure, silently drops the whole event
        // but not the logging and routing below.
        try {
            String upClientTime = (String) traceHeaders.get("livesdk_ws_up_client_time_ms");
            // A missing header counts as 0, which makes the duration equal to the current epoch
            // time. Example: now 1000500 and client time 1000000 give 500 ms.
            long rtd = now - CastLongProtector.parseLong(upClientTime == null ? "0" : upClientTime);
            String downServerTime = (String) traceHeaders.get("livesdk_ws_down_server_time_ms");
            // Same rule for the server send time; the difference is taken against the client
            // clock, so any skew between server and client clocks is included.
            long rd = now - CastLongProtector.parseLong(downServerTime != null ? downServerTime : "0");
            Reporter reporter = EventFactory2.create("livesdk_ws_flex_client_recv");
            reporter.addParam(msg.service, "service");
            reporter.addParam(msg.method, "method");
            reporter.addParam(msg.payloadEncoding, "paylod_encoding");
            reporter.addParam(1, "is_long");
            reporter.addParam(traceHeaders.get("livesdk_ws_up_msg_id"), "client_msg_id");
            reporter.addParam(traceHeaders.get("livesdk_ws_down_msg_id"), "server_msg_id");
            reporter.addParam(rtd, "round_time_duration");
            reporter.addParam(rd, "receive_duration");
            reporter.setReporter(LiveHostWsRegistry.reporter);
            reporter.commit();
        } catch (Exception ignored) {
        }

        // Logs service, method, all headers as JSON, encoding and payload length for every
        // message, whether or not any receiver matches.
        Logger7.info("LiveHostWsManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("register: ")
                .append(msg.service).append(", ").append(msg.method).append(", ")
                .append(GsonProtectorUtils.toJson(GsonProvider4.get(), msg.msgHeaders)).append(", ")
                .append(msg.payloadEncoding).append(", ").append(msg.LIZ().length)));
        // Both branches reach the same receivers; they differ in how often the header map and the
        // parsed response are built.
        if (LiveHostWsMigrationSwitch.INSTANCE.isEnable()) {
            // Collect matching receivers first; headers are only built when someone wants the message
            ArrayList<UplinkHandler> matchedHandlers = new ArrayList<>();
            for (UplinkHandler handler : LiveHostWsRegistry.uplinkHandlers) {
                if (handler.accepts(msg.service, msg.method)) {
                    matchedHandlers.add(handler);
                }
            }

            ArrayList<WsCallback> matchedCallbacks = new ArrayList<>();
            for (WsCallback callback : LiveHostWsRegistry.wsCallbacks) {
                if (callback.accepts(msg.service, msg.method)) {
                    matchedCallbacks.add(callback);
                }
            }

            // With no matches at all, no header map is built and nothing is parsed.
            if (!matchedHandlers.isEmpty() || !matchedCallbacks.isEmpty()) {
                List<WsChannelMsg.MsgHeader> msgHeaders = msg.msgHeaders;
                // This one map is shared by every handler and callback below, so a receiver that
                // changes it affects the others.
                HashMap headers = new HashMap<>();

                for (WsChannelMsg.MsgHeader header : msgHeaders) {
                    String key = header.key;
                    String value = header.value;
                    Pair pair = new Pair<>(key, value);
                    headers.put(pair.getFirst(), pair.getSecond());
                }

                if (!matchedHandlers.isEmpty()) {
                    // Parsed once for all matched handlers; a null result skips the handlers but
                    // not the callbacks.
                    ProtoResponse response = LiveHostWsRegistry.parseResponse(msg);
                    if (response != null) {
                        for (UplinkHandler handler : matchedHandlers) {
                            int statusCode = response.header.LIZ;
                            String payloadEncoding = msg.payloadEncoding;
                            byte[] payload = msg.LIZ();
                            LiveHostWsRegistry.dispatch(statusCode, headers, payloadEncoding, payload, handler);
                        }
                    }
                }

                // Callbacks receive the raw payload and type whether or not a response was parsed.
                for (WsCallback callback : matchedCallbacks) {
                    callback.onMessage(msg.service, msg.method, headers, msg.payloadType, msg.payloadEncoding, msg.LIZ());
                }
            }
        } else {
            // Here each matching handler triggers its own parse and its own header map; a null
            // parse skips only that handler.
            for (UplinkHandler handler : LiveHostWsRegistry.uplinkHandlers) {
                if (handler.accepts(msg.service, msg.method)) {
                    ProtoResponse response = LiveHostWsRegistry.parseResponse(msg);
                    if (response != null) {
                        HashMap headers = new HashMap<>();

                        for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
                            headers.put(header.key, header.value);
                        }

                        int statusCode = response.header.LIZ;
                        String payloadEncoding = msg.payloadEncoding;
                        byte[] payload = msg.LIZ();
                        LiveHostWsRegistry.dispatch(statusCode, headers, payloadEncoding, payload, handler);
                    }
                }
            }

            // Each matching callback likewise gets a fresh header map of its own.
            for (WsCallback callback : LiveHostWsRegistry.wsCallbacks) {
                if (callback.accepts(msg.service, msg.method)) {
                    HashMap<String, String> headers = new HashMap<>();

                    for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
                        headers.put(header.key, header.value);
                    }

                    callback.onMessage(msg.service, msg.method, headers, msg.payloadType, msg.payloadEncoding, msg.LIZ());
                }
            }
        }

    }
}
