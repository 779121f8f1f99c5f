/*
 * Holds a set of player event listeners and empties it on detach. The media player service and the
 * attach call are accepted and ignored.
 */
package app.ui;

public final class PlayerLifecycleObserver implements IMediaPlayerServiceAware {
    public final ListenerSet<PlayerEventListener> listeners = new ListenerSet<>();

    @Override
    public final void setMediaPlayerService(IMediaPlayerService mediaPlayerService) {}

    @Override
    public final void onAttach() {}

    @Override
    public final void onDetach() {
        // Clearing here drops every registered listener, so none outlives the detach.
        listeners.items.clear();
    }
}
