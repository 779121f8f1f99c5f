/*
 * Forwards room title sheet events to a panel controller that may be null; every call is skipped
 * while it is. A changed title is serialized to JSON and sent as the entity's config update, and a
 * failed open reports an error for the entity. Both of these then finish the panel, while showing
 * only marks the sheet as visible.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;

public final class RoomTitleSheetCallback implements RoomTitleSheetContract {
    public final PanelController sheetController;
    public final RoomTitleEntity entity;

    public RoomTitleSheetCallback(PanelController sheetController, RoomTitleEntity entity) {
        this.sheetController = sheetController;
        this.entity = entity;
    }

    @Override
    public final void onTitleChanged(String newTitle) {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            TitleConfig titleConfig = new TitleConfig();
            // Null becomes empty, so a cleared title still produces an update.
            if (newTitle == null) {
                newTitle = "";
            }
            titleConfig.changedTitle = newTitle;
            String configJson = JsonUtils5.toJson(titleConfig);
            panelController.updateConfig(this.entity.entityConfig.entityId, configJson, true);
        }
        // Finishing comes after the update, so the config reaches the controller first.
        PanelController panelController2 = this.sheetController;
        if (panelController2 != null) {
            panelController2.finish();
        }
    }

    @Override
    public final void onOpenFailed() {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            // The error is reported before the panel is finished and is keyed by the entity's id.
            panelController.reportError(this.entity.entityConfig.entityId, "open sheet fail");
        }
        PanelController panelController2 = this.sheetController;
        if (panelController2 != null) {
            panelController2.finish();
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
