/*
 * Mutable holder for a config marker, an orientation, a session and a WindowManager, all unset at
 * construction.
 */
package app.ui;

import android.view.WindowManager;

public final class WindowHolder {
    public ConfigMarker config;
    public int orientation;

    public SessionState8 session;

    public WindowManager windowManager;

    public WindowHolder() {
    }
}
