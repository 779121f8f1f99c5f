/*
 * Drives an interest-selection list in two modes, whose state lives in shared holder objects
 * passed in as captured0 to captured3. Kind 0 waits for the first idle state, then removes the
 * listener held in a shared reference and snaps the list back to the top. Kind 1 keeps a running
 * vertical offset and places an indicator view along the list height in proportion to how far the
 * content has scrolled. The constructor takes its captures in the order 3, 1, 0, 2.
 */
package Y;

import app.ui.AppRecyclerView;
import app.ui.BooleanRef;
import app.ui.IntRef;
import app.ui.ObjectRef;
import app.ui.ScrollListenerBase;
import app.ui.ViewUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.viewerwishes.common.ui.TopSnappedLinearLayoutManager;
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent;

public class InterestScrollListener extends ScrollListenerBase {
   /**
    * Holds a BooleanRef for kind 0 and an IntRef summing dy for kind 1; the other captures also
    * change type with kind.
    */
   public Object captured0;
   public Object captured1;
   public Object captured2;
   public Object captured3;
   public final int kind;

   public InterestScrollListener(Object captured3, Object captured1, Object captured0, Object captured2, int kind) {
     this.kind = kind;
     this.captured0 = captured0;
     this.captured1 = captured1;
     this.captured2 = captured2;
     this.captured3 = captured3;
   }

   /**
    * Runs only for kind 0. The restored flag lives in the shared BooleanRef, so once it is set,
    * later idle states leave the list where the user put it.
    */
   public static final void restoreScrollToTop(InterestScrollListener listener, RecyclerView recyclerView1, int newState) {
      if (newState == 0) {
         BooleanRef restored = (BooleanRef)listener.captured0;
         RecyclerView recyclerView = (AppRecyclerView)listener.captured1;
         ObjectRef listenerRef = (ObjectRef)listener.captured2;
         TopSnappedLinearLayoutManager layoutManager = (TopSnappedLinearLayoutManager)listener.captured3;
         // Only the first idle state after the initial scroll resets the list
         if (!restored.element) {
            restored.element = true;
            Object element = listenerRef.element;
            // An empty reference passes null to removeOnScrollListener rather than casting.
            recyclerView.removeOnScrollListener(element == null ? null : (ScrollListenerBase)element);
            layoutManager.scrollToPositionWithOffset(0, 0);
         }
      }

   }

   /**
    * Runs only for kind 1. Every call adds dy to the offset, even when dy is 0, but the indicator
    * moves only for a non-zero dy while the component's view is still valid.
    */
   public static final void syncInterestOffset(InterestScrollListener listener, RecyclerView recyclerView1, int dx, int dy) {
      IntRef scrollY = (IntRef)listener.captured0;
      scrollY.element += dy;
      if (dy != 0 && ((BaseInterestSelectionComponent)listener.captured1).isViewValid()) {
         IntRef contentHeight = (IntRef)listener.captured2;
         int totalHeight = contentHeight.element;
         // -1 in the content-height holder means the height is not yet known and skips
         // repositioning; otherwise the scrollable range is content height minus list height.
         if (totalHeight != -1) {
            totalHeight -= ((RecyclerView)listener.captured3).getHeight();
            BaseInterestSelectionComponent component = (BaseInterestSelectionComponent)listener.captured1;
            View ll = component.indicatorView;
            if (ll != null) {
               View recyclerView = (RecyclerView)listener.captured3;
               scrollY = (IntRef)listener.captured0;
               View bottomLine = component.bottomLineView;
               if (bottomLine != null) {
                  // The indicator can travel the list height minus its own height. For example,
                  // content 3000 and list 1000 give a range of 2000, so an offset of 500 is a
                  // quarter of it; with an indicator of 100 and a bottom line of 20, the top
                  // margin becomes 0.25 × 900 + 20 = 245.
                  int availableMargin = recyclerView.getHeight() - ll.getHeight();
                  // Move the indicator proportionally to the scrolled fraction of the content
                  ViewUtils.setTopMargin(ll, (float)scrollY.element * 1.0F / (float)totalHeight * (float)availableMargin + bottomLine.getHeight());
               }
            }
         }
      }

   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      switch(this.kind) {
      case 0:
         restoreScrollToTop(this, recyclerView, newState);
         return;
      default:
         super.onScrollStateChanged(recyclerView, newState);
      }
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Switching on 1 - kind maps kind 1 to case 0, so syncInterestOffset runs only for kind 1
      // and every other kind uses the base behaviour.
      switch(1 - this.kind) {
      case 0:
         syncInterestOffset(this, recyclerView, dx, dy);
         return;
      default:
         super.onScrolled(recyclerView, dx, dy);
      }
   }
}
