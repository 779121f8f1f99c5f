/*
 * Stateless marker state, reached through one shared INSTANCE.
 */
package app.ui;

public final class StateMarkerX extends StateItem {
    public static final StateMarkerX INSTANCE = new StateMarkerX();
}
