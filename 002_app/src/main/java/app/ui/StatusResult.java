/*
 * Result holding a success flag and a message.
 */
package app.ui;

public final class StatusResult {
    public final boolean success;
    public final String message;

    public StatusResult(boolean z, String str) {
        this.success = z;
        this.message = str;
    }
}
