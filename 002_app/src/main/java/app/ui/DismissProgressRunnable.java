/*
 * Closes the loading dialog and clears the panel category after an apply. With the race-fix
 * setting on, it does this only when its captured token still equals scene.applyCount.
 */
package app.ui;

public final class DismissProgressRunnable implements Task2 {
    public final long token;
    public final PhotoTemplateScene scene;

    public DismissProgressRunnable(long tokenValue, PhotoTemplateScene photoTemplateScene) {
        this.token = tokenValue;
        this.scene = photoTemplateScene;
    }

    @Override
    public void run() {
        // Example: a token of 2 when applyCount is already 3 means a newer apply owns the dialog,
        // so nothing is touched.
        if (!PhotoTemplateFlags.isApplyRaceFixEnabled() || token == this.scene.applyCount) {
            LoadingDialog4 dialog = this.scene.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                DialogUtils.dismissSafely(dialog);
            }
            this.scene.loadingDialog = null;
            this.scene.getPanelController().setCategory(null, false);
        }
    }
}
