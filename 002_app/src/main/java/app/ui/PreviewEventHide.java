/*
 * A timed preview event with kind code 3 and a nullable timestamp.
 */
package app.ui;

public final class PreviewEventHide extends PreviewTimedEvent {
    public PreviewEventHide(Long l) {
        super(3, l);
    }
}
