/*
 * Tab load callback: when onDone fires, it sends the host to the upload activity with the draft
 * and direct-publish flags captured at construction, ignoring the type argument.
 */
package app.ui;

public final class ToUploadCallback implements TabLoadCallback {
    public final UnidAssemImpl host;
    public final boolean draftMode;
    public final boolean directPublish;

    public ToUploadCallback(UnidAssemImpl host2, boolean draftMode2, boolean directPublish2) {
        this.host = host2;
        this.draftMode = draftMode2;
        this.directPublish = directPublish2;
    }

    @Override
    public final void onDone(int type) {
        this.host.toUploadActivity(this.draftMode, this.directPublish);
    }
}
