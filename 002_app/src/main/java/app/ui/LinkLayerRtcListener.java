/*
 * Listener for layer-level RTC events. It receives raw RTC messages, audio actions with a success
 * flag, position maps keyed by string, and extra string info. onUsersUpdated and onUsersChanged
 * share a signature, and each receives the old and new user lists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;

import java.util.List;
import java.util.Map;

public interface LinkLayerRtcListener {
    void onRtcMessage(LinkLayerRTCMessage message);

    void onAudioStateChanged(String action, boolean success);

    void onPositionsUpdated(Map<String, MicPositionContentInfo> positions);

    void onUsersUpdated(List<LinkUser> oldList, List<LinkUser> newList);

    void onUsersChanged(List<LinkUser> oldList, List<LinkUser> newList);

    void onExtraInfo(Map<String, String> extraInfo);
}
