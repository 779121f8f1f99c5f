/*
 * When the cover job succeeds, this resumes a present preview player and stores the chosen cover
 * path in the edit model.
 */
package app.ui;

public final class CoverSelectionAction implements CancelableJob {
    public final CoverSelectionHost host;
    public final String coverPath;

    public CoverSelectionAction(CoverSelectionHost coverSelectionHost, String str) {
        this.host = coverSelectionHost;
        this.coverPath = str;
    }

    @Override // app.ui.CancelableJob
    public final void onSuccess() {
        PreviewModel20 previewModel20 = (PreviewModel20) this.host.getPlayerApi().getPlayer().getValue();
        // A null player only skips playback; the cover path is still saved.
        if (previewModel20 != null) {
            previewModel20.play();
        }
        this.host.getEditModel().setVideoCoverPath(this.coverPath);
    }
}
