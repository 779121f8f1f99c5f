/*
 * Keeps a shared boolean set to whether the item at the host's start position is taller than the
 * host's RecyclerView, and checks it each time a child view is attached. ScrollSettleHighlighter
 * takes a BooleanRef in the same way and passes its value to HighlightUtils.shouldHighlight.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildHeightFlagListener implements AttachListenerHolder {
    public final BooleanRef heightFlag;
    public final ScrollHighlightAssem host;

    public ChildHeightFlagListener(ScrollHighlightAssem ra, BooleanRef booleanRef) {
        host = ra;
        heightFlag = booleanRef;
    }

    /**
     * Detaching does nothing, so the flag keeps its last value.
     */
    public void onChildViewDetachedFromWindow(View view) {
    }

    public void onChildViewAttachedToWindow(View view) {

        RecyclerView visualSearchRecyclerView = host.recyclerView;
        RecyclerView.ViewHolder viewHolder = visualSearchRecyclerView.getChildViewHolder(view);
        if (viewHolder != null) {
            // Only a holder whose binding position equals the host's start position updates the
            // flag; all other children leave it unchanged.
            int i = viewHolder.getBindingAdapterPosition();
            int subscribedPosition = host.getStartPosition();
            // Record whether the first item is taller than the list itself
            if (i - subscribedPosition == 0) {
                BooleanRef ref = heightFlag;
                View itemView = viewHolder.itemView;
                // Both heights are read at attach time; a view that has not been laid out yet
                // reports 0, which makes the flag false.
                int height = itemView.getHeight();

                View visualSearchRecyclerView2 = host.recyclerView;
                int containerHeight = visualSearchRecyclerView2.getHeight();
                boolean result = height > containerHeight;
                ref.element = result;
            }
        }
    }
}
