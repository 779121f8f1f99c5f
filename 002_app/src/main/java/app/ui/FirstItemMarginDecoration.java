/*
 * Item decoration that adds a 16 dp leading margin to the item at adapter position 0 only, on the
 * left in left-to-right layouts and on the right otherwise.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemMarginDecoration extends ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState recyclerState) {
        super.getItemOffsets(outRect, view, parent, recyclerState);
        // Every other position, including RecyclerView's -1 for views without an adapter position,
        // keeps only the superclass offsets.
        if (parent.getChildAdapterPosition(view) == 0) {
            // The leading margin sits on the right side in right-to-left layouts.
            if (!RtlUtils.isRtl(view.getContext())) {
                outRect.left = DimenConverter.roundToPx(StringResolver8.dpValue(16));
            } else {
                outRect.right = DimenConverter.roundToPx(StringResolver8.dpValue(16));
            }
        }
    }
}
