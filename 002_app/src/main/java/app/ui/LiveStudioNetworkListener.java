/*
 * Maps a network quality change to a status code and publishes it on the live studio monitor
 * fragment's data channel under the NetworkStatus key. The publish is skipped while the fragment
 * has no channel.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class LiveStudioNetworkListener implements NetworkStatusCallback {
    public final LiveStudioMonitorFragment fragment;

    public LiveStudioNetworkListener(LiveStudioMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkStatusChanged(NetworkQuality quality) {
        int statusCode = 1;
        if (quality != null) {
            // Slot 1 in the switch map becomes status 3 and slot 2 becomes 2. Every other slot,
            // and a null quality, stays at 1.
            int qualityLevel = LiveStudioNetworkSwitchMap.$SwitchMap$app$ui$NetworkQuality[quality.ordinal()];
            if (qualityLevel != 1) {
                if (qualityLevel == 2) {
                    statusCode = 2;
                }
            } else {
                statusCode = 3;
            }
        }
        DataChannel dataChannel = fragment.LLJJIJI;
        if (dataChannel != null) {
            dataChannel.k00(NetworkStatus.class, statusCode);
        }
        Map<String, Object> map = ConfigMap.DEFAULTS;
    }
}
