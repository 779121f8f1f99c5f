/*
 * Exposes a state binder, a layout binder and a room-close callback.
 */
package app.ui;

public interface LiveComponentProvider {
    StateBinder getStateBinder();
    LayoutBinder getLayoutBinder();
    void onCloseRoom();
}
