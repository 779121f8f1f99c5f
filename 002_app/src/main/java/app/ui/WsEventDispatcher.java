/*
 * Bridges websocket channel callbacks to the listeners held in a ModelConfig. Status changes are
 * translated from ConnectionStatus into WsService states and broadcast along with the extra JSON.
 * Each received WsChannelMsg is copied field by field into a LiveWsMessage, which is built once
 * and delivered to every non-null listener.
 */
package app.ui;

import com.bytedance.android.livesdkapi.ws.LiveWsMessage;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.List;

import org.json.JSONObject;

public final class WsEventDispatcher implements WsMessageCallback, WsLifecycleCallback {
    public final ModelConfig listenerRegistry;

    public WsEventDispatcher(ModelConfig listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final void onChannelStatusChanged(WsConnectInfo status, JSONObject extra) {
        // Defaults to CONNECTION_UNKNOWN, which stays in place for a null status or any value
        // without a case below.
        WsService connectionState = WsService.CONNECTION_UNKNOWN;
        ConnectionStatus channelStatus = status.status;
        if (channelStatus != null) {
            switch (channelStatus) {
                case CONNECTED:
                    connectionState = WsService.CONNECTED;
                    break;
                case CONNECTING:
                    connectionState = WsService.CONNECTING;
                    break;
                case CONNECT_CLOSED:
                    connectionState = WsService.CONNECT_CLOSED;
                    break;
                case CONNECT_FAILED:
                    connectionState = WsService.CONNECT_FAILED;
                    break;
                default:
                    break;
            }
        }

        // Every listener gets the same translated state and the extra object unchanged.
        for (WsListener listener : listenerRegistry.listeners) {
            listener.onConnectionState(connectionState, extra);
        }

    }

    @Override
    public final void onMessageReceived(WsChannelMsg msg) {
        LiveWsMessageBuilder builder = new LiveWsMessageBuilder(msg.channelId);
        builder.logId = msg.logId;
        builder.method = msg.method;
        builder.seqId = msg.seqId;
        builder.service = msg.service;
        builder.payloadType = msg.payloadType;
        builder.payloadEncoding = msg.payloadEncoding;
        builder.payload = msg.LIZ();
        builder.replayTo = msg.replayToComponentName;
        List<WsChannelMsg.MsgHeader> msgHeaders = msg.msgHeaders;
        // A null header list is allowed and simply leaves the builder's headers untouched.
        if (msgHeaders != null) {
            for (WsChannelMsg.MsgHeader header : msgHeaders) {
                String key = header.key;
                String value = header.value;
                builder.headers.put(key, value);
            }
        }

        ModelConfig registry = listenerRegistry;
        // Built once, so every listener receives the same LiveWsMessage instance.
        LiveWsMessage liveMsg = builder.build();

        for (WsListener listener : registry.listeners) {
            // Null entries in the listener list are skipped here.
            if (listener != null) {
                listener.onMessage(liveMsg);
            }
        }

    }
}
