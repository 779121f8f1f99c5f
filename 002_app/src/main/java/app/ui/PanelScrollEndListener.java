package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

import kotlin.Pair;

import X._04r6;

public final class PanelScrollEndListener extends AnimatorListenerAdapter {
   /** Cancellation flag; once true, the end action is skipped. */
   public final _04r6 cancelled;
   /** The panel fragment whose findScrollTarget method computes the target position. */
   public final MinisOnePanelFragment panel;
   /** View passed to findScrollTarget. */
   public final View anchorView;
   /** Section passed to findScrollTarget. */
   public final SkuSelection4 sheet;

   public PanelScrollEndListener(_04r6 cancelled, MinisOnePanelFragment panel, View parentView, SkuSelection4 dynamicView) {
      super();
      this.cancelled = cancelled;
      this.panel = panel;
      anchorView = parentView;
      sheet = dynamicView;
   }

   @Override
   public final void onAnimationCancel(Animator anim) {
      // Animator calls onAnimationEnd after onAnimationCancel. This flag is what stops a cancelled
      // animation from snapping to the target.
      cancelled.element = true;
   }

   @Override
   public final void onAnimationEnd(Animator anim) {
      if (!cancelled.element) {
         // Snaps to the exact target, absorbing rounding from the per-frame updates. It scrolls
         // the container returned in the pair.
         Pair yPos = panel.findScrollTarget(anchorView, sheet);
         if (yPos != null) {
            ScrollContainer compute = (ScrollContainer) yPos.getFirst();
            int targetY = ((Number)yPos.getSecond()).intValue();
            compute.scrollTo(0, targetY);
         }
      }
   }
}
