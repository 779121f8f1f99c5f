/*
 * Handles a successful playbook review request by logging under the view model's log tag and
 * forwarding the raw response to the optional callback, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookReviewResponse;

public final class PlaybookReviewSuccessConsumer<T> implements Consumer2 {

    public final FetchCallback<AckResponse<PlaybookReviewResponse.ResponseData>> callback;
    public final BasePlaybookViewModel viewModel;

    public PlaybookReviewSuccessConsumer(BasePlaybookViewModel viewModel, FetchCallback<AckResponse<PlaybookReviewResponse.ResponseData>> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("BasePlaybookViewModel@9898.reviewPlaybook$2");
        // A null view model makes this line throw before the callback is reached.
        Logger7.info(viewModel.getLogTag(), "review successfully");
        if (this.callback != null) {
            ((FetchCallback) this.callback).onSuccess(o);
        }
        TraceLogger.endSection("BasePlaybookViewModel@9898.reviewPlaybook$2");
    }
}
