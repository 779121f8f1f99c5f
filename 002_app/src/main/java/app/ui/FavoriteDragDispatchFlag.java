/*
 * Reads the vertical quick-favorite drag-dispatch switch from SettingsStore.
 */
package app.ui;

public final class FavoriteDragDispatchFlag {
    public static boolean isDragDispatchEnabled() {
        return SettingsStore.getInstance().getBooleanValue(31744, "fix_7329233738_vertical_quick_favorite_drag_dispatch", true, true);
    }
}
