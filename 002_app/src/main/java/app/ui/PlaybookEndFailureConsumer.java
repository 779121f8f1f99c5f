/*
 * Handles a failed playbook end request by logging it and forwarding the throwable to the optional
 * fetch callback, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookEndResponse;

public final class PlaybookEndFailureConsumer<T> implements Consumer2 {

    public final FetchCallback<AckResponse<PlaybookEndResponse.ResponseData>> callback;
    public final PlaybookAnchorViewModel viewModel;

    public PlaybookEndFailureConsumer(PlaybookAnchorViewModel viewModel, FetchCallback<AckResponse<PlaybookEndResponse.ResponseData>> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("PlaybookAnchorViewModel@aab5.end$2");
        // The accepted item must be a Throwable, or the cast throws ClassCastException.
        Throwable th = (Throwable) o;
        Logger7.info("PlaybookAnchorViewModel", "end failure");
        // With a null callback the failure is only logged.
        if (this.callback != null) {
            this.callback.onFailed(th);
        }
        TraceLogger.endSection("PlaybookAnchorViewModel@aab5.end$2");
    }
}
