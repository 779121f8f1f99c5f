/*
 * Singleton state marker whose only member is its shared INSTANCE.
 */
package app.ui;

public final class StateMarkerZ extends StateItem {
    public static final StateMarkerZ INSTANCE = new StateMarkerZ();
}
