package app.ui;

/** Where a Wi-Fi list came from; sent as its ordinal. */
public enum WifiScanResultType {
    SCAN, EMPTY, FAILED
}
