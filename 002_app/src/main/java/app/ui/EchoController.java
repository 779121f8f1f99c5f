/*
 * Contract for echo control: binding a data channel, reading the echo and monitor state, reporting
 * the monitor switch, and resetting or setting echo.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface EchoController {
    void attachDataChannel(DataChannel dataChannel);

    boolean isEchoEnabled();

    boolean isMonitorOn();

    void reportEarphoneMonitorSwitch(DataChannel dataChannel);

    void resetEcho();

    void setEchoState(boolean z, boolean z2, boolean z3);
}
