/*
 * Long-click listener that builds a log message and replays a touch at the stored coordinates
 * through the holder's overlay touch helper.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentImmersiveViewHolder;

public final class OverlayLongPressListener implements View.OnLongClickListener {
   public final PaidContentImmersiveViewHolder holder;
   public final String source;
   /**
    * Needs at least two entries: index 0 is x and index 1 is y. They are read on every press, so
    * later writes to the array are seen.
    */
   public final float[] coords;

   @Override
   public final boolean onLongClick(View view) {
      // The helper is fetched on every long press, so one set on the holder later is still picked
      // up.
      CellTouchHelper touchHelper = this.holder.getOverlayTouchHelper();
      StringBuilder builder = StringBuilderUtils.create();
      builder.append("[overlay] longPress fired from=");
      builder.append(this.source);
      builder.append(", listener=");
      builder.append(touchHelper != null);
      builder.append(", x=");
      builder.append(this.coords[0]);
      builder.append(", y=");
      builder.append(this.coords[1]);
      StringBuilderUtils.toText(builder);
      // Returning false when there is no helper lets the long press go on to other handling;
      // returning true marks it consumed.
      if(touchHelper == null) {
         return false;
      } else {
         float[] point = this.coords;
         touchHelper.dispatchTouch(point[0], point[1]);
         return true;
      }
   }

   public OverlayLongPressListener(PaidContentImmersiveViewHolder holder, String source, float[] coords) {
      this.holder = holder;
      this.source = source;
      this.coords = coords;
   }
}
