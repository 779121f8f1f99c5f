/*
 * Callback that, for a non-null holder, clears pendingShow and marks the assem dismissed. It then
 * runs any pending runnable at once, dismisses the coin bubble if the referenced state is still
 * present, and removes that runnable from the delay view's queue.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteResetHandler extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object collectAssem, Object holder) {
      VideoFavoriteAssem col = (VideoFavoriteAssem) collectAssem;
      if (holder == null) return Unit.INSTANCE;

      col.pendingShow = false;

      col.dismissed = true;

      if (col.pendingRunnable != null) {
         col.pendingRunnable.run();
      }

      Reference reference = col.bubbleState;
      if (reference != null) {
         CoinBubbleState bubble = (CoinBubbleState) reference.get();
         if (bubble != null) {
            bubble.dismissWith(new DismissReason());
         }
      }

      // Removing the callbacks after the direct run keeps a posted copy from running a second
      // time.
      if (col.pendingRunnable != null) {
         col.getDelayView().removeCallbacks(col.pendingRunnable);
      }
      return Unit.INSTANCE;
   }

   public FavoriteResetHandler() {
      super(2);
   }
}
