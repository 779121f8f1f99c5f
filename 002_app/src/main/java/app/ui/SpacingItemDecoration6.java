/*
 * Item decoration that gives every item equal left and right gaps and a top gap, with nothing
 * below.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration6 extends BaseItemDecoration {
    public static final int DEFAULT_SPACING_PX = DimenUtils.roundToInt(DpConverter.dpToPx(8));
    public final int spacing = DEFAULT_SPACING_PX;
    /**
     * For example, 8dp at density 2 gives a spacing of 16 px: 8 px on each side and 16 px on top.
     * With an odd spacing, the integer halving drops one pixel.
     */
    public final int halfSpacing = spacing / 2;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        rect.set(this.halfSpacing, this.spacing, this.halfSpacing, 0);
    }
}
