/*
 * Reacts to padding changes for a paid-content immersive holder. With a viewport at least 600 high
 * it hides the holder's overlay; otherwise it sets the overlay's bottom padding from the holder
 * and keeps the other three sides.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentImmersiveViewHolder;

public final class ImmersivePaddingCallback implements PaddingCallback {
   public final PaidContentImmersiveViewHolder holder;

   public ImmersivePaddingCallback(PaidContentImmersiveViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onPaddingChanged(ScrollInfo scrollInfo) {
      PaidContentImmersiveViewHolder holder = this.holder;
      View overlay = holder.overlayView;
      // With no overlay view yet there is nothing to adjust.
      if(overlay == null) {
         return;
      }

      if(scrollInfo.viewport.height >= 600) {
         holder.hideOverlay(overlay);
      } else {
         int bottomPadding = holder.overlayBottomPadding;
         overlay.setPadding(overlay.getPaddingLeft(), overlay.getPaddingTop(), overlay.getPaddingRight(), bottomPadding);
      }

   }
}
