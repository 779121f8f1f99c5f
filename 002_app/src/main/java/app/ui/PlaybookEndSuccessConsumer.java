/*
 * Handles a successful playbook end request. It clears the view model's playbook cache, forwards
 * the response to the optional callback, and resets the shared playbook session unless resetCache
 * is set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookEndResponse;

public final class PlaybookEndSuccessConsumer<T> implements Consumer2 {

    public final FetchCallback<AckResponse<PlaybookEndResponse.ResponseData>> callback;
    public final boolean resetCache;
    public final PlaybookAnchorViewModel viewModel;

    public PlaybookEndSuccessConsumer(PlaybookAnchorViewModel viewModel, FetchCallback<AckResponse<PlaybookEndResponse.ResponseData>> callback, boolean resetCache) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.resetCache = resetCache;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("PlaybookAnchorViewModel@aab5.end$1");
        Logger7.info("PlaybookAnchorViewModel", "end successfully");
        // The cache is cleared before the callback runs, so the callback already sees an empty
        // cache.
        viewModel.playbookCache.clear();
        if (this.callback != null) {
            ((FetchCallback) this.callback).onSuccess(o);
        }
        // With resetCache false, the session ids become empty strings and active becomes false;
        // with resetCache true the session fields keep their values.
        if (!this.resetCache) {
            PlaybookSession.currentPlaybookId = "";
            PlaybookSession.currentContentId = "";
            PlaybookSession.currentExtra = "";
            PlaybookSession.active = false;
        }
        TraceLogger.endSection("PlaybookAnchorViewModel@aab5.end$1");
    }
}
