/*
 * Stateless AnchorEvent held as a single shared INSTANCE.
 */
package app.ui;

public final class AnchorResetEvent implements AnchorEvent {
    public static final AnchorResetEvent INSTANCE = new AnchorResetEvent();
}
