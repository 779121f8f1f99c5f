/*
 * Implements all five lifecycle callbacks as empty bodies, for places that need a StateListener
 * but react to none of its events.
 */
package app.ui;

public final class NoOpStateListener implements StateListener {
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onDispose() {
    }
}
