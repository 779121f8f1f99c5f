/*
 * Callback that, for a non-null holder, marks the favorite assem as pending show. When a scale
 * helper with a view exists and ScaleFlags is on, it posts a ScaleRunnable on that view after
 * ViewDelays.getDelay().
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteDelayedShowHandler extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object collectAssem, Object holder) {
      VideoFavoriteAssem col = (VideoFavoriteAssem) collectAssem;
      if (holder == null) return Unit.INSTANCE;

      // pendingShow is set even when no runnable gets posted.
      col.pendingShow = true;

      ScaleHelper h = col.scaleHelper;
      if (h != null && ScaleFlags.isEnabled()) {
         View scaleView = h.scaleView;
         if (scaleView != null) {
            HandlerHook.viewPostDelay(scaleView, new ScaleRunnable(h), ViewDelays.getDelay());
         }
      }
      return Unit.INSTANCE;
   }

   public FavoriteDelayedShowHandler() {
      super(2);
   }
}
