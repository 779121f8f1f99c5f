/*
 * Stores the A2DP profile proxy in A2dpProfileHolder when the Bluetooth profile service connects.
 */
package app.ui;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

public final class BluetoothA2dpServiceListener implements BluetoothProfile.ServiceListener {
    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // 2 is BluetoothProfile.A2DP
        if (profile == 2) {
            // A proxy of any other type is stored as null instead of being cast. Disconnection
            // does nothing, so the last stored proxy stays in place.
            A2dpProfileHolder.a2dpProfile = proxy instanceof BluetoothA2dp ? (BluetoothA2dp) proxy : null;
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
    }
}
