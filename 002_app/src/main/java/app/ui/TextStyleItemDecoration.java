/*
 * Spaces the text style toolbar rows from the adapter's item count and computeItemWidth, so they
 * spread across the screen width. The gap is recomputed on every offset query.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TextStyleItemDecoration extends RecyclerItemDecoration {
    public final TextStyleAdapter adapter;
    public final int screenWidth;

    public TextStyleItemDecoration(Context context, TextStyleAdapter textStyleAdapter) {
        this.adapter = textStyleAdapter;
        this.screenWidth = DpConverter.getScreenWidth(context);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        float f;
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int size = this.adapter.items.size();
        int computeItemWidth = this.adapter.computeItemWidth();
        // Gap per item: tablets share the leftover width over size - 1 gaps. Phones with 7 or more
        // items first reserve 16 dp and subtract 1, and other phones share it over size. For
        // example, width 1080, item width 132 and 5 items give (1080 - 660) / 5 = 84, so each side
        // gets 42.
        if (DeviceUtils4.isTablet()) {
            f = ((float) (this.screenWidth - (computeItemWidth * size))) / ((float) (size - 1));
        } else if (this.adapter.items.size() >= 7) {
            f = (((((float) this.screenWidth) - ((float) DimenUtils.toPx(DpConverter.toDp((Number) 16)))) - ((float) (computeItemWidth * size))) / ((float) size)) - 1;
        } else {
            f = ((float) (this.screenWidth - (computeItemWidth * size))) / ((float) size);
        }
        int spacing = (int) f;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int size2 = this.adapter.items.size();
        // The 7-or-more case is tested before the tablet case. A tablet with 7 or more items
        // therefore keeps the tablet gap but gets 8 dp outer edges and half gaps.
        if (this.adapter.items.size() >= 7) {
            rect.left = childAdapterPosition == 0 ? DimenUtils.toPx(DpConverter.toDp((Number) 8)) : spacing / 2;
            rect.right = childAdapterPosition == size2 - 1 ? DimenUtils.toPx(DpConverter.toDp((Number) 8)) : spacing / 2;
        } else if (DeviceUtils4.isTablet()) {
            // 1 is View.LAYOUT_DIRECTION_RTL
            boolean isRtl = recyclerView.getLayoutDirection() == 1;
            // Tablets put the whole gap after every item except the last: on the right, or on the
            // left in RTL.
            if (size2 > 0 && childAdapterPosition != size2 - 1) {
                int i = 0;
                if (isRtl) {
                    i = spacing;
                    spacing = 0;
                }
                rect.set(i, 0, spacing, 0);
            }
        } else {
            rect.right = spacing / 2;
            rect.left = spacing / 2;
        }
    }
}
