/*
 * Gives each face inset item horizontal offsets equal to half of the 24dp gap on each side, so
 * adjacent items sit one full gap apart. maxTotalWidth feeds a width test whose two outcomes set
 * equal offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FaceInsetItemDecoration extends RecyclerItemDecoration {
    public final int maxTotalWidth;

    public FaceInsetItemDecoration(int i) {
        this.maxTotalWidth = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        RecyclerAdapter adapter = recyclerView.getAdapter();
        // Without an adapter the item count is unknown, so the base class offsets are used.
        if (adapter == null) {
            super.getItemOffsets(rect, view, recyclerView, recyclerState);
            return;
        }
        int itemCount = adapter.getItemCount();
        int itemWidth = DimenUtils.toPixels(FormExtensions.getDp(56));
        // Each side gets half of the 24dp gap between items
        if ((itemCount * itemWidth) + ((itemCount - 1) * 24) > this.maxTotalWidth) {
            rect.set(DimenUtils.toPixels(FormExtensions.getDp(24)) / 2, 0, DimenUtils.toPixels(FormExtensions.getDp(24)) / 2, 0);
            return;
        }
        rect.set(DimenUtils.toPixels(FormExtensions.getDp(24)) / 2, 0, DimenUtils.toPixels(FormExtensions.getDp(24)) / 2, 0);
    }
}
