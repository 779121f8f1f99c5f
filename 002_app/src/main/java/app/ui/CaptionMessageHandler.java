/*
 * Decodes a WebSocket channel message whose payload is UTF-8 JSON caption data, and republishes
 * its status, fragment id and captions on the global data channel under
 * LiveHighlightCaptionsChannel.
 */
package app.ui;

import com.bytedance.android.livesdk.replay.proto.LiveFragmentCaptionMsg;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.google.gson.s;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.captions.LiveHighlightCaptionsChannel;

import java.nio.charset.Charset;
import java.util.List;

import X._059h;
import kotlin.text.Charsets;

public final class CaptionMessageHandler {
    public static void handleCaptionMessage(WsChannelMsg msg) {
        byte[] payload = msg.getPayload();
        // Parse payload as UTF-8 JSON into a LiveFragmentCaptionMsg
        Charset charset = Charsets.UTF_8;
        String payloadStr = new String(payload, charset);
        Class<LiveFragmentCaptionMsg> captionMsgClass = LiveFragmentCaptionMsg.class;
        LiveFragmentCaptionMsg captionMsg;
        try {
            captionMsg = (LiveFragmentCaptionMsg) JsonUtils.fromJson(payloadStr, captionMsgClass);
            // A null parse result, or a thrown s, drops the message and publishes nothing.
            if (captionMsg == null) return;
        } catch (s e) {
            return;
        }
        List captions = ListUtils3.toList(captionMsg.captions);
        // Send triple of (captionStatus, fragmentId, captions)
        _059h<?, ?, ?> objTriple = new _059h<>(captionMsg.captionStatus, captionMsg.fragmentId, captions);
        // Subscribers receive the three values as one object, in the order status, fragment id,
        // captions.
        DataChannelGlobal.INSTANCE.publish(LiveHighlightCaptionsChannel.class, objTriple);
    }
}
