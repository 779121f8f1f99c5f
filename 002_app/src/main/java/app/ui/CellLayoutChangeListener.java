/*
 * Layout listener that asks a comment cell to update its comment id when the cell's laid-out width
 * changes, but only if the cell has multiple images.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;

public final class CellLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BaseCommentCell cell;

    public CellLayoutChangeListener(BaseCommentCell baseCommentCell) {
        this.cell = baseCommentCell;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // React only when the width actually changed to a non-zero value
        if (right - left > 0 && right - left != oldRight - oldLeft && cell.hasMultipleImages()) {
            // For example, a width change from 300 to 320 triggers this, while 300 to 300, or any
            // change to 0, does not. Changes to height alone never reach here.
            cell.updateCommentId();
        }
    }
}
