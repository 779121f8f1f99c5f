/*
 * Switches a sharer assem between its sharer row and its quick reply row. Unless the sharer state
 * is dismissed, one layout is shown and the other hidden, chosen by the Boolean argument, and a
 * status is reported when the quick reply row turns visible.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class SharerVisibilityUpdater extends LambdaBase implements Function2 {

    public SharerVisibilityUpdater() {
        super(2);
    }

    @Override
    public Object invoke(Object assemArg, Object showArg) {
        VideoExposeSharerInformationAssem assem = (VideoExposeSharerInformationAssem) assemArg;
        // Unboxing needs a non-null Boolean; null throws NullPointerException.
        boolean showQuickReply = (Boolean) showArg;
        boolean dismissed = ((SharerState) assem.getSharerViewModel().getSharerState()).dismissed;
        if (!dismissed) {
            RelativeLayout sharerLayout = (RelativeLayout) assem.getContentView().findViewById(R.id.hy_);
            assem.bindLayout(sharerLayout);
            // 0 is View.VISIBLE and 8 View.GONE: true hides the sharer row and shows the quick
            // reply row, false does the reverse.
            int visibility = 8;
            ViewUtils.setVisibility(sharerLayout, showQuickReply ? 8 : 0);
            RelativeLayout quickReplyLayout = (RelativeLayout) assem.getContentView().findViewById(R.id.tni);
            assem.bindLayout(quickReplyLayout);
            if (showQuickReply) {
                // Report only when the quick reply view becomes visible
                if (assem.getContentView().findViewById(R.id.tni).getVisibility() != 0) {
                    // Visibility is read before it is set below, so a repeat call with true finds
                    // the row visible and skips the report.
                    QuickReplyReporter analytics = assem.getSharerViewModel().getQuickReplyInfo().getQuickReplyAnalytics();
                    String eventType = assem.getSharerViewModel().eventType;
                    // A null event type is reported as an empty string.
                    String type = eventType == null ? "" : eventType;
                    String label = assem.getSharerViewModel().getQuickReplyLabel();
                    analytics.reportStatus(assem.getSharerViewModel().getQuickReplyStatus(), type, label);
                }
                visibility = 0;
            }
            ViewUtils.setVisibility(quickReplyLayout, visibility);
        }

        return Unit.INSTANCE;
    }
}
