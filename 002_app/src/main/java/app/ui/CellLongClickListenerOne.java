/*
 * Passes a view's long press to the list cell along with the captured item's upvote struct, and
 * reports the cell's boolean result as whether the press was consumed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

// View.OnLongClickListener that delegates the long-press evaluation back to the cell.
public final class CellLongClickListenerOne implements View.OnLongClickListener {
    public final UpvotePanelListCell cell;
    public final UpvotePanelItem item;

    public CellLongClickListenerOne(UpvotePanelListCell cell, UpvotePanelItem item) {
        this.cell = cell;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        // upvoteStruct is read when the press happens, not when the listener is built.
        return this.cell.onLongPress(this.item.upvoteStruct);
    }
}
