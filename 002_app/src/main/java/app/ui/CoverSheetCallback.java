/*
 * Sends a cover choice from a sheet to a panel controller as a JSON config keyed by the entity's
 * id, then finishes the panel. Every controller call is skipped while the controller is null.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.CoverConfig;
import com.bytedance.android.live.effect.playentity.CoverEntity;

public final class CoverSheetCallback implements CoverSheetContract {
    public final PanelController sheetController;
    public final CoverEntity entity;

    public CoverSheetCallback(PanelController panelController, CoverEntity coverEntity) {
        this.sheetController = panelController;
        this.entity = coverEntity;
    }

    @Override
    public final void onCoverChanged(String coverUrl, String coverUri) {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            CoverConfig coverConfig = new CoverConfig();
            // Unlike the play-entity cover path, a null or empty URL is still sent here, as an
            // empty string alongside the URI.
            if (coverUrl == null) {
                coverUrl = "";
            }
            coverConfig.coverUrl = coverUrl;
            if (coverUri == null) {
                coverUri = "";
            }
            coverConfig.coverUri = coverUri;
            panelController.updateConfig(this.entity.entityConfig.entityId, JsonUtils5.toJson(coverConfig), true);
        }
        // The panel is finished after every cover change, and only after the config update.
        PanelController panelController2 = this.sheetController;
        if (panelController2 != null) {
            panelController2.finish();
        }
    }

    @Override
    public final void onShow() {
        // Showing only marks the sheet as visible; no editing state is started here.
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            panelController.setSheetShowing(true);
        }
    }
}
