/*
 * Composite listener that forwards each state change to every registered listener in insertion
 * order; the ArrayList must not change during a dispatch.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StateListenerGroup implements StateChangeListener {
    public final List<StateChangeListener> listeners = new ArrayList<>();

    @Override
    public final void onStateChanged(SeekBarState previous, SeekBarState current, SeekBarAction action) {
        for (StateChangeListener listener : this.listeners) {
            listener.onStateChanged(previous, current, action);
        }
    }
}
