/*
 * Item decoration that sets horizontal offsets only, giving the outer edges of the list
 * edgeSpacing and the gaps between items innerSpacing, with sides mirrored in right-to-left
 * layouts. Top and bottom offsets are never touched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class SpaceItemDecoration extends ItemDecorationBase {
    public final int edgeSpacing;
    public final int innerSpacing;

    public SpaceItemDecoration(int edge, int inner) {
        edgeSpacing = edge;
        innerSpacing = inner;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Pair spacing;
        // Each pair holds the leading offset first and the trailing offset second.
        int pos = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();

        // For example, with edge 16, inner 8 and three items, position 0 gets (16, 8), position 1
        // gets (8, 8) and position 2 gets (8, 16); with a single item it gets (16, 16).
        if (pos == 0) {
            // a single item gets edge spacing on both sides
            spacing = new Pair(edgeSpacing,
                count == 1 ? edgeSpacing : innerSpacing);
        } else if (pos == count - 1) {
            // The last item gets edge spacing only on its trailing side; with zero items, a
            // position of -1 also lands here.
            spacing = new Pair(innerSpacing, edgeSpacing);
        } else {
            // Every middle item gets inner spacing on both sides.
            spacing = new Pair(innerSpacing, innerSpacing);
        }

        // sides are swapped for right-to-left layouts
        int firstOffset = DrawableUtils.isRtl(view.getContext())
            ? ((Number) spacing.getSecond()).intValue()
            : ((Number) spacing.getFirst()).intValue();
        // In right-to-left layouts, position 0 from the earlier example gets left 8 and right 16,
        // so the edge spacing stays on the screen's outer side.
        outRect.left = firstOffset;

        int secondOffset = DrawableUtils.isRtl(view.getContext())
            ? ((Number) spacing.getFirst()).intValue()
            : ((Number) spacing.getSecond()).intValue();
        outRect.right = secondOffset;
    }
}
