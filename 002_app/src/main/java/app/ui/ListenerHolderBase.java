/*
 * Forwards each dispatched value to the current listener; listener must be set before dispatch is
 * called.
 */
package app.ui;

public abstract class ListenerHolderBase {

    public PlaybackListener listener;

    public void dispatch(final AssemHost value) {
        PlaybackListener l = listener;
        l.onEvent(value);
    }
}
