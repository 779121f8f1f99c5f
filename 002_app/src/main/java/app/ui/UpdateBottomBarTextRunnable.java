/*
 * Runnable that formats a rank list's bottom-bar text, can trim it to fit the label, and binds it
 * and the gap info through the rank helper. When the content-fix setting is on, it works out the
 * width left beside the container and lays out the text without a line limit. If the text then
 * needs more lines than the label allows, it is cut at the last allowed line. run wraps the work
 * in a trace section and rethrows only the errors the crash guard does not accept.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.bytedance.android.live.rank.impl.list.controller.RankListController;
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingBottomBarContentFix;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class UpdateBottomBarTextRunnable implements Runnable {
   public final ActionButton3 container;
   public final RankHelper rankHelper;
   public final View anchorView;
   public final StyledTextView textView;
   public final Text text;
   public final Context context;
   public final RankCallback callback;
   public final DataChannel dataChannel;
   public final RankListController controller;
   public final RankListV2Response.Gap gap;

   public UpdateBottomBarTextRunnable(ActionButton3 bottomBarContainer,
		   RankHelper rankHelper,
		   View anchorView,
		   StyledTextView textView,
		   Text text,
		   Context context,
		   RankCallback callback,
		   DataChannel dataChannel,
		   RankListController controller,
		   RankListV2Response.Gap gap) {
      super();
      this.container = bottomBarContainer;
      this.rankHelper = rankHelper;
      this.anchorView = anchorView;
      this.textView = textView;
      this.text = text;
      this.context = context;
      this.callback = callback;
      this.dataChannel = dataChannel;
      this.controller = controller;
      this.gap = gap;
   }

   public final void layoutBottomBarText() {
      // When the container has no parent, the method returns before binding anything, not even the
      // untrimmed text.
      if (this.container.getParent() == null) {
		  return;
	  }

      View anchor = this.anchorView;
      StyledTextView label = this.textView;
      View containerView = this.container;
      Spannable spannable = TextFormatter.format(this.text, "");
      // Cuts the text at the label's last allowed line, leaving room for a trailing space or ellipsis
      if (LiveRankingBottomBarContentFix.INSTANCE.getValue()) {
         int startSpace = ResourceUtils.getDimensionPixelSize(R.dimen.b0x);
         int middleSpace = ResourceUtils.getDimensionPixelSize(R.dimen.b0z);
         int endSpace = ResourceUtils.getDimensionPixelSize(R.dimen.b0y);
         // Example: an anchor of 1000, a container of 300, spaces of 20+10+20 and paddings of 8+8
         // give 1000-300-50-16 = 634 px for the text.
         int availableWidth = anchor.getMeasuredWidth() - containerView.getMeasuredWidth() - startSpace - middleSpace - endSpace - label.getPaddingLeft()
                 - label.getPaddingRight();
         // A width of zero or less skips trimming, and the full text is bound.
         if (availableWidth > 0) {
            TextPaint paint = label.getPaint();
            // Room needed after the last kept line: a fixed dimension plus the measured widths of
            // a space and of three dots.
            int suffixWidth = ResourceUtils.getDimensionPixelSize(R.dimen.b0w) + (int) paint.measureText(" ") + (int) paint.measureText("...");
            int maxLines = label.getMaxLines();
            // Max lines is unlimited here, so the line count shows how many lines the full text
            // really needs at this width.
            StaticLayout layout = StaticLayout.Builder.obtain(spannable, 0, spannable.length(), paint, availableWidth)
                    .setMaxLines(Integer.MAX_VALUE).setIncludePad(false).build();
            if (layout.getLineCount() > maxLines) {
               int lastLine = maxLines - 1;
               SpannableStringBuilder builder;
               // Free width on the last allowed line is availableWidth minus the line's drawn
               // width, for example 634 - 600 = 34 px; if that covers the suffix, the line is kept
               // whole and only a space is appended.
               if (availableWidth - (layout.getLineRight(lastLine) - layout.getLineLeft(lastLine)) >= suffixWidth) {
                  int lineEnd = layout.getLineEnd(lastLine);
                  int length = spannable.length();
                  if (lineEnd > length) {
                     lineEnd = length;
                  }
                  // The cut point is capped at the text length and must be positive; otherwise the
                  // text stays untrimmed.
                  if (lineEnd > 0 && lineEnd <= spannable.length()) {
                     builder = new SpannableStringBuilder(spannable, 0, lineEnd);
                     builder.append(" ");
                     spannable = builder;
                  }
               } else {
                  // Without enough room, six characters are dropped from the end of the last
                  // allowed line before "..." and a space are added; a line ending at 120 keeps
                  // characters 0 to 113.
                  int cutEnd = layout.getLineEnd(lastLine) - 6;
                  int length = spannable.length();
                  if (cutEnd > length) {
                     cutEnd = length;
                  }
                  // A cut point of zero or less, such as a last line ending at 4, leaves the text
                  // untrimmed.
                  if (cutEnd > 0 && cutEnd <= spannable.length()) {
                     builder = new SpannableStringBuilder(spannable, 0, cutEnd);
                     builder.append("...").append(" ");
                     spannable = builder;
                  }
               }
            }
         }
      }

      // The text is bound before the gap info, and both calls go through rankHelper with the same
      // label.
      this.rankHelper.bindBottomBarText(this.context, this.textView, spannable, this.callback);
      this.rankHelper.bindGapInfo(this.context, this.dataChannel, this.controller, this.textView, this.gap);
   }

   @Override
   public final void run() {
      TraceLogger.begin("RankListPresenter@6fba.updateBottomBarTextView$1");
      try {
         this.layoutBottomBarText();
      } catch (Throwable error) {
         // Errors that the crash guard accepts are swallowed, so the trace section still closes;
         // any other error is rethrown before the end call runs.
         if (!CrashGuard.shouldCatch(error)) {
            throw error;
         }
      }
      TraceLogger.end("RankListPresenter@6fba.updateBottomBarTextView$1");
   }
}
