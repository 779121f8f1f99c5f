/*
 * Detects the first contentful paint of a content view and reports it once to a PerfListener.
 * attachPreDrawListener registers an FcpPreDrawListener on the view's ViewTreeObserver. That
 * listener reads this object's contentView, perfListener, fcpDetected and seenViewIds, and uses
 * hasRenderedContent to test each child. contentView and setOnPerfListener must be set before
 * attaching. detachPreDrawListener unregisters the listener and resets state so that a later
 * attach can report again. Every public method does nothing while FeatureSwitch3 is off.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ContentPaintMonitor implements PerfMonitor {
    public ViewGroup contentView;
    public final FcpPreDrawListener preDrawListener;
    public PerfListener perfListener;
    /**
     * Set by FcpPreDrawListener once it has reported; while true, attach does nothing.
     */
    public boolean fcpDetected;

    // Track seen views to avoid duplicate checks
    public final Set<Integer> seenViewIds = new LinkedHashSet<>();

    public ContentPaintMonitor() {
        this.preDrawListener = new FcpPreDrawListener(this);
    }

    /**
     * Registration needs the switch on, a perf listener, no paint reported yet, and a content view
     * that has an observer. If any of these is missing, this call does nothing.
     */
    public void attachPreDrawListener() {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        if (perfListener == null) {
            return;
        }
        if (fcpDetected) {
            return;
        }
        if (contentView == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        if (viewTreeObserver == null) {
            return;
        }
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        ListenerHelper.onListenerAdded(viewTreeObserver, preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
    }

    public void detachPreDrawListener() {
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        if (FeatureSwitch3.isEnabled() && contentView != null) {
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);
                ListenerHelper.onListenerRemoved(viewTreeObserver, preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        // Resetting fcpDetected and seenViewIds allows a new first paint to be reported. The reset
        // runs even when contentView is null and no removal happened.
        if (FeatureSwitch3.isEnabled()) {
            fcpDetected = false;
            seenViewIds.clear();
        }
    }

    @Override
    public void setOnPerfListener(PerfListener perfListener) {
        // With the switch off, the listener is not stored, so a later attach returns early.
        if (!FeatureSwitch3.isEnabled()) {
            return;
        }
        this.perfListener = perfListener;
    }

    /**
     * A view counts as painted only if it is visible and sized. A TextView then needs text or any
     * compound drawable, and an ImageView needs a drawable. A ViewGroup counts if any child
     * counts, checked recursively. Example: a visible 100x50 group holding only an empty TextView
     * and a drawable-less ImageView returns false.
     */
    public static boolean hasRenderedContent(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Views not yet laid out have zero width or height, so they never count, even when they
        // hold text.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                return true;
            }
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            for (Drawable d : drawables) {
                if (d != null) {
                    return true;
                }
            }
            return false;
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() != null) {
                return true;
            }
            return false;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasRenderedContent(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        } else {
            // Any other visible, sized view, such as a plain View, counts as content.
            return true;
        }
    }
}
