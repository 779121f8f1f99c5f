/*
 * Caps the scroll area of the AI summary style panel dialog at 60% of the screen height, minus
 * paddings, the dialog's rootLayout height and a 12dp margin, applied to view xxh. run does this
 * inside a named trace section and rethrows only the failures that ExceptionFilter does not
 * ignore.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStylePanelDialog;

import online.lihon.tiktok.R;

public final class AiSummaryStylePanelMaxHeightRunnable implements Runnable {
   public final ConstraintLayout layout;
   public final AiSummaryTextStylePanelDialog dialog;

   public AiSummaryStylePanelMaxHeightRunnable(ConstraintLayout layout, AiSummaryTextStylePanelDialog dialog) {
      this.layout = layout;
      this.dialog = dialog;
   }

   public final void limitScrollViewMaxHeight() {
      // Without a parent the layout is detached, and it is left alone.
      if (this.layout.getParent() != null) {
         // At most 60% of the screen height, minus paddings, the dialog's root view and a margin.
         int maxHeight = (int) (this.dialog.getResources().getDisplayMetrics().heightPixels * 0.6F);
         int padding = this.layout.getPaddingTop() + this.layout.getPaddingBottom();
         View rootLayout = this.dialog.rootLayout;
         // Example: heightPixels 1600 gives 960. Minus paddings of 32, a root height of 200 and a
         // margin that converts to 36 px, that leaves 692.
         int scrollMaxHeight = maxHeight - (padding + (rootLayout != null ? rootLayout.getHeight() : 0) + DimenUtils.toPx(DpConverter.dp(12)));
         // A budget of zero or less skips the update entirely.
         if (scrollMaxHeight > 0) {
            ConstraintSetBuilder set = new ConstraintSetBuilder();
            ConstraintLayout layout = this.layout;
            // The clone copies the layout's current constraints, so applyTo changes only xxh's max
            // height.
            set.clone(layout);
            set.constrainMaxHeight(R.id.xxh, scrollMaxHeight);
            set.applyTo(layout);
         }
      }
   }

   @Override
   public final void run() {
      TraceLogger.beginSection("AiSummaryTextStylePanelDialog@a285.limitScrollViewMaxHeight$1");
      try {
         this.limitScrollViewMaxHeight();
      } catch (Throwable e) {
         // Ignored throwables are swallowed, so endSection is still reached for them.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }
      TraceLogger.endSection("AiSummaryTextStylePanelDialog@a285.limitScrollViewMaxHeight$1");
   }
}
