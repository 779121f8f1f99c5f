/*
 * Two statuses, each holding the lowercase string that getValue returns, such as "isolate" for
 * Isolate.
 */
package app.ui;

public enum IsolateStatus {
    Isolate("isolate"),
    UNKNOWN("unknown");

    public static final IsolateStatusCompanion Companion = new IsolateStatusCompanion();
    public final String value;

    IsolateStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
