/*
 * Stretches every startScroll duration by the current scale held in ScrollDurationHolder.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {
   public SlowScroller(Context context) {
      super(context);
   }

   @Override
   public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // For example, 250 ms with a scale of 1.5 gives 375 ms; the int cast truncates any fraction
      // toward zero.
      super.startScroll(startX, startY, dx, dy, (int)((long)duration * ((Number)ScrollDurationHolder.durationScale.getValue()).floatValue()));
   }
}
