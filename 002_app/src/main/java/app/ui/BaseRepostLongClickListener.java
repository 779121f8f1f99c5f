/*
 * Forwards a long press on the view to the repost cell it was built with, and returns the cell's
 * own answer.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell;

public final class BaseRepostLongClickListener implements View.OnLongClickListener {
    public final BaseRepostCell<RepostItem> cell;

    public BaseRepostLongClickListener(BaseRepostCell<RepostItem> cell) {
        this.cell = cell;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The returned boolean tells Android whether the long press was consumed, so the cell
        // decides.
        return this.cell.handleLongPress();
    }
}
