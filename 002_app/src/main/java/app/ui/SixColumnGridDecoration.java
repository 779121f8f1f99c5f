/*
 * Spaces a six-column grid by splitting a fixed spacing between neighbours, with the column found
 * as position modulo 6. In right-to-left layouts the left and right values are swapped. Every
 * item, including the first row, gets topSpacing above it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SixColumnGridDecoration extends ItemDecorationBase {
    public final int spacing;
    public final int topSpacing;
    public final int columnCount = 6;

    public SixColumnGridDecoration(int spacing, int topSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int pos = parent.getChildAdapterPosition(view) % columnCount;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        if (parent.getLayoutDirection() == 1) {
            outRect.right = (pos * spacing) / columnCount;
            outRect.left = spacing - (((pos + 1) * spacing) / columnCount);
        } else {
            // Example with spacing 12: column 0 gets left 0 and right 10, and column 5 gets left
            // 10 and right 0.
            outRect.left = (pos * spacing) / columnCount;
            outRect.right = spacing - (((pos + 1) * spacing) / columnCount);
        }
        outRect.top = topSpacing;
    }
}
