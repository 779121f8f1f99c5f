/*
 * Parses a JSON string into a LinkLayerRTCMessage with the shared Gson instance. Any parse
 * exception is logged under a tag built from the BizType value and yields null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;

public final class RtcMessageReaderV3 {
    public static LinkLayerRTCMessage unpackRoomMsg(String str) {
        try {
            return (LinkLayerRTCMessage) GsonHolder.GSON.fromJson(str, LinkLayerRTCMessage.class);
        } catch (Exception e) {
            DebugLogger.error(BizType.BIZ.getValue() + "_RtcMessageReaderV3_" + 22, "unpackRoomMsgV3 failed", e.getMessage(), null);
            return null;
        }
    }
}
