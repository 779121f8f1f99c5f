package app.ui;

import app.runnable.GlobalLayoutRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

import online.lihon.tiktok.R;

public final class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
   /** The panel fragment whose isReadyToScroll method is checked on each layout. */
   public final MinisOnePanelFragment panel;
   /** View whose layout is observed. */
   public final View anchorView;
   /** Section passed to isReadyToScroll. */
   public final SkuSelection4 sheet;
   /** Value passed to isReadyToScroll and to the posted runnable. */
   public final long startTime;

   public GlobalLayoutWaiter(long startTime, View parentView, MinisOnePanelFragment panel, SkuSelection4 dynamicView) {
      this.panel = panel;
      anchorView = parentView;
      sheet = dynamicView;
      this.startTime = startTime;
   }

   @Override
   public final void onGlobalLayout() {
      // Runs on every layout pass until the panel is ready. The listener is then removed so later
      // layouts don't post the runnable again.
      if (this.panel.isReadyToScroll(anchorView, sheet, R.id.o8r, startTime)) {
         // A dead observer can't take removals, so it is checked first. The runnable is posted
         // either way.
         if (anchorView.getViewTreeObserver().isAlive()) {
            ViewUtils.removeOnGlobalLayoutListener(anchorView.getViewTreeObserver(), this);
         }
         // Deferred to the next animation frame rather than run inside the layout callback.
         anchorView.postOnAnimation(new GlobalLayoutRunnable(startTime, anchorView, panel, sheet, 2));
      }
   }
}
