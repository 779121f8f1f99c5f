/*
 * Callback for seek bar transitions, given a previous state, a new state and the action.
 */
package app.ui;

public interface StateChangeListener {
    void onStateChanged(SeekBarState seekBarState, SeekBarState seekBarState2, SeekBarAction seekBarAction);
}
