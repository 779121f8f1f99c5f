/*
 * Load outcome with an integer code: running 0, success 1, failed -1.
 */
package app.ui;

public enum LoadStatus10 {
    RUNNING(0),
    SUCCESS(1),
    FAILED(-1);
    
    public final int mStatus;

    private LoadStatus10(int status) {
        this.mStatus = status;
    }
}
