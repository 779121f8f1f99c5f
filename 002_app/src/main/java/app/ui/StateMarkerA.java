/*
 * Stateless state item, used through its single shared instance.
 */
package app.ui;

public final class StateMarkerA extends StateItem {
    public static final StateMarkerA INSTANCE = new StateMarkerA();
}
