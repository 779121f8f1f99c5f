/*
 * Handles a failed playbook review request by logging under the view model's log tag and
 * forwarding the throwable to the optional callback, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookReviewResponse;

public final class PlaybookReviewFailureConsumer<T> implements Consumer2 {

    public final FetchCallback<AckResponse<PlaybookReviewResponse.ResponseData>> callback;
    public final BasePlaybookViewModel viewModel;

    public PlaybookReviewFailureConsumer(BasePlaybookViewModel viewModel, FetchCallback<AckResponse<PlaybookReviewResponse.ResponseData>> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("BasePlaybookViewModel@9898.reviewPlaybook$3");
        // The accepted item must be a Throwable, or the cast throws ClassCastException.
        Throwable th = (Throwable) o;
        // The tag is taken from the view model, so the view model must be non-null or this line
        // throws.
        Logger7.info(viewModel.getLogTag(), "review failure");
        if (this.callback != null) {
            this.callback.onFailed(th);
        }
        TraceLogger.endSection("BasePlaybookViewModel@9898.reviewPlaybook$3");
    }
}
