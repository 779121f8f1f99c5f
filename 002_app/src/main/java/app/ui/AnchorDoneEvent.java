/*
 * Stateless AnchorEvent held as a single shared INSTANCE.
 */
package app.ui;

public final class AnchorDoneEvent implements AnchorEvent {
    public static final AnchorDoneEvent INSTANCE = new AnchorDoneEvent();
}
