package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

import kotlin.Pair;

public final class PanelScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
   /** The panel fragment used for findScrollTarget recalculation on each frame. */
   public final MinisOnePanelFragment panel;
   /** View passed to findScrollTarget. */
   public final View anchorView;
   /** Section passed to findScrollTarget. */
   public final SkuSelection4 sheet;
   /** The starting scroll Y offset for animation origin (start of animation). */
   public final int offset;
   /** The container scrolled on each frame. */
   public final ScrollContainer scrollView;

   public PanelScrollUpdater(MinisOnePanelFragment panel, View parentView, SkuSelection4 sheetView, int startY, ScrollContainer container) {
      this.panel = panel;
      anchorView = parentView;
      sheet = sheetView;
      offset = startY;
      scrollView = container;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The target is recomputed each frame so the scroll follows layout changes mid-animation. A
      // null target skips the frame.
      Pair yPos = panel.findScrollTarget(anchorView, sheet);
      if (yPos == null) {
         return;
      }
      // Assumes a float animator; any other value type throws ClassCastException.
      float fraction = (Float) animation.getAnimatedValue();
      // Interpolates from offset toward the target. For example, offset 100, target 500 and
      // fraction 0.25 give 100 + 100 = 200.
      int distY = DimenUtils.roundToInt((((Number) yPos.getSecond()).intValue() - offset) * fraction);
      scrollView.scrollTo(0, distY + offset);
   }
}
