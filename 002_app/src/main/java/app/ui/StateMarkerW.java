/*
 * Singleton state item that carries nothing beyond its identity.
 */
package app.ui;

public final class StateMarkerW extends StateItem {
    public static final StateMarkerW INSTANCE = new StateMarkerW();
}
