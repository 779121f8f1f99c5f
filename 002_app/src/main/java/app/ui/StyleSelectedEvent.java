/*
 * Immutable message carrying the id of a selected style.
 */
package app.ui;

public final class StyleSelectedEvent {
    public final long styleId;

    public StyleSelectedEvent(long j) {
        this.styleId = j;
    }
}
