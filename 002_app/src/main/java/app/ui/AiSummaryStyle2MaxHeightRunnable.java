/*
 * Caps the scroll area of the AI summary style-2 dialog so that the dialog fits within 60% of the
 * screen height, using the current height of the dialog's rootLayout. run wraps the work in a
 * named trace section, and ExceptionFilter decides which failures are swallowed and which are
 * rethrown.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStyle2Dialog;

import online.lihon.tiktok.R;

public final class AiSummaryStyle2MaxHeightRunnable implements Runnable {
   public final ConstraintLayout layout;
   public final AiSummaryTextStyle2Dialog dialog;

   public AiSummaryStyle2MaxHeightRunnable(ConstraintLayout layout, AiSummaryTextStyle2Dialog dialog) {
      this.layout = layout;
      this.dialog = dialog;
   }

   public final void limitScrollViewMaxHeight() {
      // A layout without a parent is not attached, so no limit is applied.
      if (this.layout.getParent() != null) {
         // At most 60% of the screen height, minus paddings, the dialog's root view and a margin.
         int maxHeight = (int) (this.dialog.getResources().getDisplayMetrics().heightPixels * 0.6F);
         int padding = this.layout.getPaddingTop() + this.layout.getPaddingBottom();
         View rootLayout = this.dialog.rootLayout;
         // Example: heightPixels 2000 gives 1200. Subtracting paddings of 40, a root height of 300
         // and a margin that converts to 54 px leaves 806.
         int scrollMaxHeight = maxHeight - (padding + (rootLayout != null ? rootLayout.getHeight() : 0) + DimenUtils.toPx(DpConverter.dp(18)));
         // A budget of zero or less leaves the existing constraint untouched.
         if (scrollMaxHeight > 0) {
            ConstraintSetBuilder set = new ConstraintSetBuilder();
            ConstraintLayout layout = this.layout;
            // Cloning first keeps every other constraint in the layout, so only the max height of
            // view xxf changes.
            set.clone(layout);
            set.constrainMaxHeight(R.id.xxf, scrollMaxHeight);
            set.applyTo(layout);
         }
      }
   }

   @Override
   public final void run() {
      TraceLogger.beginSection("AiSummaryTextStyle2Dialog@3fe2.limitScrollViewMaxHeight$1");
      try {
         this.limitScrollViewMaxHeight();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }
      TraceLogger.endSection("AiSummaryTextStyle2Dialog@3fe2.limitScrollViewMaxHeight$1");
   }
}
