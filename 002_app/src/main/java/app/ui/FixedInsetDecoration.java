/*
 * Item decoration that gives every item a 12dp bottom offset and a 28dp left offset, whatever its
 * position or the layout direction; top and right are left untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedInsetDecoration extends ItemDecorationBase {

    public FixedInsetDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        outRect.bottom = (int) DensityUtils2.dpToPx(12.0f);
        outRect.left = (int) DensityUtils2.dpToPx(28.0f);
    }
}
