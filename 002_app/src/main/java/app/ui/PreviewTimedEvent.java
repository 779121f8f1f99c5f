/*
 * The base for preview events: a kind code, a nullable boxed timestamp, and a handled flag that
 * starts false.
 */
package app.ui;

public abstract class PreviewTimedEvent {
    public final Long timestamp;
    public final int kindCode;
    public boolean handled;

    public PreviewTimedEvent(int k, Long l) {
        this.timestamp = l;
        this.kindCode = k;
        this.handled = false;
    }
}
