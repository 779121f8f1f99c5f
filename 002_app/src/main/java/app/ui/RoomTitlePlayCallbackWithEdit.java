/*
 * Applies a title from a sheet to a room title entity through the play-entity helpers. Editing
 * starts in mode 2 when the sheet shows, and finishes either after a title is applied or when the
 * sheet fails to open.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class RoomTitlePlayCallbackWithEdit implements RoomTitleSheetContract {
    public final RoomTitleEntity titleEntity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;

    public RoomTitlePlayCallbackWithEdit(RoomTitleEntity roomTitleEntity, CoHostSession coHostSession, PlayElement playElement) {
        this.titleEntity = roomTitleEntity;
        this.coHostSession = coHostSession;
        this.playElement = playElement;
    }

    @Override
    public final void onTitleChanged(String newTitle) {
        RoomTitleEntity roomTitleEntity = this.titleEntity;
        TitleConfig titleConfig = new TitleConfig();
        // A null title is sent as an empty string.
        if (newTitle == null) {
            newTitle = "";
        }
        titleConfig.changedTitle = newTitle;
        PlayEntityUtilKt.applyConfig(roomTitleEntity, titleConfig, this.coHostSession, this.playElement, true);
        // The title is applied before editing is finished, so the change is made while editing is
        // still open.
        PlayEntityUtilKt.finishEditing(this.titleEntity, 2, this.coHostSession, this.playElement);
    }

    @Override
    public final void onShow() {
        PlayEntityUtilKt.startEditing(this.titleEntity, 2, this.coHostSession, this.playElement, true);
    }

    @Override
    public final void onOpenFailed() {
        // A failed open still finishes editing, closing what onShow started even though no title
        // was applied.
        PlayEntityUtilKt.finishEditing(this.titleEntity, 2, this.coHostSession, this.playElement);
    }
}
