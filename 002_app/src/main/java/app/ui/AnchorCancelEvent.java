/*
 * Stateless AnchorEvent held as a single shared INSTANCE.
 */
package app.ui;

public final class AnchorCancelEvent implements AnchorEvent {
    public static final AnchorCancelEvent INSTANCE = new AnchorCancelEvent();
}
