/*
 * Sends recorded text header results from a sheet to a panel controller that may be null. Each
 * result caches the recorded text in the entity's node text map, then sends a JSON config naming
 * the node as the entity's update. onStart and onStop both mark the sheet as not showing, and
 * onFinished does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderEntity;

import java.util.HashMap;

import webcast.data.multi_guest_play.TextHeaderMaterialInfo;
import webcast.data.multi_guest_play.TextHeaderRecordInfo;

public final class TextHeaderSheetCallback implements TextHeaderRecordContract {
    public final PanelController sheetController;
    public final TextHeaderEntity entity;

    public TextHeaderSheetCallback(PanelController sheetController, TextHeaderEntity entity) {
        this.sheetController = sheetController;
        this.entity = entity;
    }

    @Override
    public final void onRecordResult(TextHeaderRecordInfo result) {
        // The text cache is updated even without a controller, and a result without a node id
        // leaves the map unchanged.
        if (!(result == null || result.mediaNodeId == null)) {
            HashMap<String, String> hashMap = this.entity.nodeTextMap;
            String mediaNodeId = result.mediaNodeId;
            TextHeaderMaterialInfo textHeaderMaterialInfo = result.textHeaderMaterialInfo;
            String text = textHeaderMaterialInfo == null ? null : textHeaderMaterialInfo.text;
            if (text == null) {
                text = "";
            }
            hashMap.put(mediaNodeId, text);
        }
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            TextHeaderConfig textHeaderConfig = new TextHeaderConfig();
            // The node id defaults to empty, so a null result still sends a config update with an
            // empty node.
            String nodeId = "";
            if (!(result == null || result.mediaNodeId == null)) {
                nodeId = result.mediaNodeId;
            }
            textHeaderConfig.nodeId = nodeId;
            String configJson = JsonUtils5.toJson(textHeaderConfig);
            panelController.updateConfig(this.entity.getEntityConfig().entityId, configJson, true);
        }
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onStart() {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            // Recording clears the sheet's showing state as soon as it starts, and stopping sets
            // it false again rather than restoring it.
            panelController.setSheetShowing(false);
        }
    }

    @Override
    public final void onStop() {
        PanelController panelController = this.sheetController;
        if (panelController != null) {
            panelController.setSheetShowing(false);
        }
    }
}
