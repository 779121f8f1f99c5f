/*
 * Gives the last adapter item a bottom offset equal to the RecyclerView's height minus the item's
 * height, so the last item can scroll up to the top. No offset is applied when no layout manager
 * is set.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemBottomDecoration extends ItemDecorationBase {

    public LastItemBottomDecoration() {

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int recyclerHeight = parent.getHeight();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm != null) {
            Integer itemCountWithHeader = Integer.valueOf(lm.getItemCount() - 1);
            if (itemCountWithHeader != null) {
                RecyclerView.LayoutManager lmCurrent = parent.getLayoutManager();
                if (lmCurrent != null && childAdapterPosition == lmCurrent.getItemCount() - 1) {
                    // Example: a 1000px list and a 150px item give an 850px bottom offset.
                    outRect.bottom = recyclerHeight - view.getHeight();
                }
            }
        }
    }
}
