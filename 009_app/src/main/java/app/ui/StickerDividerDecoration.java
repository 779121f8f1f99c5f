/*
 * Spaces sticker list items and draws a horizontal divider under each visible child except the
 * last. Each divider is inset 16 dp from both sides and starts 18 dp below its child. Offsets give
 * the first item 18 dp below, the last 18 dp above, and every other item both.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerDividerDecoration extends DividerDecorationBase {
    public final int dividerSpacing = DimenUtils.round(DpConverter.dpToPx(18));
    public final int dividerInset = DimenUtils.round(DpConverter.dpToPx(16));
    public final Drawable dividerDrawable;

    public StickerDividerDecoration(Context context) {
        // If the drawable is missing, onDraw draws nothing and only the offsets apply.
        dividerDrawable = context.getDrawable(2080505872);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
        if (dividerDrawable != null) {
            int dividerLeft = dividerInset;
            int dividerRight = ((View) parent).getWidth() - dividerInset;

            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                // The last child is judged by on-screen child count, not adapter position, so the
                // bottom visible child gets no divider even while more items lie below.
                if (i != ((ViewGroup) parent).getChildCount() - 1) {
                    View child = ((ViewGroup) parent).getChildAt(i);
                    // On a screen where 18 dp is 54 px, a child with bottom 300 gets a divider
                    // from 354 down to 354 plus the drawable's intrinsic height.
                    int dividerTop = child.getBottom() + dividerSpacing;
                    int dividerBottom = dividerTop + dividerDrawable.getIntrinsicHeight();

                    dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    dividerDrawable.draw(canvas);
                }
            }
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, child, parent, state);

        if (parent.getChildAdapterPosition(child) == 0) {
            outRect.bottom = dividerSpacing;
        } else if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
            outRect.top = dividerSpacing;
        } else {
            outRect.top = dividerSpacing;
            outRect.bottom = outRect.top;
        }
    }
}
