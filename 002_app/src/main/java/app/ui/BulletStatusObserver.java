/*
 * Turns each bullet-dimension update into a percentage position for the renderer's current event
 * and submits it with enabled false, the item type and a resolved position; with no current event
 * it only writes the trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemPosition;

import webcast.data.host_board.DisplayPosition;

public final class BulletStatusObserver<T> implements EventConsumer {
   public final BulletBoardRenderer renderer;

   public BulletStatusObserver(BulletBoardRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("BulletBoardRenderer@cfbb.observeBulletStatus$3");
      BulletDimensions dimensions = (BulletDimensions)value;
      BulletBoardEvent event = this.renderer.currentEvent;
      if (event != null) {
         DisplayPosition position = new DisplayPosition();
         // dimensions.width is used as the alignment code read below.
         position.alignment = dimensions.width;
         position.marginTop = dimensions.marginTop;
         SubmitCallback submitter = this.renderer.submitter;
         Boolean enabled = Boolean.FALSE;
         Integer itemType = event.item.boardItemType;
         float baseY = this.renderer.baseY;
         CanvasMetrics metrics = CanvasMetricsProvider.get();
         float scale = CanvasMetrics.scale;
         float height = metrics.height;
         // vertical position as a percentage of the canvas, limited to 0..100
         long percentY = (long)MathUtils2.clamp((DpConverter.dpToPx(position.marginTop) + baseY - metrics.offsetY) * scale / height / scale * 100.0F, 0.0F, 100.0F);
         long percentX;
         int alignment = position.alignment;
         // Alignment 0 maps to 0, 1 maps to 100, and any other value maps to 50.
         if (alignment == 0) {
            percentX = 0L;
         } else if (alignment != 1) {
            percentX = 50L;
         } else {
            percentX = 100L;
         }

         BoardItemPosition itemPosition = new BoardItemPosition();
         itemPosition.percentageX = percentX;
         itemPosition.percentageY = percentY;
         submitter.invoke(enabled, itemType, itemPosition, this.renderer.positionResolver.invoke(event.id, event.item, event.extra));
      }

      TraceLogger.end("BulletBoardRenderer@cfbb.observeBulletStatus$3");
   }
}
