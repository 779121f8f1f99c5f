/*
 * Dialog listener: confirm exits the commit host with true, and cancel asks the host's reset host
 * to reset.
 */
package app.ui;

public final class CutoutCommitActions implements ConfirmDialogListener {
    public final CutoutCommitHost commitHost;

    public CutoutCommitActions(CutoutCommitHost commitHost) {
        this.commitHost = commitHost;
    }

    @Override
    public final void onConfirm() {
        commitHost.exit(true);
    }

    @Override
    public final void onCancel() {
        CutoutResetHost resetHost = commitHost.getResetHost();
        // If the reset host is null, cancel does nothing.
        if (resetHost != null) {
            resetHost.reset();
        }
    }
}
