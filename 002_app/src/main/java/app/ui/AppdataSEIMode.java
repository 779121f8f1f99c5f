/*
 * Pairs the asynchronous and synchronous app-data SEI modes with integer codes 0 and 1.
 */
package app.ui;

public enum AppdataSEIMode {
    APPDATA_SEI_ASYN_MODE(0),
    APPDATA_SEI_SYN_MODE(1);
    
    public int appdataSEISynMode;

    private AppdataSEIMode(int i) {
        this.appdataSEISynMode = i;
    }
}
