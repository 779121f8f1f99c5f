/*
 * Wraps a playbook start request's callback. On success it forwards the response and then posts a
 * start event on the view model's event channel. On failure it logs the error code, message and
 * the playbook identifiers, then forwards the throwable. The stored playbook and ids exist only to
 * enrich the failure log.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.livesdk.model.PlaybookStartAnchorEvent;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStartCallback implements FetchCallback {

    public final FetchCallback<AckResponse<PlaybookStartResponse.ResponseData>> callback;

    public final Playbook playbook;

    public final Long playbookId;

    public final Long playbookContentId;

    public final Long originalPlaybookContentId;
    public final PlaybookAnchorViewModel viewModel;

    public PlaybookStartCallback(PlaybookAnchorViewModel viewModel, FetchCallback<AckResponse<PlaybookStartResponse.ResponseData>> callback, Playbook playbook, Long playbookId, Long playbookContentId, Long originalPlaybookContentId) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.playbook = playbook;
        this.playbookId = playbookId;
        this.playbookContentId = playbookContentId;
        this.originalPlaybookContentId = originalPlaybookContentId;
    }

    @Override
    public final void onSuccess(Object o) {
        Logger7.info("PlaybookAnchorViewModel", "start successfully");
        if (this.callback != null) {
            ((FetchCallback) this.callback).onSuccess(o);
        }
        // The event is posted whether or not a callback was supplied, and only after the callback
        // returns.
        viewModel.eventChannel.post(PlaybookStartAnchorEvent.class);
    }

    @Override
    public final void onFailed(Throwable th) {
        String tag = EventKey2.of(0, "PlaybookAnchorViewModel");
        // A null throwable logs "null" for both the error code and the message instead of failing.
        StringBuilder builder = StringBuilderPool.obtain().append("start failure, errorCode=")
                .append(th != null ? Integer.valueOf(PlaybookUtilKt.getErrorCode(th)) : null).append(" ,errorMessage=")
                .append(th != null ? th.getMessage() : null).append(", playbook=");
        Playbook playbook = this.playbook;
        // A null playbook is logged as "null"; otherwise its PlaybookUtilKt log string is used.
        TagLogger.error(tag,
                StringBuilderPool.release(builder.append(playbook != null ? PlaybookUtilKt.toLogString(playbook) : null)
                .append(", playbookId=").append(this.playbookId).append(", playbookContentId=").append(this.playbookContentId)
                .append(", originalPlaybookContentId=").append(this.originalPlaybookContentId)), null, null);
        // The callback hears of the failure only after it has been logged.
        if (this.callback != null) {
            this.callback.onFailed(th);
        }
    }
}
