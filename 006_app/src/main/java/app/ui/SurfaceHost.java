/*
 * Minimal VideoPlayerCallbacks that only supplies a FrameLayout as the play view container. It
 * reports ready at once, returns a fresh empty params map on each call, and provides no surface or
 * custom surface lifecycle listener. Attach and detach do nothing.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class SurfaceHost implements VideoPlayerCallbacks {
    public final FrameLayout container;

    public final HashMap getParams() {
        return new HashMap<>();
    }

    public final FrameLayout getPlayViewContainer() {
        return this.container;
    }

    public final boolean isReady() {
        return true;
    }

    public final void onAttach() {
    }

    public final void onDetach() {
    }

    public final SurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    public final Surface getSurface() {
        return null;
    }

    public SurfaceHost(FrameLayout container) {
        this.container = container;
    }
}
