/*
 * Fills the part of a BulletinRecyclerView below its header with a theme-coloured panel drawn over
 * the children. onDrawOver finds the first HeaderItem in the item list and the first attached
 * child after it, then paints from that child's top to the bottom of the list. Corners are rounded
 * while that child's top sits below the list's top edge and square once it reaches or passes it.
 * The corner radius comes from a dimension resource, with a 16 px fallback.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class HeaderShadowDecoration extends ItemDecorationBase {
   public final Paint bottomShadowPaint;
   public final float cornerRadius;

   /**
    * 从头部条目之后的第一个可见条目开始绘制，直到列表底部
    */
   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerState state) {
      if (parent instanceof BulletinRecyclerView) {
         BulletinRecyclerView recyclerView = (BulletinRecyclerView)parent;
         if (recyclerView.getState().size() <= 0) {
            return;
         }

         int count = recyclerView.getState().size();
         // With no HeaderItem, headerIndex stays -1, so firstPosition becomes 0 and every item
         // qualifies.
         int headerIndex = -1;
         for (int index = 0; index < count; index++) {
            if (recyclerView.getState().get(index) instanceof HeaderItem) {
               headerIndex = index;
               break;
            }
         }

         int firstPosition = headerIndex + 1;
         if (firstPosition < 0) {
            firstPosition = 0;
         }

         Integer firstTop = null;
         int drawTop = 0;
         int childCount = parent.getChildCount();
         // Children are scanned in child order, and the first one at or past firstPosition sets
         // the panel's top edge.
         for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (position == -1 || position < firstPosition) {
               continue;
            }

            firstTop = child.getTop();
            // A negative top, meaning the child is partly scrolled off, leaves drawTop at 0 so the
            // panel starts at the list top; when no qualifying child is attached, firstTop stays
            // null and the panel covers the whole list.
            if (firstTop >= 0) {
               drawTop = firstTop;
            }
            break;
         }

         // Nothing is drawn when the first qualifying child starts at or below the list's bottom
         // edge.
         if (drawTop >= parent.getHeight()) {
            return;
         }

         // For example, a child top of 120 px draws a rounded rect from y 120, while a top of 0 or
         // -30 draws a plain rect from 0.
         if (firstTop != null && firstTop.intValue() > 0) {
            RectF rect = new RectF(0.0F, drawTop, parent.getWidth(), parent.getHeight());
            float radius = this.cornerRadius;
            canvas.drawRoundRect(rect, radius, radius, this.bottomShadowPaint);
            return;
         }

         canvas.drawRect(0.0F, drawTop, parent.getWidth(), parent.getHeight(), this.bottomShadowPaint);
      }
   }

   public HeaderShadowDecoration(Context context) {
      Paint paint = new Paint(1);
      TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a04});
      paint.setColor(array.getColor(0, 0));
      array.recycle();
      paint.setStyle(Paint.Style.FILL);
      this.bottomShadowPaint = paint;
      Object result;
      // Any Throwable from the resource lookup is caught and wrapped in ResultFailure, and the
      // ternary below then takes the 16 px fallback instead of the value.
      try {
         result = context.getResources().getDimension(R.dimen.b2);
         ResultCompat.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         ResultCompat.constructor_impl(result);
      }
      Float fallback = 16.0F;
      this.cornerRadius = ((Number) (ResultCompat.isFailure_impl(result) ? fallback : result)).floatValue();
   }
}
