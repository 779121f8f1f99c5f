package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import X._00HM;
import X._00HW;

/** Adds a fixed gap after each item: on the left in RTL layouts, else on the right. */
public final class TakoItemSpacingDecoration extends _00HM {
    @Override
    public final void LIZIZ(Rect outRect, View view,
                            RecyclerView parent, _00HW state) {
        // The gap is 6 dp converted to pixels and recomputed on every call. The sides of outRect
        // not set here are left untouched.
        int gapPx = DimenUtils.toPx(DpConverter.toDimen(6));
        if (RtlUtils.isRtl(parent)) {
            outRect.left = gapPx;
        } else {
            outRect.right = gapPx;
        }
    }
}
