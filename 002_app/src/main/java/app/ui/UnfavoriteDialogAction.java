/*
 * Click handler for a confirmation dialog. It dismisses the dialog, records a tracking event and,
 * when the detail view has a view model, sends an unfavorite request for the playbook. The event
 * name follows isFavorite, while the request sent is always unfavorite. A successful response goes
 * through PlaybookUnfavoriteConsumer. The launch also gets two callback dispatchers built from the
 * view model and a refresher for the detail view.
 */
package app.ui;

import Y.CallbackDispatcher;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUnfavoriteParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class UnfavoriteDialogAction implements DialogAction {
    public final PlaybookDetailView detailView;
    public final boolean isFavorite;
    public final Playbook playbook;

    public UnfavoriteDialogAction(final PlaybookDetailView detailView, final boolean isFavorite, final Playbook playbook) {
        this.detailView = detailView;
        this.isFavorite = isFavorite;
        this.playbook = playbook;
    }

    @Override
    public final void onClick(final LiveDialog liveDialog) {
        // The dialog closes first, before tracking or the request, so it is gone whatever follows.
        liveDialog.dismiss();
        final DataChannel dataChannel = this.detailView.getDataChannel();
        final String s = "favorite";
        final String s2 = "unfavorite";
        String s3;
        if (this.isFavorite) {
            s3 = s;
        }
        else {
            s3 = s2;
        }
        final BasePlaybookViewModel viewModel = this.detailView.viewModel;
        LiveData data;
        PlaybookState value;
        Playbook playbook;
        // The tracked playbook comes from the view model's current state, not from the playbook
        // field; any missing link in that chain yields null.
        if (viewModel != null && (data = viewModel.playbookState) != null && (value = (PlaybookState) data.getValue()) != null) {
            playbook = value.playbook;
        }
        else {
            playbook = null;
        }
        final BasePlaybookViewModel viewModel2 = this.detailView.viewModel;
        boolean preview;
        if (viewModel2 != null) {
            // Without a view model the event is tracked as non-preview.
            preview = viewModel2.isPreview();
        }
        else {
            preview = false;
        }
        EventTracker13.tackPlaybookEvent(dataChannel, s3, playbook, preview, null, 0, 0L, 112);
        final PlaybookDetailView detailView = this.detailView;
        final BasePlaybookViewModel viewModel3 = detailView.viewModel;
        // Without a view model no request is sent; only the tracking event above is recorded.
        if (viewModel3 != null) {
            final DetailRefresher detailRefresher = new DetailRefresher(detailView);
            final Playbook targetPlaybook = this.playbook;
            final long playbookId = targetPlaybook.playbookId;
            final PlaybookContent content = targetPlaybook.content;
            long longValue;
            // A playbook without content uses 0 as the original content id, which the success
            // consumer then uses to find the channel item.
            if (content != null) {
                longValue = content.originalPlaybookContentId;
            }
            else {
                longValue = 0L;
            }
            final PlaybookHandler playbookHandler = viewModel3.getPlaybookHandler();
            playbookHandler.getClass();
            final PlaybookUnfavoriteParams params = new PlaybookUnfavoriteParams();
            // Only the playbook id goes into the request; the original content id is used just for
            // logging and by the success consumer.
            params.playbookId = playbookId;
            DebugLogger2.log(12, EventCodes.create(0, playbookHandler.getTag()), "unFavorite, playbookId=" + playbookId + ", originalPlaybookContentId=" + longValue, (Throwable)null, (String)null);
            ServiceLocator9.getInstance().getClass();
            RequestLauncher.launch(RequestWrap2.wrap(RequestWrap2.wrapWithTag(((IPlaybookApi)ServiceLocator9.getService(IPlaybookApi.class)).unFavorite(params), playbookHandler.getTag(), "unFavorite").subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.MAIN_THREAD).doOnSuccess(new PlaybookUnfavoriteConsumer<>(playbookHandler, playbookId, longValue))).compose(new ResponseMapper<>()), viewModel3.getScope(), new CallbackDispatcher(viewModel3, detailRefresher, 54), new CallbackDispatcher(viewModel3, detailRefresher, 56), 24);
        }
    }
}
