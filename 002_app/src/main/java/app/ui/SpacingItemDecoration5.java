/*
 * RecyclerView item decoration that adds space after each item along one axis.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration5 extends ItemDecorationBase {
    public final int orientation;
    public final int rightSpacing;
    public final int bottomSpacing;

    public SpacingItemDecoration5(int orientation, int rightSpacing, int bottomSpacing) {
        this.orientation = orientation;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Orientation 1, which matches RecyclerView.VERTICAL, sets bottomSpacing below every item,
        // including the last. Any other value sets rightSpacing instead. The other sides of
        // outRect are not touched.
        if (this.orientation == 1) {
            outRect.bottom = this.bottomSpacing;
        } else {
            outRect.right = this.rightSpacing;
        }
    }
}
