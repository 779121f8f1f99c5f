/*
 * On detach, removes one tooltip entry from the queue stored under key in
 * TooltipManager.tooltipQueues, then unregisters itself; attaching does nothing.
 */
package app.ui;

import android.view.View;

import java.util.Queue;

public final class QueuedViewDetachListener implements View.OnAttachStateChangeListener {
    public final String key;
    public final TooltipEntry entry;
    public final TooltipAnchor holder;

    public QueuedViewDetachListener(String key, TooltipEntry tooltipEntry, TooltipAnchor tooltipAnchor) {
        this.key = key;
        entry = tooltipEntry;
        holder = tooltipAnchor;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Queue<TooltipEntry> queue = TooltipManager.tooltipQueues.get(key);
        // No queue for the key means there is nothing to remove.
        if (queue != null) {
            queue.remove(entry);
        }

        // The argument is replaced by holder.anchorView, so unregistering targets the anchor, and
        // a null anchor skips it.
        view = holder.anchorView;
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
        }
    }
}
