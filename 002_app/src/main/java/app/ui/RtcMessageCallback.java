/*
 * Declares one callback that receives a LinkLayerRTCMessage; the interface carries the
 * ObsoleteMarker annotation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;

@ObsoleteMarker
public interface RtcMessageCallback {
    void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage);
}
