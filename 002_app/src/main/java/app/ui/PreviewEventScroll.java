/*
 * A timed preview event with kind code 2 and a nullable timestamp.
 */
package app.ui;

public final class PreviewEventScroll extends PreviewTimedEvent {
    public PreviewEventScroll(Long l) {
        super(2, l);
    }
}
