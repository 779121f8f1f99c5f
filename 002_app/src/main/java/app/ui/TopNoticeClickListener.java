/*
 * Click handler for a top notice: dismisses the notice with code "inbox" through the view model,
 * then logs a "dm_push" click through BannerTracker2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel;

public final class TopNoticeClickListener implements View.OnClickListener {
    public final SessionListTopNoticeViewModel viewModel;
    public final String noticeCode;

    public TopNoticeClickListener(final SessionListTopNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        this.noticeCode = "inbox";
    }

    @Override
    public final void onClick(final View view) {
        // Dismissal comes first, so the click is logged only if dismissNotice returns without
        // throwing.
        this.viewModel.dismissNotice(this.noticeCode);
        BannerTracker2.INSTANCE.getClass();
        BannerTracker2.logClick("dm_push", null, false);
    }
}
