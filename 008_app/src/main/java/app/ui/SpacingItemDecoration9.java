/*
 * Gives every item 2dp of spacing on each horizontal side, with 18dp on the left of the first
 * adapter item; top and bottom stay untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration9 extends ItemDecorationBase {
  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
      RecyclerState state) {
    Integer spacing = 2;
    rect.left = RoundingUtils.roundToInt(DensityUtils.dpToPx(spacing));
    rect.right = RoundingUtils.roundToInt(DensityUtils.dpToPx(spacing));
    // A view with no adapter position (-1) keeps the 2dp left inset.
    if (recyclerView.getChildAdapterPosition(view) == 0) {
        rect.left = RoundingUtils.roundToInt(DensityUtils.dpToPx(18));
    }
  }
}
