/*
 * Stateless AnchorEvent held as a single shared INSTANCE.
 */
package app.ui;

public final class AnchorBusyEvent implements AnchorEvent {
    public static final AnchorBusyEvent INSTANCE = new AnchorBusyEvent();
}
