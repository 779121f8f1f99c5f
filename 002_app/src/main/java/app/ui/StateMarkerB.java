/*
 * State item with no data, reached only through its INSTANCE singleton.
 */
package app.ui;

public final class StateMarkerB extends StateItem {
    public static final StateMarkerB INSTANCE = new StateMarkerB();
}
