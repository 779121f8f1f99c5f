/*
 * Stateless state item, exposed as one shared INSTANCE.
 */
package app.ui;

public final class StateMarkerU extends StateItem {
    public static final StateMarkerU INSTANCE = new StateMarkerU();
}
