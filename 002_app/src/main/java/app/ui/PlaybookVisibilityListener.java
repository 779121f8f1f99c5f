/*
 * Reacts to the dialog's visibility switch by writing the new visibility onto the dialog's
 * playbook and telling the dialog's callback. Only for an anchor view model does it also send an
 * update request. The success and error handlers and both retry pieces all receive the playbook id
 * and the same visibility value.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUpdateVisibilityParams;

public final class PlaybookVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PlaybookEditorMoreDialog dialog;

    public PlaybookVisibilityListener(final PlaybookEditorMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        int n;
        // Checked maps to visibility 2 and unchecked to 1; the same value is stored, logged and
        // sent.
        if (b) {
            n = 2;
        }
        else {
            n = 1;
        }
        // The playbook is updated before the callback runs, so the callback already sees the new
        // value; this happens even when no request is sent.
        this.dialog.playbook.playbookVisibility = n;
        this.dialog.onVisibilityChanged.invoke((Object)b, (Object)this.dialog.playbook);
        final BasePlaybookViewModel viewModel = this.dialog.viewModel;
        // Other view model types only get the local change and the callback.
        if (viewModel instanceof PlaybookAnchorViewModel) {
            final PlaybookAnchorViewModel playbookAnchorViewModel = (PlaybookAnchorViewModel)viewModel;
            final long playbookId = this.dialog.playbook.playbookId;
            final PlaybookAnchorModel anchorModel = playbookAnchorViewModel.anchorModel;
            anchorModel.getClass();
            DebugLogger2.log(12, EventCodes.create(0, "PlaybookAnchorModel"), "updateVisibility, playbookId=" + playbookId + ", visibility=" + n, (Throwable)null, (String)null);
            ServiceLocator9.getInstance().getClass();
            final IPlaybookApi playbookApi = (IPlaybookApi)ServiceLocator9.getService(IPlaybookApi.class);
            final PlaybookUpdateVisibilityParams params = new PlaybookUpdateVisibilityParams();
            params.playbookId = playbookId;
            params.visibility = n;
            // The call runs on the IO scheduler, its handlers run on the main thread, and the
            // whole request is launched in the view model's scope.
            RequestLauncher.launch(RequestWrap2.wrap(RequestWrap2.wrapWithTag(playbookApi.updateVisibility(params), "PlaybookAnchorModel", "updateVisibility").subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.MAIN_THREAD).doOnSuccess(new VisibilityUpdateSuccess<>(anchorModel, playbookId, n)).doOnError(new VisibilityUpdateError<>(anchorModel, playbookId, n))).compose(new ResponseMapper<>()), playbookAnchorViewModel.getScope(), new VisibilityRetryAction<>(playbookAnchorViewModel, playbookId, n), new VisibilityRetryCallback<>(playbookAnchorViewModel), 24);
        }
    }
}
