/*
 * Puts a 12 dp top offset on every row after adapter position 0; position 0, and -1 for views
 * without a position, get none.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ModeratorItemDecoration extends ItemDecorationBase {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (int) ResourceUtils.dpToPx(12.0f);
        }
    }
}
