/*
 * Consumer run with the BaseResponse of an uplink message sent over HTTPS. It logs the response,
 * dispatches the decoded payload with its status code to every registered UplinkHandler that
 * accepts the param's service and method ids, tagging the dispatch with the uplink message id
 * header. It then records the pending Disposable in the shared registry.
 */
package app.ui;

import android.util.Base64;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.HashMap;

import kotlin.Pair;

public final class UplinkSender<T> implements Consumer2 {
    public final UpLinkMessageParam uplinkParam;
    public final String uplinkMsgId;
    public final ObjectRef<Disposable> callback;

    public UplinkSender(UpLinkMessageParam uplinkParam, String uplinkMsgId, ObjectRef<Disposable> callback) {
        this.uplinkParam = uplinkParam;
        this.uplinkMsgId = uplinkMsgId;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("LiveWebSocketManager@3245.sendUplinkMessage$2");
        BaseResponse resp = (BaseResponse) value;
        Logger7.debug("LiveHostWsManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("UplinkSender.sendUplinkMessageByHttps: resp=").append(resp)));
        UpLinkMessageParam param = this.uplinkParam;
        int serviceId = param.serviceId;
        int methodId = param.methodId;
        String encoding = param.payloadEncoding;
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("livesdk_ws_up_msg_id", this.uplinkMsgId);
        // The header map carries exactly one entry: the uplink message id under
        // livesdk_ws_up_msg_id.
        HashMap headers = MapUtils2.mapOf(pairs);

        for (UplinkHandler handler : LiveHostWsRegistry.uplinkHandlers) {
            if (handler.accepts(serviceId, methodId)) {
                int statusCode = resp.statusCode;
                // The HTTPS fallback returns the payload Base64-encoded
                byte[] data = Base64.decode((String) resp.data, 2);
                // Decoding happens again for each matching handler; Base64 flag 2 is NO_WRAP, and
                // a response whose data is not a String fails the cast.
                LiveHostWsRegistry.dispatch(statusCode, headers, encoding, data, handler);
            }
        }

        // A null element is skipped; otherwise the Disposable joins the registry's shared
        // disposables list.
        Disposable disposable = this.callback.element;
        if (disposable != null) {
            LiveHostWsRegistry.disposables.add(disposable);
        }

        TraceLogger.end("LiveWebSocketManager@3245.sendUplinkMessage$2");
    }
}
