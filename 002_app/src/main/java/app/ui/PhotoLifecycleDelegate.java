/*
 * The listener is fetched from the component on every call rather than stored here, so a listener
 * swapped on the component takes effect at once without rebuilding the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

/** Forwards lifecycle calls to the component's current listener; intercepts when none is set. */
public final class PhotoLifecycleDelegate implements PhotoLifecycleListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoLifecycleDelegate(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void onHostResume() {
        PhotoLifecycleListener cb = component.getLifecycleListener();
        if (cb != null) cb.onHostResume();
    }

    @Override
    public final void onHostPause() {
        PhotoLifecycleListener cb = component.getLifecycleListener();
        if (cb != null) cb.onHostPause();
    }

    @Override
    public final boolean shouldIntercept() {
        PhotoLifecycleListener cb = component.getLifecycleListener();
        // With no listener this returns true. Otherwise it returns whatever the listener answers.
        return cb == null || cb.shouldIntercept();
    }
}
