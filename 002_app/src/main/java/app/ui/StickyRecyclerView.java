/*
 * Extends RecyclerView with a controller, a single sticky view and its position, and a set of
 * scroll callbacks. Setting the controller runs an overridable hook, and the sticky view can be
 * set only once. Every constructor path adds a scroll listener and an attach-state listener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import Y.ScrollStateAdapter;

public class StickyRecyclerView extends RecyclerView {
    public MixController controller;
    public View stickyView;
    public int stickyViewPosition;
    /**
     * A LinkedHashSet, so the callbacks keep their insertion order and duplicates are dropped.
     */
    public final Set<Function1<Integer, Unit>> scrollListeners;

    public static final int DEFAULT_FLAG = 0;

    public final Set<Function1<Integer, Unit>> getScrollListeners() {
        return scrollListeners;
    }

    public final MixController getController() {
        return controller;
    }

    public final void setController(MixController controller) {
        this.controller = controller;
        onControllerSet();
    }

    /**
     * Empty here; subclasses can override it to react when a controller is assigned.
     */
    public void onControllerSet() {
    }

    public final View getStickyView() {
        return stickyView;
    }

    public final void setStickyView(View stickyView) {
        // Once a sticky view is stored, later calls are ignored, so it can be neither replaced nor
        // cleared.
        if (this.stickyView == null) {
            this.stickyView = stickyView;
        }
    }

    public final int getStickyViewPosition() {
        return stickyViewPosition;
    }

    public final void setStickyViewPosition(int stickyViewPosition) {
        this.stickyViewPosition = stickyViewPosition;
    }

    public StickyRecyclerView(Context context, AttributeSet attrs) {
        // Zero as the style attribute means no default style attribute is applied.
        this(context, attrs, DEFAULT_FLAG);
    }

    public StickyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor is the only one that registers listeners, and the two-argument
        // constructor delegates here, so both listeners are present however the view is created.
        addOnScrollListener(new ScrollStateAdapter(this, 5));
        this.scrollListeners = new LinkedHashSet();
        // The position starts at Integer.MAX_VALUE until setStickyViewPosition assigns a value.
        this.stickyViewPosition = Integer.MAX_VALUE;
        addOnAttachStateChangeListener(new AttachStateListener());
    }
}
