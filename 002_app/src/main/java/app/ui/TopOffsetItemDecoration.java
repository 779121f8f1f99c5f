/*
 * Gives the first two rows of a list a fixed top offset and sets the top offset of every other row
 * to zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopOffsetItemDecoration extends RecyclerItemDecoration {
    public final int topOffset;

    public TopOffsetItemDecoration(int i) {
        this.topOffset = i;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        outRect.set(outRect.left, 0, outRect.right, outRect.bottom);
        int position = recyclerView.getChildLayoutPosition(view);
        int i = recyclerView.getChildAdapterPosition(view);
        // Only the first two items get the top offset.
        if (recyclerState.inPreLayout) {
            // During pre-layout a row being removed may have no adapter position, so a layout
            // position of 0 or 1 also qualifies.
            boolean z = position >= 0 && position < 2;
            if (!z && (i < 0 || i >= 2)) {
                return;
            }
        } else if (i < 0 || i >= 2) {
            return;
        }
        outRect.top = this.topOffset;
    }
}
