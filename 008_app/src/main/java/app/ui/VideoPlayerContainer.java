/*
 * Minimal player callbacks that only supply the given container layout. They report ready, provide
 * no surface or custom surface listener, return a new empty params map on every call, and treat
 * release and pause as no-ops.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class VideoPlayerContainer implements VideoPlayerCallbacks {
    public final FrameLayout layout;

    public VideoPlayerContainer(FrameLayout frameLayout) {
        super();
        this.layout = frameLayout;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public SurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public HashMap getParams() {
        return new HashMap<>();
    }

    @Override
    public FrameLayout getPlayViewContainer() {
        return this.layout;
    }

    @Override
    public Surface getSurface() {
        return null;
    }
}
