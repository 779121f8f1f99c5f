/*
 * Adds gutters around chat grid items: 16dp above the first two adapter positions, 12dp below
 * every item, 16dp on outer edges and 6dp toward the neighbouring column. Items spanning two or
 * more columns get 16dp on both sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemSpacingDecoration extends ItemOffsetDecoration {
    public final int topSpacing = NumberUtils.roundToInt(DimensionUtils.dp(16));
    public final int horizontalSpacing = NumberUtils.roundToInt(DimensionUtils.dp(6));
    public final int bottomSpacing = NumberUtils.roundToInt(DimensionUtils.dp(12));

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A negative adapter position means the view is not bound to an adapter item, so its
        // offsets are left as they are.
        if (childAdapterPosition < 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views without span layout params fall back to span index 0 and size 1, which lays them
        // out as a left-column item.
        SpanLayoutParams spanLayoutParams = layoutParams instanceof SpanLayoutParams ? (SpanLayoutParams) layoutParams : null;
        int spanIndex = spanLayoutParams != null ? spanLayoutParams.spanIndex : 0;
        int spanSize = spanLayoutParams != null ? spanLayoutParams.spanSize : 1;
        if (childAdapterPosition <= 1) {
            rect.top = this.topSpacing;
        }
        rect.bottom = this.bottomSpacing;
        // Full-width items get the outer spacing on both sides
        if (spanSize >= 2) {
            rect.left = this.topSpacing;
            rect.right = this.topSpacing;
            return;
        }
        // Example: the left column gets 16dp left and 6dp right, the right column 6dp left and
        // 16dp right, so neighbours sit 12dp apart.
        if (spanIndex == 0) {
            rect.left = this.topSpacing;
            rect.right = this.horizontalSpacing;
        } else {
            rect.left = this.horizontalSpacing;
            rect.right = this.topSpacing;
        }
    }
}
