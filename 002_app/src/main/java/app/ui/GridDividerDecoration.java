/*
 * Draws a thin horizontal line under rows of a grid-based BulletinRecyclerView. A line appears
 * only between two adjacent DiffItem2 entries that each take the full span count, and only when
 * the upper one has dividers enabled. The same shouldDrawDivider test drives onGetItemOffsets,
 * which reserves space below the row, and onDrawOver, which paints the line into that space, so
 * the two always agree. Colour comes from a theme attribute and sizes from screen density.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class GridDividerDecoration extends ItemDecorationBase {
   public final Paint dividerPaint;
   public final int dividerHeight;
   public final int dividerOffset;

   @Override
   public final void onGetItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
      int position = parent.getChildAdapterPosition(view);
      // Views being removed or not yet bound report -1, RecyclerView.NO_POSITION, and get no extra
      // space.
      if (position == -1) {
         return;
      }
      if (!shouldDrawDivider(parent, state, position)) {
         return;
      }
      // The space is the line plus an equal gap above and below it: on a density-3 screen that is
      // 72 + 1 + 72 = 145 px.
      outRect.bottom = this.dividerOffset * 2 + this.dividerHeight;
   }

   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerState state) {
      // The line spans the parent's padded width rather than the child's, so it runs across all
      // columns.
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();
      int childCount = parent.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = parent.getChildAt(index);
         int position = parent.getChildAdapterPosition(child);
         if (position != -1 && shouldDrawDivider(parent, state, position)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            // The line starts one gap below the child's bottom margin, matching the space reserved
            // in onGetItemOffsets.
            int top = child.getBottom() + layoutParams.bottomMargin + this.dividerOffset;
            canvas.drawRect((float)left, (float)top, (float)right, (float)(this.dividerHeight + top), this.dividerPaint);
         }
      }

   }

   // 仅在当前条目与下一条目都占满整行时绘制分隔线
   public static boolean shouldDrawDivider(RecyclerView parent, RecyclerState state, int position) {
      // The last item never gets a divider because it has no next item to pair with; a layout
      // manager other than GridLayoutManager, or a RecyclerView other than BulletinRecyclerView,
      // also returns false.
      if (position >= 0 && position < state.getItemCount() - 1) {
         RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
         ListItem nextItem = null;
         if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager)layoutManager;
            int spanCount = manager.mSpanCount;
            if (parent instanceof BulletinRecyclerView) {
               BulletinRecyclerView recyclerView = (BulletinRecyclerView)parent;
               ListItem item;
               // The position is also checked against the view's own item list, and an index past
               // its end yields no divider.
               if (position < recyclerView.getState().size()) {
                  item = recyclerView.getState().get(position);
               } else {
                  item = null;
               }

               if (item instanceof DiffItem2) {
                  DiffItem2 diffItem = (DiffItem2)item;
                  if (!diffItem.isDividerEnabled()) {
                     return false;
                  }

                  int nextPosition = position + 1;
                  if (nextPosition >= 0 && nextPosition < recyclerView.getState().size()) {
                     nextItem = recyclerView.getState().get(nextPosition);
                  }

                  if (nextItem instanceof DiffItem2) {
                     // Span sizes come from the lookup: with a span count of 2, a span-2 item
                     // followed by another span-2 item gets a divider, while a span-2 item
                     // followed by a span-1 item does not.
                     int spanSize = manager.mSpanSizeLookup.getSpanSize(position);
                     int nextSpanSize = manager.mSpanSizeLookup.getSpanSize(nextPosition);
                     return spanSize == spanCount && nextSpanSize == spanCount;
                  }

                  return false;
               }

               return false;
            }

            return false;
         }

         return false;
      } else {
         return false;
      }
   }

   public GridDividerDecoration(Context context) {
      Paint paint = new Paint(1);
      TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0p});
      // If the theme lacks the attribute, the colour falls back to 0, which is fully transparent.
      paint.setColor(array.getColor(0, 0));
      array.recycle();
      paint.setStyle(Paint.Style.FILL);
      this.dividerPaint = paint;
      float density = context.getResources().getDisplayMetrics().density;
      // Values are truncated to whole pixels: 0.5 dp gives 0 px at density 1 and 1 px at densities
      // 2 and 3, and the gap is 24 dp.
      this.dividerHeight = (int)(0.5F * density);
      this.dividerOffset = (int)(24.0F * density);
   }
}
