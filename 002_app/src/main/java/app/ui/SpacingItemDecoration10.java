/*
 * Item decoration that gives every RecyclerView item a 10 dp inset on its left and right, so two
 * neighbouring items end up 20 dp apart.
 */
package app.ui;

import X._00HM;
import X._00HW;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration10 extends _00HM {
    @Override
    public final void LIZIZ(Rect rect, View view, RecyclerView recyclerView, _00HW state) {
        rect.left = DimensionUtils3.dpToPx(10);
        rect.right = DimensionUtils3.dpToPx(10);
    }
}
