/*
 * Supplies a video player with the theater card component's container as the play view, and
 * otherwise gives fixed answers. It is always playable and returns a fresh empty params map on
 * each call. It has no custom surface lifecycle listener and no surface, and does no work on
 * attach or detach.
 */
package app.ui;

import android.view.Surface;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.theater.creation.fypcard.CreationAITheaterCardComponent;

import java.util.HashMap;

public final class TheaterCardPlayerHost implements VideoPlayerCallbacks {

    public final CreationAITheaterCardComponent component;

    public TheaterCardPlayerHost(CreationAITheaterCardComponent component) {
        this.component = component;
    }

    @Override
    public final FrameLayout getPlayViewContainer() {
        return component.getContainer();
    }

    @Override
    public final boolean isPlayable() {
        return true;
    }

    @Override
    public final HashMap getParams() {
        return new HashMap<>();
    }

    @Override
    public final SurfaceLifecycleListener getCustomSurfaceLifecycleListener() {
        return null;
    }

    @Override
    public final Surface getSurface() {
        return null;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetached() {
    }
}
