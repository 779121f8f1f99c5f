/*
 * Minimal player-view provider for a CardPlayerView. It always reports the play view as available
 * and hands out the host's video container. It supplies no surface and no custom surface listener
 * (both null), ignores attach and detach, and returns a new empty map from each getParams call.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class EmptyPlayViewProvider implements VideoPlayerCallbacks {
    public final CardPlayerView host;

    public EmptyPlayViewProvider(CardPlayerView view) {
        this.host = view;
    }

    @Override
    public boolean isPlayViewAvailable() {
        return true;
    }

    @Override
    public void onPlayViewAttached() {
    }

    @Override
    public void onPlayViewDetached() {
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        return this.host.getVideoContainer();
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public SurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    public HashMap getParams() {
        return new HashMap<>();
    }
}
