/*
 * Singleton state marker that carries no fields beyond its shared instance.
 */
package app.ui;

public final class StateMarkerT extends StateItem {
    public static final StateMarkerT INSTANCE = new StateMarkerT();
}
