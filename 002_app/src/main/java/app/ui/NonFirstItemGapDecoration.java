/*
 * Puts a fixed gap before every item except position 0: on the left in left-to-right contexts and
 * on the right otherwise, so the first item never gets the gap.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NonFirstItemGapDecoration extends ItemDecorationBase {
    public final int gap;

    public NonFirstItemGapDecoration(int gap) {
        this.gap = gap;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (!DrawableUtils.isRtlContext()) {
            if (childAdapterPosition != 0) {
                outRect.left = gap;
            }
        } else if (childAdapterPosition != 0) {
            outRect.right = gap;
        }
    }
}
