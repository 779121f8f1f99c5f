/*
 * Item decoration that gives every list item except the first a left offset equal to the
 * configured spacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration7 extends BaseItemDecoration {
    public final int spacing;

    public SpacingItemDecoration7(int i) {
        this.spacing = i;
    }

    public final void applyItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The first item, at position 0, gets no gap. A view whose adapter position is
        // RecyclerView.NO_POSITION, which is -1, is skipped too.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            outRect.left = this.spacing;
        }
    }
}
