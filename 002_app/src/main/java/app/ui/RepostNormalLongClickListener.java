/*
 * Forwards a long press to the normal repost cell and returns the cell's result as the consumed
 * flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostNormalCell;

public final class RepostNormalLongClickListener implements View.OnLongClickListener {
    public final RepostNormalCell cell;

    public RepostNormalLongClickListener(RepostNormalCell cell) {
        this.cell = cell;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.cell.handleLongPress();
    }
}
