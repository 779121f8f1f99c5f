/*
 * State item with no fields, used through its single shared instance.
 */
package app.ui;

public final class StateMarkerY extends StateItem {
    public static final StateMarkerY INSTANCE = new StateMarkerY();
}
