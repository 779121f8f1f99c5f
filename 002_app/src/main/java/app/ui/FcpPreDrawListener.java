/*
 * Pre-draw callback that carries out first-contentful-paint detection for a ContentPaintMonitor.
 * On each frame it checks the monitor's guards, then scans the direct children of contentView. The
 * first unseen child with rendered content sets fcpDetected and notifies the PerfListener with a
 * timestamp. The listener then removes itself from the observer. onPreDraw returns true on every
 * path, so it never cancels a frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class FcpPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ContentPaintMonitor monitor;

    @Override
    public boolean onPreDraw() {
        ContentPaintMonitor monitor = this.monitor;
        // These guards repeat attach's preconditions, because the monitor's state may change after
        // registration, for example when detach clears it.
        if (!FeatureSwitch3.isEnabled()) {
            return true;
        }
        if (monitor.perfListener == null) {
            return true;
        }
        if (monitor.fcpDetected) {
            return true;
        }
        ViewGroup contentView = monitor.contentView;
        if (contentView == null) {
            return true;
        }

        // Only direct children are scanned here; hasRenderedContent handles the depth.
        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = contentView.getChildAt(i);
            int id = child.getId();

            // Children are keyed by view id, so children sharing an id are checked only once. An
            // id is recorded only after its child shows content.
            if (!monitor.seenViewIds.contains(id)) {
                if (ContentPaintMonitor.hasRenderedContent(child)) {
                    monitor.seenViewIds.add(id);

                    if (!monitor.fcpDetected) {
                        // currentTimeMillis gives wall-clock milliseconds since the epoch; this is
                        // the value passed to onFirstContentfulPaint.
                        long timestamp = System.currentTimeMillis();
                        monitor.fcpDetected = true;

                        PerfListener perfListener = monitor.perfListener;
                        if (perfListener != null) {
                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("First Contentful Paint detected at: ").append(timestamp).append(" ns, ").append(monitor.contentView != null ? ViewDebugUtils.describe(monitor.contentView) : null).append(' ').append(monitor.contentView != null ? monitor.contentView.getVisibility() : null));
                            perfListener.onFirstContentfulPaint(timestamp);
                        }
                    }

                    // After reporting, the listener unregisters itself and returns, so the
                    // remaining children are not scanned.
                    if (monitor.fcpDetected) {
                        // Stop listening once the first contentful paint was reported
                        if (FeatureSwitch3.isEnabled()) {
                            ViewGroup view = monitor.contentView;
                            if (view != null) {
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                if (viewTreeObserver != null) {
                                    viewTreeObserver.removeOnPreDrawListener(monitor.preDrawListener);
                                    ListenerHelper.onListenerRemoved(viewTreeObserver, monitor.preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        }

        // No child had content yet, so the listener stays registered for the next frame.
        return true;
    }

    public FcpPreDrawListener(ContentPaintMonitor monitor) {
        this.monitor = monitor;
    }
}
