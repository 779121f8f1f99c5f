/*
 * Forwards room title sheet events to a panel controller that may be null. A title change becomes
 * a JSON config update for the entity, cancelling finishes the panel, and showing marks the sheet
 * as visible.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;

public final class RoomTitleSheetCallbackLite implements RoomTitleSheetContractLite {
    public final PanelController sheetController;
    public final RoomTitleEntity entity;

    public RoomTitleSheetCallbackLite(PanelController sheetController, RoomTitleEntity entity) {
        this.sheetController = sheetController;
        this.entity = entity;
    }

    /**
     * A title change does not finish the panel here; only onCancel does, so several updates can be
     * sent while the sheet stays open.
     */
    @Override
    public final void onTitleChanged(String newTitle) {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            TitleConfig titleConfig = new TitleConfig();
            // A null title is sent as an empty string.
            if (newTitle == null) {
                newTitle = "";
            }
            titleConfig.changedTitle = newTitle;
            String configJson = JsonUtils5.toJson(titleConfig);
            panelController.updateConfig(this.entity.getEntityConfig().entityId, configJson, true);
        }
    }

    @Override
    public final void onCancel() {
        // Each controller call re-reads the field and is skipped when it is null.
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            panelController.finish();
        }
    }

    @Override
    public final void onShow() {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            panelController.setSheetShowing(true);
        }
    }
}
