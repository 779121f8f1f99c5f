/*
 * Gives every RecyclerView item 5 dp of space on its left and right, whatever its position. Top
 * and bottom offsets stay as they came in.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryItemSpacing extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = DisplayUtils.dpToPx(5);
        outRect.right = DisplayUtils.dpToPx(5);
    }
}
