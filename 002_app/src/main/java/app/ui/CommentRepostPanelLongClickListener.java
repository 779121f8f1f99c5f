/*
 * Opens the comment repost panel cell's long-press menu on any long press.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell;

public final class CommentRepostPanelLongClickListener implements View.OnLongClickListener {
    public final CommentRepostPanelCell cell;

    public CommentRepostPanelLongClickListener(CommentRepostPanelCell cell) {
        this.cell = cell;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.cell.openLongPressMenu();
        // Always returns true, so every long press counts as consumed whatever the menu does.
        return true;
    }
}
