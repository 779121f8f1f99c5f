/*
 * Adds space below only the last item of a RecyclerView, so the final row gets a bottom gap while
 * earlier rows keep their default offset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends ItemDecorationBase {
    public final int bottomOffset;

    public BottomSpaceDecoration(int bottomOffset) {
        super();
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The last item is the one at position itemCount - 1, so with 5 items only position 4 gets
        // the offset.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = this.bottomOffset;
        }
    }
}
