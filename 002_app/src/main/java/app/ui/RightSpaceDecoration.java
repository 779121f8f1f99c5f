/*
 * Applies the same right offset to every RecyclerView item, whatever its position. Unlike the
 * bottom-space decoration, it does not check for the last item.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RightSpaceDecoration extends ItemDecorationBase {
    public final int rightOffset;

    public RightSpaceDecoration(int rightOffset) {
        super();
        this.rightOffset = rightOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        outRect.right = this.rightOffset;
    }
}
