/*
 * Applies a title entered in a sheet to a room title entity through the play-entity helpers.
 * onShow starts editing in mode 2, onTitleChanged applies the new title, and onCancel finishes
 * editing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class RoomTitlePlayCallback implements RoomTitleSheetContractLite {
    public final RoomTitleEntity titleEntity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;

    public RoomTitlePlayCallback(RoomTitleEntity roomTitleEntity, CoHostSession coHostSession, PlayElement playElement) {
        this.titleEntity = roomTitleEntity;
        this.coHostSession = coHostSession;
        this.playElement = playElement;
    }

    @Override
    public final void onTitleChanged(String newTitle) {
        RoomTitleEntity roomTitleEntity = this.titleEntity;
        TitleConfig titleConfig = new TitleConfig();
        // A null title is stored as an empty string, so the config always holds a string.
        if (newTitle == null) {
            newTitle = "";
        }
        titleConfig.changedTitle = newTitle;
        // Editing stays open after the title is applied; only onCancel finishes it, so a cancel
        // must follow for editing to end.
        PlayEntityUtilKt.applyConfig(roomTitleEntity, titleConfig, this.coHostSession, this.playElement, true);
    }

    @Override
    public final void onShow() {
        PlayEntityUtilKt.startEditing(this.titleEntity, 2, this.coHostSession, this.playElement, true);
    }

    @Override
    public final void onCancel() {
        // Uses the same mode 2 that onShow passed to startEditing.
        PlayEntityUtilKt.finishEditing(this.titleEntity, 2, this.coHostSession, this.playElement);
    }
}
