/*
 * Adapts a plain view to the video player callbacks. The view serves as the play container,
 * playback always reports true, attach and detach do nothing, and no surface or surface listener
 * is supplied.
 */
package app.ui;

import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class PlayerViewAdapter implements VideoPlayerCallbacks {
    public final View view;

    public PlayerViewAdapter(View view) {
        this.view = view;
    }

    public FrameLayout getPlayViewContainer() {
        // The cast throws ClassCastException unless the wrapped view is a FrameLayout.
        return (FrameLayout) view;
    }

    public boolean isPlaying() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public HashMap getParams() {
        return new HashMap();
    }

    public SurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    public Surface getSurface() {
        return null;
    }
}
