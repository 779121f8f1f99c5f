/*
 * Snap helper that feeds each snap result back to the gift panel widget, keeping its
 * selectedPosition and page callback in step with the page that was snapped to.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;

public final class PanelSnapHelper extends SnapHelperBase {
   public final LiveNewGiftPanelWidget panelWidget;

   @Override
   public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
      View snapView;
      // With no snap view, the widget's selection is left unchanged and null is returned.
      if ((snapView = super.findSnapView(layoutManager)) == null) {
         return null;
      } else {
         // The adapter position of the snapped view becomes the selection, and onPageSelected is
         // notified before the view is returned.
         this.panelWidget.selectedPosition = layoutManager.getPosition(snapView);
         this.panelWidget.onPageSelected(this.panelWidget.selectedPosition);
         return snapView;
      }
   }

   @Override
   public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
      // On a fling, the target position is stored and announced before scrolling begins, so the
      // widget reacts to the page the fling is heading for.
      this.panelWidget.selectedPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
      this.panelWidget.onPageSelected(this.panelWidget.selectedPosition);
      return this.panelWidget.selectedPosition;
   }

   public PanelSnapHelper(LiveNewGiftPanelWidget panelWidget) {
      super();
      this.panelWidget = panelWidget;
   }
}
