/*
 * Collects window focus listeners in a set, so adding the same listener twice keeps only one
 * entry.
 */
package app.ui;

import java.util.HashSet;

public final class WindowFocusDispatcher implements ListenerRegistry2 {
    public final HashSet<WindowFocusListener3> listeners = new HashSet<>();

    @Override
    public void addListener(WindowFocusListener3 listener) {
        // Null listeners are dropped without an error.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }
}
