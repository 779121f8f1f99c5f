/*
 * Runs when the loading dialog for a template apply is cancelled. It tears down the in-flight
 * work, sets the host back to its loading state and reports a cancel event with the elapsed time.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;

import rxutil.DisposableUtils;

public final class PublishCancelCallback implements Listener4 {
    public final PhotoTemplateScene owner;
    public final long startTimeMillis;
    public final PhotoTemplateAsset asset;

    public PublishCancelCallback(long startTime, PhotoTemplateAsset photoAsset, PhotoTemplateScene photoTemplateScene) {
        this.owner = photoTemplateScene;
        this.startTimeMillis = startTime;
        this.asset = photoAsset;
    }

    @Override
    public void onCancel(BaseDialog2 loadingDialog) {
        this.owner.loadingDialog = null;
        // The bag is disposed before the field is cleared, so its subscriptions stop; a second
        // cancel finds null and skips this step.
        DisposableBag bag = this.owner.disposable;
        if (bag != null) {
            bag.dispose();
        }
        this.owner.disposable = null;
        this.owner.getTemplateHelper().release();
        EditorState4 session = this.owner.getEditor();
        // The editor is unbound only when a session exists; with no session, only the other
        // teardown steps run.
        if (session != null) {
            DisposableUtils.unbindEditor(session, this.owner.editorHandle);
        }
        this.owner.host.setLoadingState(true, true);
        TemplateState state = this.owner.getTemplateState();
        // Records the scene's cancelMarker as the template state's pendingCancel.
        state.pendingCancel = this.owner.cancelMarker;

        // The reported duration is now minus startTimeMillis; for example, a start at 1000 and a
        // cancel at 3500 reports 2500 ms.
        PhotoTemplateTracker.reportEvent(
                this.owner.getEditModel(),
                PublishAction.CANCEL,
                ReportSource.OTHERS.getValue(),
                "cancel",
                System.currentTimeMillis() - this.startTimeMillis,
                this.asset,
                this.owner.getCurrentCategory(),
                false);
    }
}
