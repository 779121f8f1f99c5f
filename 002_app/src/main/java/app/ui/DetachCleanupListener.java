/*
 * Attach-state listener that does its work only on detach: it unregisters a LayoutObserver from
 * global layout callbacks, then unregisters itself from the list.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final LayoutObserver observer;
    public final RecyclerView recyclerView;

    public DetachCleanupListener(LayoutObserver observer, FeedRecyclerView recyclerView) {
        this.observer = observer;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        LayoutObserver layoutObserver = observer;
        // The ViewTreeObserver is taken from the observer's own view. Removal runs only while that
        // observer is alive, because a dead ViewTreeObserver throws on removal calls. The listener
        // is also dropped from ListenerRegistry.
        ViewTreeObserver vto = layoutObserver.view.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.removeOnGlobalLayoutListener(layoutObserver);
            ListenerRegistry.removeListener(vto, layoutObserver, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        // Removing itself means the cleanup runs once per registration.
        recyclerView.removeOnAttachStateChangeListener(this);
    }
}
