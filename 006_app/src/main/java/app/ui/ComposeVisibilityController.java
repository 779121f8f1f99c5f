/*
 * Drives an overlay through one shared boolean state: start sets it true and stop sets it false,
 * and the content built by ComposeOverlayFactory reads the same state.
 */
package app.ui;

public final class ComposeVisibilityController implements CoverAnimator {

    public final MutableState<Boolean> visibleState;

    @Override
    public final void start() {
        this.visibleState.setValue(true);
    }

    @Override
    public final void stop() {
        this.visibleState.setValue(false);
    }

    public ComposeVisibilityController(MutableState<Boolean> mutableState) {
        this.visibleState = mutableState;
    }
}
