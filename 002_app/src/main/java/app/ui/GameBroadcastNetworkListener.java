/*
 * Turns a network quality change into a status code and publishes it on the game broadcast
 * fragment's data channel under the NetworkStatus key. It also stores a supplier of that same code
 * in GiftRenderLogger.lastSupplier. The code starts at 1 and changes only according to the
 * quality's slot in the switch map.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.GameBroadcastInteractionFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class GameBroadcastNetworkListener implements NetworkStatusCallback {
    public final GameBroadcastInteractionFragment fragment;

    public GameBroadcastNetworkListener(GameBroadcastInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkStatusChanged(NetworkQuality quality) {
        GiftRenderLogger logger;
        IntConstantSupplier supplier;
        int statusCode = 1;
        if (quality != null) {
            // Slot 1 gives status 3 and slot 2 gives 2. Any other slot keeps 1, including 0 for a
            // constant the map does not list, as does a null quality.
            int qualityLevel = GameBroadcastNetworkSwitchMap.$SwitchMap$app$ui$NetworkQuality[quality.ordinal()];
            if (qualityLevel != 1) {
                if (qualityLevel == 2) {
                    statusCode = 2;
                }
            } else {
                statusCode = 3;
            }
        }
        DataChannel dataChannel = fragment.LLJJJIL;
        dataChannel.k00(NetworkStatus.class, statusCode);
        logger = GiftRenderLogger.INSTANCE;
        supplier = new IntConstantSupplier(statusCode);
        logger.getClass();
        GiftRenderLogger.lastSupplier = supplier;
        Map<String, Object> map = ConfigMap.DEFAULTS;
    }
}
