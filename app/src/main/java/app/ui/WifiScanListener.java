/*
 * Receives one scan's networks, its two start times and outcome.
 */
package app.ui;

import java.util.List;

public interface WifiScanListener {
    void onWifiScanResult(List<String> wifiList, long scanStartTs, long matchStartTs, WifiScanResultType resultType);
}
