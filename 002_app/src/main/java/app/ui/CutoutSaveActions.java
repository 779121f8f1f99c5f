/*
 * Dialog listener: confirm records SAVE through CutoutCommands and then exits the host with true,
 * while cancel records RESET and then resets components.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CutoutSaveActions implements ConfirmDialogListener {
    public final CutoutPanelContext panelContext;
    public final CutoutPanelHost panelHost;

    public CutoutSaveActions(CutoutPanelContext panelContext, CutoutPanelHost panelHost) {
        this.panelContext = panelContext;
        this.panelHost = panelHost;
    }

    @Override
    public final void onConfirm() {
        CutoutCommands.INSTANCE.handleSaveMode(panelContext.getEditModel(), panelContext.isEditMode, CutoutSaveMode.SAVE);
        panelHost.exit(true);
    }

    @Override
    public final void onCancel() {
        // RESET is recorded even when the host asks to skip the reset; the skip only bypasses the
        // component calls below.
        CutoutCommands.INSTANCE.handleSaveMode(panelContext.getEditModel(), panelContext.isEditMode, CutoutSaveMode.RESET);
        if (panelHost.shouldSkipReset()) {
            return;
        }
        // Each component is optional. A null component is skipped, and the others still run in the
        // order panel reset, showChromaChannels, then refreshStroke.
        CutoutPanel2 cutoutPanel = panelHost.getCutoutPanel();
        if (cutoutPanel != null) {
            cutoutPanel.reset();
        }
        ChromaPicker chromaPicker = panelHost.getChromaPicker();
        if (chromaPicker != null) {
            chromaPicker.showChromaChannels(false, CommitMode.COMMIT, null);
        }
        CutoutStrokeApi strokeEngine = panelHost.getStrokeApi();
        if (strokeEngine != null) {
            strokeEngine.refreshStroke(true);
        }
    }
}
