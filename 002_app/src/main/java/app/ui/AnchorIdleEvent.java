/*
 * Stateless AnchorEvent held as a single shared INSTANCE.
 */
package app.ui;

public final class AnchorIdleEvent implements AnchorEvent {
    public static final AnchorIdleEvent INSTANCE = new AnchorIdleEvent();
}
