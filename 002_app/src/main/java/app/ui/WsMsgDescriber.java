/*
 * Builds a one-line text description of a websocket channel message, listing its ids, service,
 * method, payload type and encoding, followed by the payload as rendered by
 * ByteArrayFormatter.format.
 */
package app.ui;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public final class WsMsgDescriber {

    public static final String describeMsg(WsChannelMsg msg) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("channelId=");
        sb.append(msg.channelId);
        sb.append(", service=");
        sb.append(msg.service);
        sb.append(", method=");
        sb.append(msg.method);
        sb.append(", seqId=");
        sb.append(msg.seqId);
        sb.append(", logId=");
        sb.append(msg.logId);
        sb.append(", payloadType=");
        sb.append(msg.payloadType);
        sb.append(", payloadEncoding=");
        sb.append(msg.payloadEncoding);
        sb.append(", ");
        sb.append(ByteArrayFormatter.format(msg.LIZ()));
        return StringBuilderUtils.build(sb);
    }
}
