/*
 * Migration step that fills each board item's missing canvas position and layout from the current
 * canvas metrics and sets both DSL version fields to 20200; init and release do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;

public final class BoardTransformer implements BoardMigrationStep {
   @Override
   public final void init() {
   }

   @Override
   public final void release() {
   }

   @Override
   public final Board transform(Board board) {
      Board copy = board.LIZ();

      // fill in canvas layout for items that do not have one yet
      for (BoardItem item : copy.boardItemList) {
         // Values already present are kept; only null fields are computed.
         if (item.canvasPosition == null) {
            item.canvasPosition = BoardItemReporter.computeCanvasPosition(item, CanvasMetricsProvider.get());
         }

         if (item.canvasItemLayout == null) {
            item.canvasItemLayout = BoardItemReporter.computeCanvasItemLayout(item, CanvasMetricsProvider.get());
         }
      }

      copy.dslVersion = 20_200L;
      copy.minCompatibleDslVersion = 20_200L;
      return copy;
   }
}
