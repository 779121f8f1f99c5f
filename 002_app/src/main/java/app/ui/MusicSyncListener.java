/*
 * Receives the result of a music sync for EditProMusicController. On success, if a sync is still
 * in progress, it ends the sync state, refreshes the panels, notifies the optional callback and
 * logs and reports a success event. On failure it posts a runnable built from the presenter and
 * callback to the UI thread.
 */
package app.ui;

import Y.ARunnableS74S0200000_23_I1;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MusicSyncListener
implements app.ui.SyncListener {
    public final EditProMusicController presenter;
    public final app.ui.SyncCallback callback;

    public MusicSyncListener(EditProMusicController presenter, app.ui.SyncCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSync(int syncStatus) {
        // The status argument is unused. The syncing flag guards the body, so an onSync that
        // arrives after syncing was cleared does nothing.
        if (this.presenter.syncing) {
            // The flag is cleared first, so a repeated onSync during this handling skips the body.
            this.presenter.syncing = false;
            this.presenter.getSyncSource().dismiss();
            // Passing null removes every pending callback and message on the presenter's handler.
            this.presenter.handler.removeCallbacksAndMessages(null);
            this.presenter.synced = true;
            EditProMusicController.updateSyncState$default(this.presenter, this.presenter.panelState.showing, false, false, false, 14);
            this.presenter.refreshPanels(true, true, false);
            // The callback is optional; a null callback is skipped.
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            Logger24.logInfo(LogTag7.TAG, "startMusicSync", "Music Sync success");
            AutoMusicReporter reporter = AutoMusicReporter.INSTANCE;
            EditProMusicController editProMusicController = this.presenter;
            EditorHost3 editorHost3 = editProMusicController.editorContext;
            VideoPublishEditModel videoPublishEditModel = editProMusicController.getPublishModel();
            AutoMusicReporter autoMusicReporter = reporter;
            autoMusicReporter.getClass();
            // The event parameters come from the publish model and editor host, with status set to
            // success before the event is sent.
            EventParams3 eventParams3 = AutoMusicReporter.buildParams(videoPublishEditModel, editorHost3);
            eventParams3.put("status", "success");
            EventTracker2.onEvent("edit_sound_sync_status", eventParams3.values);
        }
    }

    @Override
    public void onFailed() {
        // Failure handling goes through runOnUiThread, so it runs on the activity's UI thread
        // whichever thread reports the failure.
        this.presenter.activity.runOnUiThread(new ARunnableS74S0200000_23_I1(presenter, callback, 64));
    }
}
