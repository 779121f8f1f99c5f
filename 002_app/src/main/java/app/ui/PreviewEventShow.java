/*
 * A timed preview event with kind code 1 and a nullable timestamp.
 */
package app.ui;

public final class PreviewEventShow extends PreviewTimedEvent {
    public PreviewEventShow(Long l) {
        super(1, l);
    }
}
