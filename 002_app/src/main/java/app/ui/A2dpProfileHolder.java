/*
 * Static slot holding the A2DP proxy that BluetoothA2dpServiceListener stores when the service
 * connects.
 */
package app.ui;

import android.bluetooth.BluetoothA2dp;

public final class A2dpProfileHolder {
    public static BluetoothA2dp a2dpProfile;
}
