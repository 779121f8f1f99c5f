/*
 * RecyclerView decoration that gives each item the same converted 20-unit inset on left and right,
 * and vertical gaps of half the spacing between neighbours, with the configured top and bottom
 * edges at the ends. When the list state's first item is a reach-limit header, position 0 instead
 * gets the top edge above it and the header edge minus half the spacing below it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.ListState;

import java.util.List;

public final class SpacingItemDecoration8 extends RecyclerView.ItemDecoration {
   public final int spacing;
   public final int bottomEdge;
   public final int topEdge;
   public final int headerBottomEdge;

   public SpacingItemDecoration8(int spacing, int topEdge, int bottomEdge, int headerEdge) {
      this.spacing = spacing;
      this.topEdge = topEdge;
      this.bottomEdge = bottomEdge;
      this.headerBottomEdge = headerEdge;
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, 
                              @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // This can be NO_POSITION (-1) for a view being removed. It then falls into the middle
      // branch, unless itemCount is 0, where -1 equals itemCount - 1 and the last-item branch
      // runs.
      int position = parent.getChildAdapterPosition(view);
      outRect.left = DimenUtils.toPixels(DpConverter.toDimen(20));
      outRect.right = DimenUtils.toPixels(DpConverter.toDimen(20));

      // The first item is read through the list view's state. A null anywhere in that chain, or a
      // parent of another type, leaves it null, and the header rule is skipped.
      Object firstItem = null;
      if (parent instanceof PowerListView) {
         PowerListView powerListView = (PowerListView) parent;
         PowerListState listState = powerListView.getState();
         if (listState != null) {
             LiveData data = (LiveData) ((ListState) (Object) listState).items;
             if (data != null) {
                 ListValue listValue = (ListValue) data.getValue();
                 if (listValue != null) {
                     List items = listValue.items;
                     if (items != null) {
                         firstItem = ListUtils3.firstOrNull(items);
                     }
                 }
             }
         }
      }
       
      if (firstItem instanceof SearchElementReachLimitItem && position == 0) {
         outRect.top = topEdge;
         // Example: a header edge of 24 and a spacing of 16 give 24 - 8 = 16 below the header. The
         // next item adds 8 on top, so the visible gap is 24.
         outRect.bottom = headerBottomEdge - (spacing / 2);
      } else {
         // With no adapter the count is 0.
         int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
         
         if (position == 0) {
            // A single item gets both outer edges.
            if (itemCount == 1) {
               outRect.top = topEdge;
               outRect.bottom = bottomEdge;
            } else {
               outRect.top = topEdge;
               // Integer division: an odd spacing such as 15 gives 7 on each side, so neighbours
               // sit 14 apart.
               outRect.bottom = spacing / 2;
            }
         } else if (position == itemCount - 1) {
            outRect.top = spacing / 2;
            outRect.bottom = bottomEdge;
         } else {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
         }
      }
   }
}
