/*
 * Maps view visibility callbacks to the host's playing state: shown sets it true, hidden sets it
 * false, and reset leaves it unchanged.
 */
package app.ui;

public final class PlayStateToggler implements ViewStateListener {
    public final PlayerSceneHost viewState;

    @Override
    public final void onReset() {
    }

    @Override
    public final void onHidden() {
        this.viewState.setPlayingState(false);
    }

    @Override
    public final void onShown() {
        this.viewState.setPlayingState(true);
    }

    public PlayStateToggler(PlayerSceneHost host) {
        this.viewState = host;
    }
}
